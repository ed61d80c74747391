/*
 * Runs a bead counter screen: each BeadPassedEvent moves a running total and a position within the
 * current round up or down, and the round size (33 or 99) comes from a text view. The three text
 * views hold the working counters, the CompletedView ring shows the position as a percentage of
 * the round, and DataHelper stores the counts and progress so onCreate can restore them. A bottom
 * popup offers bead styles and three sound modes, which are passed to the TasbihView. The static
 * accessors hand the activity's fields to outside classes that receive the activity.
 */
package com.quasalin.jucent.foxue.tasbilh.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.tasbilh.CompletedView;
import com.quasalin.jucent.foxue.tasbilh.animation.TasbihView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityManager;
import unnamed.BeadAdapter;
import unnamed.BeadPassedEvent;
import unnamed.DataHelper;
import unnamed.LogUtil;
import unnamed.MainUtil;
import unnamed.OnBeadItemClickListener;
import unnamed.OnMenuDismissListener;
import unnamed.TasbilhResetListener;

public class TasbilhActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "TasbilhActivity";
    public CompletedView progressView;
    public TasbihView tasbihView;
    public PopupWindow menuPopup;

    /**
     * List order matters: the theme position saved by DataHelper and the positions in the menu
     * adapter index into it.
     */
    public ArrayList<Integer> beadIds;  //不同珠子ID
    public ImageView soundImage, vibrateImage, muteImage; //声音振动静音
    public ImageView level33Image, level99Image; //33循环，99循环
    public TextView subNumText;   //剩余遍数
    public TextView levelNumText;  //一组圈数
    public TextView totalText;  //总数

    public static ArrayList<Integer> getBeadIds(TasbilhActivity activity) {
        return activity.beadIds;
    }

    public static TasbihView getTasbihView(TasbilhActivity activity) {
        return activity.tasbihView;
    }

    public static PopupWindow getMenuPopup(TasbilhActivity activity) {
        return activity.menuPopup;
    }

    public static TextView getSubNumText(TasbilhActivity activity) {
        return activity.subNumText;
    }

    public static TextView getTotalText(TasbilhActivity activity) {
        return activity.totalText;
    }

    public static CompletedView getProgressView(TasbilhActivity activity) {
        return activity.progressView;
    }

    /**
     * Stores the popup on the activity and returns the same instance.
     */
    public static PopupWindow setMenuPopup(TasbilhActivity activity, PopupWindow popup) {
        activity.menuPopup = popup;
        return popup;
    }

    /**
     * Gives outside code access to the private persistCounts.
     */
    public static void persistCountsOf(TasbilhActivity activity, int subNum, int totalNum) {
        activity.persistCounts(subNum, totalNum);
    }

    /**
     * Writes into views that initViews looks up, so it must run after it; the ring is restored
     * from the saved progress rather than recomputed.
     */
    private void updateDisplay() {
        subNumText.setText(DataHelper.getInstance().getTasbilhSubNum() + "");
        totalText.setText(DataHelper.getInstance().getTasbilhTotalNum() + "");
        progressView.setProgress(DataHelper.getInstance().getTasbilhProgress());
    }

    /**
     * Fourteen drawables; reordering them changes which bead an already saved theme position
     * selects.
     */
    private void initBeads() {
        beadIds = new ArrayList<>();
        beadIds.add(R.drawable.tasbihbead_amethyst);
        beadIds.add(R.drawable.tasbihbead_black);
        beadIds.add(R.drawable.tasbihbead_deepblue);
        beadIds.add(R.drawable.tasbihbead_jade);
        beadIds.add(R.drawable.tasbihbead_pearl);
        beadIds.add(R.drawable.tasbihbead_pearl2);
        beadIds.add(R.drawable.tasbihbead_ruby);
        beadIds.add(R.drawable.tasbihbead_silver);
        beadIds.add(R.drawable.tasbihbead_tigereye);
        beadIds.add(R.drawable.tasbihbead_turquoise);
        beadIds.add(R.drawable.tasbihbead_turquoise2);
        beadIds.add(R.drawable.tasbihbead_wood);
        beadIds.add(R.drawable.tasbihbead_wood2);
        beadIds.add(R.drawable.tasbihbead_yellow);
    }

    private void initViews() {
        findViewById(R.id.img_back).setOnClickListener(this);

        findViewById(R.id.img_tasbih).setOnClickListener(this);

        level33Image = findViewById(R.id.img_level_33);
        level99Image = findViewById(R.id.img_level_99);
        level33Image.setOnClickListener(this);
        level99Image.setOnClickListener(this);
        subNumText = findViewById(R.id.tv_subnum);
        // The text views hold the working counters. `onBeadPassedEvent` and `onClick` parse them back with
        // `Integer.parseInt`, so they must always contain a plain integer.
        subNumText.setText("0");
        levelNumText = findViewById(R.id.tv_levelnum);
        tasbihView = findViewById(R.id.tasbih);
        totalText = findViewById(R.id.tv_tasbilh_total);
        totalText.setText("0");

        ImageView resetImage = findViewById(R.id.img_reset);
        resetImage.setOnClickListener(this);

        tasbihView.setBeadBitmap(0);
        progressView = findViewById(R.id.progress);

        // The saved theme position must lie in 0 to 13, or get throws IndexOutOfBoundsException.
        tasbihView.setBeadBitmap(beadIds.get(DataHelper.getInstance().getTasbilhThemePosition()));
    }

    /**
     * Mode 0 highlights sound, 1 vibrate and 2 mute, matching the onClick branches; any other
     * value leaves the inflated icons. The three image views are assigned only in showMenuPopup,
     * so this must run after those lookups.
     */
    private void updateSoundIcons() {
        switch (DataHelper.getInstance().getTasbihSoundMode()) {
            case 0:
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin02);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong02);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng);
                break;
            case 1:
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin03);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng);
                break;
            case 2:
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin03);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong02);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng03);
                break;
        }
    }

    private void showResetDialog() {
        String message = getResources().getString(R.string.reset_nianzhu);
        // The dialog's confirmation is handled by TasbilhResetListener, which receives this
        // activity.
        showConfirmDialog(this, message, new TasbilhResetListener(this));
    }

    /**
     * Inflates a fresh menu view on each call, showing the beads in a five-column grid, and
     * redraws the sound icons from the saved mode.
     */
    private void showMenuPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_tasbih_menu, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_ball);

        GridLayoutManager layoutManager = new GridLayoutManager(this,5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BeadAdapter adapter = new BeadAdapter(this, beadIds);
        adapter.setOnItemClickListener(new OnBeadItemClickListener(this));
        recyclerView.setAdapter(adapter);

        ImageView closeImage = view.findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);

        soundImage = view.findViewById(R.id.img_sound);
        soundImage.setOnClickListener(this);
        vibrateImage = view.findViewById(R.id.img_vibrate);
        vibrateImage.setOnClickListener(this);
        muteImage = view.findViewById(R.id.img_mute);
        muteImage.setOnClickListener(this);

        updateSoundIcons();

        // A focusable popup combined with outside touches lets a tap outside the menu close it.
        menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setTouchable(true);
        // Anchored to the root layout at the bottom edge, spanning the full width.
        menuPopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);

        view.setOnClickListener(new OnMenuDismissListener(this));
    }

    /**
     * Runs on the main thread per the annotation. Example with round size 33: position 32, total
     * 32, increase gives 33/33, which vibrates because 33 % 33 is 0; the next increase gives
     * position 34, which wraps to 1, total 34 and progress 3. A decrease from 1/34 gives 0/33,
     * which vibrates and wraps back to 33.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeadPassedEvent(BeadPassedEvent event) {
        // Each text must hold an integer or parseInt throws NumberFormatException; a round size of
        // 0 would divide by zero further down.
        int subNumInit = Integer.parseInt(subNumText.getText().toString());
        int levelNumInit = Integer.parseInt(levelNumText.getText().toString());
        int totalNumInit = Integer.parseInt(totalText.getText().toString());
        int subNum = 0;
        int totalNum = 0;
        if (event.isIncrease()) {
            LogUtil.log(TAG, "接收到念珠事件，增加数量");
            subNum = subNumInit + 1;
            totalNum = totalNumInit + 1;
        } else {
            LogUtil.log(TAG, "接收到念珠事件，减少数量");
            subNum = subNumInit - 1;
            totalNum = totalNumInit - 1;
        }

        // Clamps at the bottom, so a decrease at total 0 keeps both counters at 0.
        if (totalNum < 1) {  //确保变为0
            totalNum = 0;
            subNum = 0;
        } else if (totalNum >= 1 && totalNum < levelNumInit) {  //第一圈内，剩余数等于总数
            subNum = totalNum;
        } else {
            // Vibrates on every multiple of the round size, when counting up or down.
            if (totalNum % levelNumInit == 0) {  //每圈边界震动
                tasbihView.vibrateLong();
            }
            // Wraps the position into 1 to the round size in both directions.
            if (subNum < 1) {  //确保不变为0
                subNum = levelNumInit;
            } else if (subNum > levelNumInit) {  //圈数不能比每圈数还多
                subNum = 1;
            }
        }
        subNumText.setText(subNum + "");
        totalText.setText(totalNum + "");
        // Integer percentage, truncated: position 1 of 33 gives 3, and a full round gives 100.
        int progress = subNum * 100 / levelNumInit;
        progressView.setProgress(progress); // 设置进度

        persistCounts(subNum, totalNum);
        // Progress is stored separately so updateDisplay can restore the ring without the round
        // size.
        DataHelper.getInstance().setTasbilhProgress(progress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_level_33:
                level33Image.setImageResource(R.drawable.tf_tubiao_zhuzi01);
                level99Image.setImageResource(R.drawable.tf_tubiao_zhuzi04);
                levelNumText.setText("33");
                // Folds the position into 1 to 33, e.g. 50 becomes (49 % 33) + 1 = 17; values up
                // to 33 are kept.
                int subNumInit = Integer.parseInt(subNumText.getText().toString());
                if (subNumInit > 33) {
                    subNumText.setText((subNumInit - 1) % 33 + 1 + "");
                }
                break;
            case R.id.img_level_99:
                level33Image.setImageResource(R.drawable.tf_tubiao_zhuzi02);
                level99Image.setImageResource(R.drawable.tf_tubiao_zhuzi03);
                levelNumText.setText("99");
                // Below 99 the position becomes the total, matching the first-round rule in
                // onBeadPassedEvent; otherwise the position is kept.
                int totalNumInit = Integer.parseInt(totalText.getText().toString());
                if (totalNumInit < 99) {
                    subNumText.setText(totalNumInit + "");
                }
                break;
            case R.id.img_reset:
                showResetDialog();
                break;

            case R.id.img_sound:
                // These three branches set the same icon states as updateSoundIcons for modes 0, 1
                // and 2.
                tasbihView.setSoundMode(0);
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin02);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong02);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng);
                break;
            case R.id.img_vibrate:
                tasbihView.setSoundMode(1);
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin03);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng);
                break;
            case R.id.img_mute:
                tasbihView.setSoundMode(2);
                soundImage.setImageResource(R.drawable.tf_tubiao_shengyin03);
                vibrateImage.setImageResource(R.drawable.tf_tubiao_zhendong02);
                muteImage.setImageResource(R.drawable.tf_tubiao_lingsheng03);
                break;

            case R.id.img_tasbih:
                showMenuPopup();
                break;
            case R.id.img_close:
                // Clearing the field makes a repeated close tap do nothing; the next menu tap
                // builds a new popup.
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    menuPopup = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbilh);
        // initBeads must precede initViews, which reads beadIds for the saved theme bead, and
        // initViews must precede updateDisplay.
        initBeads();
        setStatusBarBlueTheme();
        initViews();
        updateDisplay();
        MainUtil.logEnterPage(this, TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ActivityManager registration made in onStart.
        ActivityManager.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityManager.getInstance().register(this);
    }

    /**
     * Saves only the two counts; the progress value is stored by the caller.
     */
    private void persistCounts(int subNum, int totalNum) {
        DataHelper.getInstance().setTasbilhSubNum(subNum);
        DataHelper.getInstance().setTasbilhTotalNum(totalNum);
    }
}
