/*
 * Shows a goods list filtered by a PostDiy request. onCreate restores the request from arguments,
 * initView looks up the header, search and list views and hides the search bar, and initData
 * fetches the category list before binding the list view, so the first goods request already
 * carries the chosen category. The listeners attached in initListener feed click and search events
 * back through the shared postDiy object, which this fragment, the list view and the search
 * callbacks all modify.
 */
package com.daltaro.guoling.main.page_home.diy_room;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.base.DiySearchItem;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.page_home.diy_room.view.DiyImageView;
import com.daltaro.guoling.main.page_home.diy_room.view.DiyListView;
import com.daltaro.guoling.main.page_home.diy_room.view.DiySearchView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.luck.picture.lib.photoview.PhotoView;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DiyListFragment extends BaseXFragment {

    /**
     * This is a shared, mutable request: DiyListView and DiyViewChangeListener hold and change
     * this same instance, so the keywords and category persist across rebinds.
     */
    public PostDiy postDiy;

    public DiyImageView imageView;
    public PhotoView imageLayout;
    public DiySearchView searchView;
    public DiyListView listView;
    public LinearLayout colorLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_diy_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Every path leaves postDiy non-null, because missing arguments, a missing key or a failed
        // cast each substitute an empty PostDiy.
        try {
            if (null != bundle) {
                postDiy = (PostDiy) bundle.getSerializable("PostDiy");
                if (null == postDiy) {
                    postDiy = new PostDiy();
                }
            } else {
                postDiy = new PostDiy();
            }
        } catch (Exception e) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        colorLayout = findViewById(R.id.diy_color_lyout);
        imageView = findViewById(R.id.diy_img_view);
        imageLayout = findViewById(R.id.diy_img_lyout);
        searchView = findViewById(R.id.diy_search_view);
        listView = findViewById(R.id.diy_list_view);
        // The search bar starts hidden, and DiyListView shows it again once a page with type 0
        // arrives.
        searchView.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        super.initData();
        // Every branch below ends in listView.bind, which calls refreshLoading, so the goods
        // request always follows the category request.
        listView.showLoadingView();
        //请求分类列表
        CommonApi.buildDiyGoodsSearchList(postDiy)
                .submit(new RequestBack<ResponseData<List<DiySearchItem>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<List<DiySearchItem>> data) {
                        if (data.getCode() == 200) {
                            try {
                                if (ListUtils.isEmpty(data.getContent())) {
                                    listView.bind(DiyListFragment.this, postDiy);
                                    searchView.setData(new ArrayList<>());
                                } else {
                                    // For example, with categories [A, B], A's id becomes
                                    // specialDistrictId and A is marked checked before binding, so
                                    // the first goods page is filtered by A.
                                    postDiy.specialDistrictId = data.getContent().get(0).id;
                                    data.getContent().get(0).isCheck = true;
                                    searchView.setData(data.getContent());
                                    listView.bind(DiyListFragment.this, postDiy);
                                }

                            } catch (Exception e) {
                                // Any exception while applying the categories falls back to an
                                // unfiltered bind and an empty category bar.
                                listView.bind(DiyListFragment.this, postDiy);
                                searchView.setData(new ArrayList<>());
                            }
                        } else {
                            // A non-200 code still loads the goods list, only without a category
                            // chosen here.
                            listView.bind(DiyListFragment.this, postDiy);
                            searchView.setData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        listView.bind(DiyListFragment.this, postDiy);
                        searchView.setData(new ArrayList<>());
                    }
                });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Child clicks go to DiyItemChildClickListener, and category taps and keyword searches
        // come back through DiyViewChangeListener, which rebinds the list.
        listView.getAdapter().setOnItemChildClickListener(
                new DiyItemChildClickListener(this));
        searchView.setOnViewChangeListener(
                new DiyViewChangeListener(this));
    }

}
