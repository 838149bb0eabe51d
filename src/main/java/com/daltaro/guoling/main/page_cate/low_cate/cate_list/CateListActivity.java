/*
 * Shows goods for one category, with one tab and page per child category. launch packs a title and
 * a GoodsWords as extras. initCreate adds the toolbar buttons, restores the GoodsWords and creates
 * empty tab and fragment lists. initView binds the tab strip, pager and empty view and hides the
 * tabs. initData asks for the child categories, and CateListRequestCallback fills the fragments,
 * titles and pager from the reply.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.tools.FragmentListAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CateListActivity extends BaseXActivity {

    public static void launch(Context context, String title, GoodsWords bean) {
        Intent intent = new Intent(context, CateListActivity.class);
        // A null title becomes an empty string.
        intent.putExtra("title", title == null ? "" : title);
        // The bean travels as a fastjson string rather than a Serializable extra; initCreate
        // parses it back with JSON.parseObject.
        intent.putExtra("words", JSON.toJSON(bean).toString());
        context.startActivity(intent);
    }

    public SlidingTabLayout tabLayout;
    public ViewPager2 viewPager;
    public View emptyView;
    public FragmentListAdapter pagerAdapter;
    public ArrayList fragments;
    public ArrayList titles;
    public GoodsWords words;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);

        View rightView = View.inflate(this, R.layout.right_view, null);
        rightView.findViewById(R.id.iv_btn_hunt)
                .setOnClickListener(new CateListActionClickListener(this, 0));
        rightView.findViewById(R.id.iv_btn_more)
                .setOnClickListener(new CateListActionClickListener(this, 1));

        setToolbarRightView(rightView);

        Intent data = getIntent();
        if (data != null) {
            String title = data.getStringExtra("title");
            String json = data.getStringExtra("words");
            setTitleText(title);
            try {
                this.words = JSON.parseObject(json, GoodsWords.class);
                // A null parse result falls back to a fresh GoodsWords.
                if(this.words == null) this.words = new GoodsWords();
            } catch (Exception e) {
                Toast.makeText(CateListActivity.this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
                this.words = new GoodsWords();
            }
        } else {
            this.words = new GoodsWords();
        }
        // Every branch above leaves words non-null, so this call always has a value.
        this.words.saveInitValue();
        // titles and fragments start empty here, and only CateListRequestCallback fills them.
        this.titles = new ArrayList();
        this.fragments = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cate_list;
    }

    @Override
    public final void initView() {
        super.initView();
        emptyView = findViewById(R.id.simple_list_empty);
        tabLayout = findViewById(R.id.simple_sliding_tab);
        viewPager = findViewById(R.id.pager);
        // The tabs stay hidden until the reply shows there are child categories.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        super.initData();
        // Queries by the parent id and level that the launching code put into the GoodsWords.
        CommonApi.buildCateLabelChild(this.words.cateParentId,this.words.cateLevel) .submit(new CateListRequestCallback(this));
    }


}
