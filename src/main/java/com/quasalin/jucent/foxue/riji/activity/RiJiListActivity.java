/*
 * On create, the screen fills its list from DataHelper's stored entries. Saving and deleting write
 * through DataHelper and then reload the whole list into the adapter. The adapter and the row
 * delete listener are static nested classes: each holds the activity explicitly and calls back
 * through the static deleteRiJi. Umeng analytics is told of pause and resume, and the page entry
 * is logged once in onCreate.
 */
package com.quasalin.jucent.foxue.riji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.riji.RiJiBean;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.ToastHelper;

/**
 * Diary page: the saved entries (newest first, as DataHelper keeps them) with their text and
 * date, a box to write a new one, and a delete button on each entry.
 */
public class RiJiListActivity extends BaseActivity implements View.OnClickListener {

    public static final String RIJI_TAG = "RiJiListActivity";
    public EditText rijiEdit;
    public ListView rijiListView;
    public RiJiAdapter rijiAdapter;

    /**
     * The store changes first and the list is re-read afterwards, so the adapter always shows what
     * DataHelper returns rather than rows edited in place.
     */
    public static void deleteRiJi(RiJiListActivity activity, RiJiBean riJiBean) {
        DataHelper.getInstance().removeRiJi(riJiBean);
        activity.refreshList();
    }

    public static String formatDate(long timeStamp) {
        // A new formatter on each call, in the device's time zone and to the minute. Seconds are
        // dropped, so two entries written within the same minute show the same date text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }

    private void refreshList() {
        List<RiJiBean> list = DataHelper.getInstance().getRijiList();
        // A null list from the store becomes an empty one, because the adapter's getCount calls
        // data.size().
        rijiAdapter.setData(list == null ? new ArrayList<RiJiBean>() : list);
    }

    private void saveRiJi() {
        String content = rijiEdit.getText().toString();
        // isEmpty is true only for zero-length text, so text made only of spaces is still saved.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance(this).show(getResources().getString(R.string.riji_empty));
            return;
        }
        long now = System.currentTimeMillis();
        // One millisecond value serves as both name and time: now = 1000 gives fileName "1000" and
        // timeStamp 1000.
        DataHelper.getInstance().addRiJi(new RiJiBean(String.valueOf(now), content, now));
        // The box is cleared only after a save; an empty attempt shows the toast and leaves the
        // box as it was.
        rijiEdit.setText("");
        refreshList();
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        rijiEdit = findViewById(R.id.et_riji);
        rijiListView = findViewById(R.id.lv_riji);
        rijiAdapter = new RiJiAdapter(this);
        rijiListView.setAdapter(rijiAdapter);
        // The adapter must be set before refreshList, which calls setData on rijiAdapter.
        refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                saveRiJi();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riji_list);
        setStatusBarBlueTheme();
        initViews();
        MainUtil.logEnterPage(this, RIJI_TAG);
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

    /**
     * One row per entry: text, date and a delete button.
     */
    public static class RiJiAdapter extends BaseAdapter {

        public final RiJiListActivity activity;
        /**
         * Empty at first, so getCount is 0 before the first setData. Afterwards it is the list
         * DataHelper returned, not a copy.
         */
        public List<RiJiBean> data = new ArrayList<>();

        public RiJiAdapter(RiJiListActivity activity) {
            this.activity = activity;
        }

        public void setData(List<RiJiBean> list) {
            data = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public RiJiBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. Text, date and delete listener are all set again below, so
            // a reused row keeps nothing from the entry it showed before.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.item_riji, parent, false);
            RiJiBean bean = getItem(position);
            ((TextView) view.findViewById(R.id.tv_riji_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.tv_riji_date)).setText(formatDate(bean.getTimeStamp()));
            // A new listener on every bind captures the bean shown now, so a recycled row deletes
            // the entry it displays.
            view.findViewById(R.id.tv_riji_delete).setOnClickListener(new DeleteClickListener(activity, bean));
            return view;
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {

        public final RiJiListActivity activity;
        public final RiJiBean riJiBean;

        public DeleteClickListener(RiJiListActivity activity, RiJiBean riJiBean) {
            this.activity = activity;
            this.riJiBean = riJiBean;
        }

        @Override
        public void onClick(View view) {
            RiJiListActivity.deleteRiJi(activity, riJiBean);
        }
    }
}
