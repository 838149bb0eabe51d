/*
 * Search screen that links voice input, the search box, hot lists, search history and the
 * suggestion fragment. Views are bound in initView and given callbacks in initListener. Typing
 * drives the suggestion fragment, and every pick ends in onHintSelected. In mode 1 that method
 * returns the pick as a result; otherwise it opens the goods list, reusing the GoodsWords parsed
 * from the extras in mode 2.
 */
package com.daltaro.guoling.module.hunt_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ViewTouchRouter;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.module.hunt_list.view.HuntBangView;
import com.daltaro.guoling.module.hunt_list.view.HuntFlexboxView;
import com.daltaro.guoling.module.hunt_list.view.HuntHotView;
import com.daltaro.guoling.module.hunt_list.view.HuntLuyinView;
import com.daltaro.guoling.module.hunt_list.view.HuntSearchView;

import search.Keyword;
import util.EditTextUtil;
import viewcallback.LayoutCallback;
import viewcallback.ViewCallback;

public class HuntNewActivity extends BaseXActivity {

    /**
     * Uses the default mode, which neither returns a result nor reads the "words" extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HuntNewActivity.class);
        intent.putExtra("type", DEFAULT_TYPE);
        context.startActivity(intent);
    }

    /**
     * Comes from the "type" extra. 1 returns the pick through setResult, 2 fills the GoodsWords
     * parsed from "words", and any other value starts a fresh search.
     */
    public int sourceType;

    /**
     * Filters carried into the goods list; in mode 2 they are replaced by the parsed extra.
     */
    public GoodsWords goodsWords;
    public Keyword searchBean;

    public HuntLuyinView luyinView;
    public HuntSearchView searchView;

    public HuntBangView bangView;
    public HuntFlexboxView flexboxView;
    public HuntHotView hotView;

    public HuntHintFragment hintFragment;

    public LinearLayout yuyinLayout;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        goodsWords = new GoodsWords();

        hintFragment = new HuntHintFragment();
        Bundle args = new Bundle();

        hintFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
        beginTransaction.replace(R.id.fragment_hint, hintFragment);
        beginTransaction.commit();

        Intent intent = getIntent();
        sourceType = intent.getIntExtra("type", DEFAULT_TYPE);
        // Optional keyword from the caller; when present, initView writes it back into the search
        // box.
        searchBean = (Keyword) intent.getSerializableExtra("SearchQueeBean");

        // In mode 2, JSON that fails to parse shows a toast and finishes. A null parse result
        // finishes without a toast.
        if (sourceType == 2) {
            String words = intent.getStringExtra("words");
            try {
                goodsWords = JSON.parseObject(words, GoodsWords.class);
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
            }

            if (goodsWords == null) {
                finish();
            }
        }
    }

    @Override
    public final void initData() {
        searchView.searchEdit.requestFocus();
    }

    @Override
    public final void initListener() {
        super.initListener();

        //搜索发现
        flexboxView.setOnViewChangeListener(new HuntFlexboxCallback(this));
        //搜索发现
        hotView.setOnViewChangeListener(new HuntHotCallback(this));

        //搜索动作
        searchView.setOnViewChangeListener(new HuntSearchCallback(this));

        //语音
        yuyinLayout.setOnTouchListener(new ViewTouchRouter(this, 2));
        luyinView.setOnViewChangeListener(new HuntDelayedCallback(this));

        // The page's content root gets the same callback as insets listener and as keyboard
        // animation callback.
        ViewCallback callback = new ViewCallback();
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, callback);
        ViewCompat.setWindowInsetsAnimationCallback(rootView, callback);
    }

    @Override
    public final void initView() {
        super.initView();

        //语音
        yuyinLayout = findViewById(R.id.hunt_yuyin);
        luyinView = findViewById(R.id.hunt_luyin_view);

        //热搜
        bangView = findViewById(R.id.hunt_bang_view);

        //搜索
        searchView = findViewById(R.id.hunt_search_view);

        //搜索发现
        flexboxView = findViewById(R.id.hunt_flex_view);
        hotView = findViewById(R.id.hunt_hot_view);

        //输入框回填
        if (null != searchBean) {
            //输入框回填
            searchView.setQueeBean(searchBean);
        }

        // The voice layout gets its own insets animation callback, separate from the one set on
        // the content root.
        ViewCompat.setWindowInsetsAnimationCallback(yuyinLayout, new LayoutCallback(yuyinLayout));
    }

    @Override
    public final void onResume() {
        super.onResume();
        //搜索
        flexboxView.refresh();
        hotView.loadHotWords();
        bangView.loadData();
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hunt_new;
    }

    public int index = 0;

    /**
     * 选中提示词后跳转
     * 1.type为1进来的搜索，选中提示词后返回结果
     * 2.其他进来的搜索，携带筛选条件进入搜索结果列表
     */
    public final void onHintSelected(HuntHintData item) {
        int searchType = item.getType();
        String keyWords = item.getHuntMsg().getName();

        // Hides the suggestions first, in both modes, so they do not stay over the screen after a
        // pick.
        hintFragment.getRootView().setVisibility(View.GONE);
        EditText editText = searchView.getEdtView();
        try {
            // A failure to get or use the input method service is swallowed, so the pick still
            // goes through.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 1);
        } catch (Exception e) {
        }
        if (sourceType == 1) {
            //直接返回选中结果
            Intent intent = new Intent();
            // Types -1 and 0 both return searchType 0, so the caller cannot tell typed text from a
            // drug-name pick.
            switch (searchType) {
                case -1:
                case 0:
                    intent.putExtra("searchType", 0);
                    intent.putExtra("keyWords", keyWords);
                    break;
                case 1:
                    intent.putExtra("searchType", 1);
                    intent.putExtra("keyWords", keyWords);
                    break;
                case 2:
                    // For type 2 only the label id is returned and keyWords is not set.
                    intent.putExtra("customizedLabel", item.getHuntMsg().getId());
                    break;
            }
            // A searchType outside -1 to 2 leaves the intent without extras, but result 56 is
            // still set and the screen closes.
            this.setResult(56, intent);
            finish();
        } else {
            //进入搜索结果列表
            GoodsWords words = null;
            // Mode 2 edits the caller's GoodsWords in place, so its other filters are kept; other
            // modes start from an empty object.
            if (sourceType == 2) {
                words = goodsWords;
            } else {
                words = new GoodsWords();
            }
            // Example: typed "abc" arrives as type -1 and sets searchType 0 and keyWords "abc". A
            // keyword-group pick (type 2) sets only customizedLabel and leaves searchType and
            // keyWords unchanged.
            switch (searchType) {
                case -1:
                case 0:
                    words.searchType = 0;
                    words.keyWords = keyWords;
                    break;
                case 1:
                    words.searchType = 1;
                    words.keyWords = keyWords;
                    break;
                case 2:
                    words.customizedLabel = item.getHuntMsg().getId();
                    break;
            }
            // The display keyword is passed even for type 2, where words.keyWords is not updated.
            GoodsListActivity.start(this, keyWords, words);
        }
    }
}
