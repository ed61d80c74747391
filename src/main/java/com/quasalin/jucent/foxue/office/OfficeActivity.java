/*
 * Shows a bundled document: the name from the intent gets ".pdf" appended, and openDocument,
 * reached through callOpenDocument, has loadFile copy the asset into the external cache unless it
 * is already there. The file is shown in the embedded SuperFileView when x5Enabled is on and
 * displayFile succeeds, and is otherwise handed to an external viewer through a VIEW intent.
 * Leaving, by the back key or callStartSplashAd, runs startSplashAdInCondition. Depending on
 * channel, VIP state, network and elapsed time, it finishes at once, shows a reward or interaction
 * ad, shows a dialog or starts the splash screen. startTime and DataHelper's shared fields drive
 * these choices, and ad events or the activity result then finish the screen.
 */
package com.quasalin.jucent.foxue.office;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.base.widget.SuperFileView;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;

import java.io.File;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.FilePathListener;
import unnamed.InstallCancelListener;
import unnamed.InstallConfirmListener;
import unnamed.InstallRetryListener;
import unnamed.LogUtil;
import unnamed.MainUtil;
import unnamed.NetworkErrorListener;
import unnamed.OfficeBackClickListener;

public class OfficeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tag passed to MainUtil.logEnterPage in onCreate.
     */
    public static final String PAGE_NAME = "WpsDocActivity";

    public SuperFileView superFileView;
    public RelativeLayout emptyView;

    public String fileName;

    public FrameLayout bannerFrame;

    /**
     * Holds the result of the last displayFile call in loadFile; it stays false when x5Enabled is
     * off, because loadFile returns before displaying.
     */
    public boolean x5Opened=false;

    /**
     * Milliseconds since the epoch, taken at the end of onCreate; startSplashAdInCondition
     * subtracts it from the current time to get the time spent on this screen.
     */
    public long startTime;

    // Entry points used by the listeners of this screen
    public static void callStartSplashAd(OfficeActivity activity) {
        // Runs the same leave flow as the back key.
        activity.startSplashAdInCondition();
    }

    public static RelativeLayout getEmptyView(OfficeActivity activity) {
        return activity.emptyView;
    }

    public static void callOpenDocument(OfficeActivity activity) {
        // openDocument reads fileName, so this only works after initViews has run in onCreate.
        activity.openDocument();
    }

    public static void callExitActivity(OfficeActivity activity) {
        // Finishes the screen without any ad check.
        activity.exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.activity_wpsdoc);
        setStatusBarTransparentBlack();
        initViews();

        MainUtil.logEnterPage(this, PAGE_NAME);

        // Start time for the reward-ad and splash intervals checked in startSplashAdInCondition.
        startTime = System.currentTimeMillis();

    }


    public void initViews(){
        bannerFrame = findViewById(R.id.banner_container);

        findViewById(R.id.btn_back).setOnClickListener(new OfficeBackClickListener(this));

        // A missing extra becomes "null.pdf" here, because string concatenation turns a null
        // reference into "null".
        fileName = getIntent().getStringExtra("fileName");
        fileName += ".pdf";

        LogUtil.d("zkf","传递进来的文件名="+fileName);
        LogUtil.d("zkf","传递进来的文件 x5 enable="+DataHelper.getInstance().x5Enabled);

        TextView tv = findViewById(R.id.tv_title);

        // The title drops everything from the first ".pdf" on; for example, "guide" becomes
        // "guide.pdf" and is shown as "guide".
        tv.setText(fileName.contains(".pdf")?fileName.substring(0,fileName.indexOf(".pdf")):fileName);

        superFileView = findViewById(R.id.mSuperFileView);
        emptyView = findViewById(R.id.rl_empty);

        superFileView.setOnGetFilePathListener(new FilePathListener(this));
        superFileView.initView();

    }

    @Override
    public void onAdEvent(int adEvent) {
        switch (adEvent){

            // Events -3 and 3 close the screen, 2 (reward earned) closes through exitFromResult,
            // and any other event is ignored.
            case CODE_FAILED:
                exitActivity();
                break;
            case 2:
                // exitFromResult only calls exitActivity, so all three handled events end in
                // finish().
                exitFromResult();
                break;
            case 3:
                exitActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code closes the screen, whatever the request, so the splash screen
        // started with request 100 closes it too.
        if(resultCode==0x8ae){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish directly; startSplashAdInCondition decides whether to
        // finish, show an ad or dialog, or start the splash screen.
        startSplashAdInCondition();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void openDocument(){
        String fullPath=fileName;
        if(!fileName.contains(".pdf")){
            fullPath+=".docx";
        }

        // loadFile uses this path both as an asset name and as a name relative to the cache
        // directory.
        loadFile(superFileView,fullPath);
    }

    private void exitActivity(){
        finish();
    }

    private void exitFromResult(){
        exitActivity();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before initViews assigned the view.
        if(superFileView!=null){
            superFileView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume report to the analytics SDK in pairs so it can time the page.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The banner is hidden once isAdVip is set. Nothing here shows it again.
        if(DataHelper.getInstance().isAdVip&&bannerFrame.getVisibility()==View.VISIBLE){
            bannerFrame.setVisibility(View.GONE);
        }
    }

    private void startSplashAdInCondition() {
        // The channel comes from the manifest meta-data UMENG_CHANNEL; any channel not in the list
        // below finishes at once in the else branch.
        String channel = AppUtils.getMetaData("UMENG_CHANNEL");
        if((channel.equals("sumsung")||channel.equals("huawei")||channel.equals("oppo")
                ||channel.equals("ali")||channel.equals("anzhi")||channel.equals("lianxiang")||channel.equals("tencent")
                ||channel.equals("vivo")||channel.equals("xiaomi"))&&DataHelper.getInstance().isNeedAdjustHideAdver()){

            // VIP users leave without any ad.
            if(DataHelper.getInstance().isAdVip){
                exitActivity();
                return;
            }

            // Without a network the screen stays open behind the dialog, and the dialog's listener
            // decides what follows.
            if(!AppUtils.isNetworkAvailable()){
                DialogUtils.showDialog(OfficeActivity.this, "网络异常，请检查网络连接！",new NetworkErrorListener(OfficeActivity.this));
                return;
            }
            // Intervals are in seconds, e.g. 30 means 30000 ms. Both the time on this screen and
            // the time since lastAdTime must exceed it.
            if(System.currentTimeMillis()-startTime>DataHelper.getInstance().getRewardAdInterval()*1000&&
                    System.currentTimeMillis()-DataHelper.getInstance().lastAdTime>DataHelper.getInstance().getRewardAdInterval()*1000){
               // The reward ad comes first whenever both elapsed times pass the reward interval;
               // the screen is not finished here.
               showRewardVideoAd();
                return;
            }
            // Worked case with a reward interval of 60 and a splash interval of 10: leaving after
            // 20 s fails the reward check (20000 > 60000 is false), skips this exit (20000 < 10000
            // is false) and reaches the alternation below, while leaving after 5 s finishes here.
            if(System.currentTimeMillis()-startTime<DataHelper.getInstance().getSplashInterAdInterval()*1000){
                exitActivity();
                return;
            }

            // officeInterstitialTurn flips on every pass, so the interaction ad and the splash screen
            // alternate.
            if(DataHelper.getInstance().officeInterstitialTurn){
                showInteractionAd();
                DataHelper.getInstance().officeInterstitialTurn=false;
            }else{
                DataHelper.getInstance().officeInterstitialTurn=true;
                // The screen stays open while the splash runs and is finished through
                // onActivityResult.
                startActivityForResult(new Intent(OfficeActivity.this, PageSplashActivity.class),100);
            }
        }
        else{
            exitActivity();
        }
    }

    private void loadFile(SuperFileView superFileView,String fileName){
        // The cache file has the same relative name as the asset. If the copy fails, a toast
        // says so and nothing is opened.
        String absPath = AppConstants.CachePaths.externalPrimaryCacheDir+fileName;
        // An existing cache file is reused as it is, without comparing it to the asset.
        File file = new File(absPath);
        if(!file.exists()){
            try{
                // open throws when no asset has this name, and the catch below handles that.
                file = AppUtils.copyAssetToFile(absPath, AppContext.instance.getAssets().open(fileName));
            }catch(Exception e){
                e.printStackTrace();
                Toast.makeText(this, "文档打开失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // With x5Enabled off, the external viewer is always used.
        if(!DataHelper.getInstance().x5Enabled){
            openFile(file);
            return;
        }

        // The boolean from displayFile decides the fallback: false sends the same file to the
        // external viewer.
        x5Opened = superFileView.displayFile(file);

        if(!x5Opened){
            openFile(file);
        }
    }

    private Intent buildViewIntent(File file){
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the viewer start in its own task.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The FileProvider is not exported: the viewer reads the file through this grant.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.setAction(Intent.ACTION_VIEW);
        Uri data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本 >= 24
            data = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            data = Uri.fromFile(file);
        }

        // Matching uses contains, so for example "application/pdf" passes through the "pdf" test.
        String type = AppUtils.getMimeType(file);
        if(type.contains("pdf")||type.contains("vnd.ms-powerpoint")||type.contains("vnd.ms-word")
                ||type.contains("vnd.ms-excel")||type.contains("text/plain")||type.contains("text/html")){

            // The intent targets one fixed viewer package and activity; when that package is
            // missing, or the type matches none of the listed ones, the method returns null.
            if(AppUtils.isAppInstalled("cn.wps.moffice_eng")){
                viewIntent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                viewIntent.setData(data);
                return viewIntent;
            }

        }
        return null;
    }


    //wps打开文件
    private void openFile(File file){
        // A null intent means no usable viewer, so the install dialog with confirm and cancel
        // listeners is shown instead.
        Intent intent = buildViewIntent(file);
        if(intent==null){
            DialogUtils.showDialog(OfficeActivity.this,"温馨提示","需要借助WPS Office软件，请您先到应用市场下载安装，谢谢！",
                    "知道啦",new InstallConfirmListener(OfficeActivity.this),new InstallCancelListener(OfficeActivity.this));
            return;
        }

        try{
            // The empty view is hidden before the viewer starts and shown again if startActivity
            // throws, for example with ActivityNotFoundException.
            emptyView.setVisibility(View.GONE);
            startActivity(intent);
            // Once the viewer is started, this screen finishes, so going back does not return to
            // it.
            exitActivity();
        }catch(Exception e){
            emptyView.setVisibility(View.VISIBLE);

            // This failure dialog has a single retry listener, unlike the dialog for a null intent
            // above.
            DialogUtils.showDialog(OfficeActivity.this,"温馨提示","需要借助WPS Office软件，请您先到应用市场下载安装，谢谢！",
                    "知道啦",new InstallRetryListener(OfficeActivity.this));
        }

    }




}
