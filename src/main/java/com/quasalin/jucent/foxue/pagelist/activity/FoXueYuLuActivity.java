/*
 * Lists the sayings that MainUtil.getYuluList returns for the index from DataHelper.getPiIndex(),
 * titled from the intent's "title" extra. A tap reaches openShare through handleItemClick and
 * opens FoXueYuLuShareActivity with the entry's text, xuexiType 1 and the position. A second
 * button, btn_update_pi, gets YuLuUpdateClickListener. The static getters and setItems let
 * listeners reach the adapter, the RecyclerView and the list, so the list in use can be swapped.
 * The banner is hidden on resume for VIP users.
 */
package com.quasalin.jucent.foxue.pagelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.xuexi.FoXueYuLuShareActivity;

import java.util.List;

import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.PageListAdapter;
import unnamed.YuLuBackClickListener;
import unnamed.YuLuItemClickListener;
import unnamed.YuLuUpdateClickListener;

public class FoXueYuLuActivity extends BaseActivity {

    public static final String PAGE_NAME = "ZsdListActivity";
    public RecyclerView recyclerView;
    public PageListAdapter<String> adapter;
    public String selectedTitle;

    public FrameLayout bannerFrame;

    public List<String> items;
    public boolean visible;

    // Entry points used by the listeners of this screen
    public static void handleItemClick(FoXueYuLuActivity activity, int pos) {
        activity.openShare(pos);
    }

    /**
     * Listeners reach this screen's state through these static methods.
     */
    public static PageListAdapter<String> getAdapter(FoXueYuLuActivity activity) {
        return activity.adapter;
    }

    public static RecyclerView getRecyclerView(FoXueYuLuActivity activity) {
        return activity.recyclerView;
    }

    public static List<String> getItems(FoXueYuLuActivity activity) {
        return activity.items;
    }

    /**
     * Only the field is replaced, and the adapter is not touched; getAdapter reaches it. Returns
     * its argument so the call can be used in one expression.
     */
    public static List<String> setItems(FoXueYuLuActivity activity, List<String> items) {
        activity.items = items;
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foxue_yulu);
        setStatusBarBlueTheme();

        initViews();
        MainUtil.logEnterPage(this, PAGE_NAME);
        // This must come after initViews, which assigns bannerFrame.
        showPromoBanner(bannerFrame);
    }

    private void initViews(){
        findViewById(R.id.btn_back).setOnClickListener(new YuLuBackClickListener(this));
        bannerFrame = findViewById(R.id.banner_container);

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.tv_title)).setText(title);

        // The list depends on the getPiIndex value, which is read once here when the screen is
        // built.
        items = MainUtil.getYuluList(DataHelper.getInstance().getPiIndex());

        adapter = new PageListAdapter<String>(this, items);
        adapter.setOnItemClickListener(new YuLuItemClickListener(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // The update button is wired last, after items, adapter and recyclerView are set, which
        // its listener can reach through the static getters.
        findViewById(R.id.btn_update_pi).setOnClickListener(new YuLuUpdateClickListener(this));
    }

    private void openShare(int pos){
        Intent intent = new Intent(FoXueYuLuActivity.this, FoXueYuLuShareActivity.class);
        // The position must lie within items; after setItems it refers to the new list.
        intent.putExtra("fileName", items.get(pos));
        intent.putExtra("xuexiType", 1);
        intent.putExtra("contentIndex", pos);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The banner is hidden on resume once isAdVip is set.
        if(DataHelper.getInstance().isAdVip&&bannerFrame.getVisibility()==View.VISIBLE){
            bannerFrame.setVisibility(View.GONE);
        }
    }
}
