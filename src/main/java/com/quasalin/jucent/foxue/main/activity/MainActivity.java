/*
 * Runs the main screen: four bottom tabs in a FragmentTabHost paired with a MainViewPager, a
 * horizontal progress dialog for the startup update check, and the back-key exit rules. onCreate
 * builds the tabs, then the pager, records lastAdTime, may call MainUtil.initX5, shows progress at
 * 0 and starts MainUtil.checkUpdate with an UpdateCallback. Tab and page changes go to
 * TabChangeListener and PageChangeListener, which receive this activity. The static getters,
 * setters and refreshTabColors expose the tab host, pager, current tab, dialog and tab colors to
 * code that holds the activity. The exit-on-second-press state lives in exitPressed and is cleared
 * by MainHandler.
 */
package com.quasalin.jucent.foxue.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.base.widget.MainViewPager;
import com.quasalin.jucent.foxue.guide.ExitSplashActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityManager;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.HomeFragment;
import unnamed.HomeworkFragment;
import unnamed.ImageLoaderHelper;
import unnamed.MainPagerAdapter;
import unnamed.MainUtil;
import unnamed.MineFragment;
import unnamed.PageChangeListener;
import unnamed.TabChangeListener;
import unnamed.TopicFragment;
import unnamed.UpdateCallback;

/**
 * 主界面foxue
 */
public class MainActivity extends BaseActivity {
	public static final String TAG = "zkf-MainActivity";

	private void handleBack() {
		handleExit();
	}

	/**
	 * Static setter used by MainHandler to clear the flag; it returns the value it stored.
	 */
	public static boolean setExitPressed(MainActivity activity, boolean exitPressed) {
		activity.exitPressed = exitPressed;
		return exitPressed;
	}

	/**
	 * 两秒后重置再次按返回键退出的标记
	 */
	private static class MainHandler extends Handler {

		/**
		 * Held weakly so a delayed message still in the queue does not keep the activity
		 * reachable; if the activity has been collected, handleMessage returns without doing
		 * anything.
		 */
		public WeakReference<MainActivity> activityRef = null;

		public MainHandler(MainActivity activity) {
			activityRef = new WeakReference<MainActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			MainActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			// Any message clears the flag, since msg.what is never read; handleExit only ever
			// sends what 0 with a 2000 ms delay.
			setExitPressed(activity, false);
		}
	}

	public MainHandler handler = new MainHandler(this);
	/**
	 * True from a first back press until the MainHandler message arrives 2 s later; a second press
	 * while it is true exits.
	 */
	public boolean exitPressed;
	public long lastBackTime;
	public FragmentTabHost tabHost;
	/**
	 * Holds a tab title string, which is also that tab's TabSpec tag; setupTabs starts it at
	 * tabTitles[0].
	 */
	public String currentTab;
	public View[] tabViews = new View[4];
	public MainViewPager viewPager;
	public LayoutInflater layoutInflater;
	public ArrayList<Fragment> fragments;
	public boolean splashShown;
	public ProgressDialog progressDialog;

	public static FragmentTabHost getTabHost(MainActivity activity) {
		return activity.tabHost;
	}

	/**
	 * The tab arrays are parallel and indexed by tab position 0..3, so a tab's icon, title, title
	 * resource, fragment class and fragment instance share one index. tabTitles is filled from
	 * AppContext.instance during field initialization, so that instance must already exist when
	 * this activity is constructed.
	 */
	public int[] tabIconRes = new int[] {
			R.drawable.selector_tab_main,
            R.drawable.selector_tab_zhuanti,
            R.drawable.selector_tab_gongke,
			R.drawable.selector_tab_mine
	};

    /**
	 * 底部主导航栏标题
	 */
	public String[] tabTitles = {
			AppContext.instance.getResources().getString(R.string.tab_main),
            AppContext.instance.getResources().getString(R.string.tab_zhuanti),
			AppContext.instance.getResources().getString(R.string.tab_gongke),
			AppContext.instance.getResources().getString(R.string.tab_mine)
	};

	/**
	 * 主导航栏标题, 用于底部主导航栏
	 */
	public int[] tabTitleRes = {
			R.string.tab_main,
            R.string.tab_zhuanti,
			R.string.tab_gongke,
			R.string.tab_mine
	};

	public HomeFragment homeFragment = new HomeFragment();
	public TopicFragment topicFragment = new TopicFragment();
    public HomeworkFragment homeworkFragment = new HomeworkFragment();
	public MineFragment mineFragment = new MineFragment();
	/**
	 * FragmentTabHost builds its tab fragments from these classes, while the pager is handed the
	 * prebuilt instances in tabFragments.
	 */
	public Class[] tabFragmentClasses = new Class[] {
			HomeFragment.class,
            TopicFragment.class,
            HomeworkFragment.class,
			MineFragment.class
	};
	public Fragment[] tabFragments = new Fragment[] {homeFragment, topicFragment, homeworkFragment, mineFragment};

	/**
	 * Finishes the activity, then ends the process with status 1; it runs when ExitSplashActivity
	 * returns 3002 and on the second back press in the channel branch of handleExit.
	 */
	private void exitApp() {
		finish();
		System.exit(1);
	}

	public static MainViewPager getViewPager(MainActivity activity) {
		return activity.viewPager;
	}

	public static String getCurrentTab(MainActivity activity) {
		return activity.currentTab;
	}

	public static ProgressDialog getProgressDialog(MainActivity activity) {
		return activity.progressDialog;
	}

	public static ProgressDialog setProgressDialog(MainActivity activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static String setCurrentTab(MainActivity activity, String currentTab) {
		activity.currentTab = currentTab;
		return currentTab;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setStatusBarBlue3();

		// Must run before anything reads tabHost or viewPager, since both are assigned only inside
		// initViews.
		initViews();
		DataHelper.getInstance().lastAdTime = System.currentTimeMillis();
		if(!DataHelper.getInstance().x5Enabled) {
			MainUtil.initX5(null);
		}
		// The first call creates the dialog with cancelling turned off because show is true; later
		// calls only update the text and bar.
		showProgress(true, 0);
		MainUtil.checkUpdate(this, new UpdateCallback(MainActivity.this));
	}

	/**
	 * Picks how back exits. With isAdVip, or a listed channel where isNeedAdjustHideAdver is
	 * true, a second press within 2 s exits. Every other case opens ExitSplashActivity.
	 */
	private void handleExit() {
		if(DataHelper.getInstance().isAdVip){
			if (!exitPressed) {
				exitPressed = true;
				Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
				// Example: presses at 0 s and 1.5 s exit. With presses at 0 s and 2.5 s, the
				// message has already cleared the flag, so the second press only starts a new 2 s
				// window.
				handler.sendEmptyMessageDelayed(0, 2000);
			} else {
				finish();
				System.exit(0);
			}
			return;
		}else if(AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")
				||AppUtils.getMetaData("UMENG_CHANNEL").equals("ali")){
			// Reached only when the UMENG_CHANNEL meta-data equals one of the seven listed values;
			// if isNeedAdjustHideAdver is false, control falls through to ExitSplashActivity like
			// any other channel.
			if(DataHelper.getInstance().isNeedAdjustHideAdver()){
				if (!exitPressed) {
					exitPressed = true;
					Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessageDelayed(0, 2000);
				} else {
					exitApp();
				}
				return;
			}
		}

		// The exit screen's answer is read in onActivityResult, which acts on result code 3002 and
		// does not check the request code 2001.
		startActivityForResult(new Intent(this, ExitSplashActivity.class), 2001);
	}

	private void setupTabs() {
		fragments = new ArrayList<>();
		tabHost = findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		layoutInflater = LayoutInflater.from(this);

		// The count comes from tabTitles.length, so tabViews (fixed at 4) and the other tab arrays
		// must be at least that long.
		for(int i = 0, length = tabTitles.length; i < length; i++) {
			tabViews[i] = createTabView(i);
			// fragments is filled in tab order, so page i of the pager and tab i hold the same
			// position.
			fragments.add(tabFragments[i]);
			TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]);
			spec.setIndicator(tabViews[i]);
			tabHost.addTab(spec, tabFragmentClasses[i], null);
			// Tab 0 is marked current and painted with tabBackground and blueBackground, the same
			// colors resetTabColors gives the selected tab.
			currentTab = tabTitles[0];
			tabHost.getTabWidget().setDividerDrawable(null);
			(tabViews[0]).setBackgroundColor(getResources().getColor(R.color.tabBackground));
			((TextView)(tabViews[0]).findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.blueBackground));
			tabHost.setOnTabChangedListener(new TabChangeListener(this));
		}
	}

	/**
	 * Must run after setupTabs, because MainPagerAdapter is built over the fragments list that
	 * setupTabs fills.
	 */
	private void setupViewPager() {
		viewPager = findViewById(R.id.main_vp);
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		MainPagerAdapter adapter =
				new MainPagerAdapter(getSupportFragmentManager(), fragments);

		viewPager.setAdapter(adapter);
		// Keeps one page on each side of the visible page alive.
		viewPager.setOffscreenPageLimit(1);
	}

	/**
	 * Depends on layoutInflater being set in setupTabs; tabIndex must be 0..3 to index tabIconRes
	 * and tabTitleRes.
	 */
	private View createTabView(int tabIndex) {
		View indicatorView = layoutInflater.inflate(R.layout.tab_indicator, null);
		ImageView imageView = indicatorView.findViewById(R.id.tab_img);
		imageView.setImageResource(tabIconRes[tabIndex]);

		TextView textView = indicatorView.findViewById(R.id.tab_text);
		textView.setText(tabTitleRes[tabIndex]);

		return indicatorView;
	}

	private void initViews() {
		setupTabs();
		setupViewPager();
	}

	/**
	 * Reuses progressDialog once it exists. Cancelable and cancel-on-outside-touch are set from
	 * !show only when the dialog is created, and nothing here dismisses it. Example:
	 * showProgress(true, 0) creates a non-cancelable dialog; a later showProgress(false, 45) only
	 * changes the text to end in 45% and moves the bar to 45.
	 */
	public void showProgress(boolean show, int progress) {
		ProgressDialog dialog = progressDialog;
        if(dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("联网加载中，请勿退出应用..." + progress + "%");
            // This value is replaced by setProgress(progress) below, so the bar starts at the
            // passed progress.
            dialog.setProgress(100);
            dialog.setIcon(R.drawable.app_icon);
            dialog.setIndeterminate(false);
            dialog.setCancelable(!show);
            dialog.setCanceledOnTouchOutside(!show);
            dialog.show();
            progressDialog = dialog;
        }

		dialog.setMessage("联网加载中，请勿退出应用..." + progress + "%");
		dialog.setProgress(progress);
	}

	/**
	 * Paints every tab transparent with grayBlack text, then gives the current tab view
	 * tabBackground and blueBackground; tabHost must already be set by setupTabs.
	 */
	private void resetTabColors() {
		for(int i = 0; (tabViews != null) && (tabViews.length > 0) && (i < tabViews.length); i++) {
			tabViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
			TextView textView = (TextView)tabViews[i].findViewById(R.id.tab_text);
			textView.setTextColor(getResources().getColor(R.color.grayBlack));
		}

		tabHost.getCurrentTabView().setBackgroundColor(getResources().getColor(R.color.tabBackground));
		((TextView)tabHost.getCurrentTabView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.blueBackground));
	}

	public static void refreshTabColors(MainActivity activity) {
		activity.resetTabColors();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Because the request code is not checked, any activity started for a result that returns
		// 3002 ends the app.
		if(resultCode == 3002) {
			exitApp();
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed to handleBack and false is returned without calling super; every other
		// key goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onDestroy() {
		// A showing dialog is dismissed before the activity goes away, and the field is nulled so
		// a later showProgress call would build a new dialog.
		if(progressDialog != null) {
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}

		// Releases the shared ImageLoaderHelper and removes this activity from ActivityManager
		// before the superclass teardown.
		ImageLoaderHelper.getInstance().release();
		ActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
