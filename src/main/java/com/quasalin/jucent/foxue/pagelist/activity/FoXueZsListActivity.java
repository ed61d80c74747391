/*
 * Lists MainUtil.getStudyList(0) in a vertical RecyclerView with dividers, titled from the
 * intent's "title" extra, with the back button wired to CloseClickListener. This screen starts no
 * other screen itself, and the item listener reads the entries through getItems. The banner is
 * shown in onCreate and hidden on resume for VIP users.
 */
package com.quasalin.jucent.foxue.pagelist.activity;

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

import java.util.List;

import unnamed.DataHelper;
import unnamed.CloseClickListener;
import unnamed.MainUtil;
import unnamed.PageListAdapter;
import unnamed.ZsListItemClickListener;

/**
 * List for study list 0. Taps are handled entirely by ZsListItemClickListener.
 */
public class FoXueZsListActivity extends BaseActivity {

    /**
     * Same page name as the other list screens.
     */
    public static final String PAGE_NAME = "ZsdListActivity";
    public RecyclerView recyclerView;
    public PageListAdapter<String> adapter;
    public String selectedTitle;

    public List<String> items;
    public boolean visible;

    public FrameLayout bannerFrame;

    // Entry point used by the item click listener
    public static List<String> getItems(FoXueZsListActivity activity) {
        // Returns the list the adapter was built from, so a tapped position maps to the same
        // entry.
        return activity.items;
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
        findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));
        bannerFrame = findViewById(R.id.banner_container);

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.tv_title)).setText(title);

        // List 0 of MainUtil.getStudyList; the other two study-list screens use 1 and 2.
        items = MainUtil.getStudyList(0);

        adapter = new PageListAdapter<String>(this, items);
        adapter.setOnItemClickListener(new ZsListItemClickListener(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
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
        // The banner is hidden on resume once isAdVip is set, and is not shown again here.
        if(DataHelper.getInstance().isAdVip&&bannerFrame.getVisibility()==View.VISIBLE){
            bannerFrame.setVisibility(View.GONE);
        }
    }
}
