/*
 * Shows MainUtil.getStudyList(2) as a vertical list with dividers, titled from the intent's
 * "title" extra. MingCiItemClickListener passes the tapped position to handleItemClick, and
 * openDetail starts XueXiTianDiActivity with the entry's text, xuexiType 2 and the position. The
 * banner is shown after initViews assigns bannerFrame and is hidden on resume for VIP users.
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
import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;

import java.util.List;

import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.MingCiBackClickListener;
import unnamed.MingCiItemClickListener;
import unnamed.PageListAdapter;

/**
 * List for study list 2. A tap opens XueXiTianDiActivity with xuexiType 2.
 */
public class MingCiChanYuListActivity extends BaseActivity {

    /**
     * Shared with the other list screens, so logEnterPage records them under one name.
     */
    public static final String PAGE_NAME = "ZsdListActivity";

    public RecyclerView recyclerView;
    public PageListAdapter<String> adapter;
    public String selectedTitle;

    public FrameLayout bannerFrame;

    public List<String> items;
    public boolean visible;

    // Entry point used by the item click listener
    public static void handleItemClick(MingCiChanYuListActivity activity, int pos) {
        // pos must lie within items, the list the adapter shows.
        activity.openDetail(pos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list);
        setStatusBarBlueTheme();

        initViews();
        MainUtil.logEnterPage(this, PAGE_NAME);

        // This must come after initViews, which assigns bannerFrame.
        showPromoBanner(bannerFrame);
    }

    private void initViews(){
        findViewById(R.id.btn_back).setOnClickListener(new MingCiBackClickListener(this));
        bannerFrame = findViewById(R.id.banner_container);

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.tv_title)).setText(title);

        // The field is kept so openDetail can turn a position back into its entry.
        items = MainUtil.getStudyList(2);

        adapter = new PageListAdapter<String>(this, items);
        adapter.setOnItemClickListener(new MingCiItemClickListener(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    private void openDetail(int pos){
        Intent intent = new Intent(MingCiChanYuListActivity.this, XueXiTianDiActivity.class);
        // contentIndex below carries the position alongside this entry text.
        intent.putExtra("fileName", items.get(pos));
        // Type 2 marks this list's content, unlike type 0 (the zs list) and type 1 (the famen and
        // yulu lists).
        intent.putExtra("xuexiType", 2);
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
