/*
 * Builds the "mine" screen: onCreateView inflates the layout, and initViews wires each row to this
 * fragment's onClick, fills in the version label, and sets which rows are visible from DataHelper
 * flags and the app's channel meta-data. onClick switches on the clicked view's id. Depending on
 * the row, it starts a detail activity, asks the host activity to share text, or opens the app's
 * market page through AppUtils.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.RenwuDetailActivity;
import com.quasalin.jucent.foxue.about.UserAgreeActivity;
import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.main.activity.DisplayProtocolActivity;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;

public class MineFragment extends Fragment implements View.OnClickListener {

  public static final String TAG = "MineFragment";

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated with attachToRoot false because the fragment manager adds the returned
    // view to the container itself.
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    initViews(view);
    return view;
  }

  private void initViews(View view) {

    //新版本
    View llNewVersion = view.findViewById(R.id.ll_new_version);
    llNewVersion.setOnClickListener(this);

    //VIP
    View llVip = view.findViewById(R.id.ll_vip);
    llVip.setOnClickListener(this);

    // 新版本红点
    View viewNewVersion = view.findViewById(R.id.view_new_version);
    // The new-version row and its red dot are shown or hidden together, only while DataHelper
    // reports a new version.
    if (DataHelper.getInstance().hasNewVersion) {
      llNewVersion.setVisibility(View.VISIBLE);
      viewNewVersion.setVisibility(View.VISIBLE);
    } else {
      llNewVersion.setVisibility(View.GONE);
      viewNewVersion.setVisibility(View.GONE);
    }

    //任务
    view.findViewById(R.id.ll_renwu).setOnClickListener(this);

    //日记
    View llRiji = view.findViewById(R.id.ll_riji);
    llRiji.setOnClickListener(this);

    //分享
    View llShare = view.findViewById(R.id.ll_share);
    llShare.setOnClickListener(this);

    //隐私协议
    View llYinsi = view.findViewById(R.id.ll_yinsi);
    llYinsi.setOnClickListener(this);

    //应用市场好评
    LinearLayout llHaoping = view.findViewById(R.id.ll_haoping);
    llHaoping.setOnClickListener(this);

    // 用户协议
    View llyonghuxieyi = view.findViewById(R.id.ll_yonghuxieyi);
    llyonghuxieyi.setOnClickListener(this);

    //意见反馈
    View llyijian = view.findViewById(R.id.ll_yijianfankui);
    llyijian.setOnClickListener(this);

    //显示版本号
    TextView versionText = view.findViewById(R.id.tv_version);
    // The label is the version string resource followed directly by the version name, with no
    // separator added here.
    versionText.setText(getResources().getString(R.string.version) + AppUtils.getVersionName(getContext()));

    // 联系我们
    View llContactUs = view.findViewById(R.id.ll_contact_us);
    // Contact-us gets its own listener, so its id has no case in onClick and would fall through to
    // default there.
    llContactUs.setOnClickListener(new MineUnityClickListener(this));

    // The channel meta-data is read again for each comparison. The flag is true when it equals any
    // one of the seven listed values.
    boolean hideAdsChannel = AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("anzhi")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("baidu")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("lianxiang")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo")
        || AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi");
    // The rating and VIP rows are hidden only when the channel matches and DataHelper also asks to
    // hide ads. Otherwise both are shown.
    if (hideAdsChannel && DataHelper.getInstance().isNeedAdjustHideAdver()) {
      llHaoping.setVisibility(View.GONE);
      llVip.setVisibility(View.GONE);
    } else {
      llHaoping.setVisibility(View.VISIBLE);
      llVip.setVisibility(View.VISIBLE);
    }
  }

  private void openAppStorePage() {
    // Without an attached activity there is no usable context, so nothing is opened.
    if (getActivity() == null) {
      return;
    }
    String appPackage = getContext().getApplicationContext().getPackageName();
    String marketWebPage =
        "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_VIVO_APP_ID&resource=301&source=1";
    // AppUtils gets both the package name and a web page address for the store listing.
    AppUtils.openUrlInMarket(getContext(), appPackage, marketWebPage);
  }

  @Override
  public void onClick(View view) {
    // Clicks that arrive after the fragment is detached are ignored, since every branch below
    // needs a context.
    if (getContext() == null) {
      return;
    }

    switch (view.getId()) {
      // The new-version row and the rating row share one action: opening the store page.
      case R.id.ll_new_version:
      case R.id.ll_haoping:
        openAppStorePage();
        break;
      case R.id.ll_vip:
        startActivity(new Intent(getContext(), VipDetailActivity.class));
        break;
      // This assumes the hosting activity is a BaseActivity; any other host would fail the cast.
      case R.id.ll_share:
        ((BaseActivity) getActivity()).shareText();
        break;
      case R.id.ll_riji:
        startActivity(new Intent(getContext(), RiJiListActivity.class));
        break;
      case R.id.ll_renwu:
        startActivity(new Intent(getContext(), RenwuDetailActivity.class));
        break;
      case R.id.ll_yijianfankui:
        startActivity(new Intent(getContext(), YiJianActivity.class));
        break;
      case R.id.ll_yinsi:
        startActivity(new Intent(getContext(), DisplayProtocolActivity.class));
        break;
      case R.id.ll_yonghuxieyi:
        startActivity(new Intent(getContext(), UserAgreeActivity.class));
        break;
      default:
        break;
    }
  }
}
