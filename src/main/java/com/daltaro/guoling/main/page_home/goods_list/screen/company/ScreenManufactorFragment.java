/*
 * Manufacturer filter screen. The top grid shows header cells through charAdapter, and the list
 * below shows manufacturer names through a mode-0 ScreenAdapter. Rows read and write the search
 * words that this fragment exposes. The view tree and both adapters are built once and cached.
 * Each resume requests the manufacturer list for the current search words, replaces the shared
 * manufactors list on success, and redraws the header grid.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter2.MultiTypeAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.ManufactorItem;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

public class ScreenManufactorFragment extends BaseScreenFragment {
    public View rootView;
    public RecyclerView rv_title;
    public RecyclerView rv_content;
    /**
     * Raw list filled from the server response on each successful resume; it is cleared before
     * refilling so entries do not pile up across resumes.
     */
    public final ArrayList manufactors = new ArrayList();
    public ScreenAdapter manufactorAdapter;
    public MultiTypeAdapter charAdapter;
    /**
     * Defaults to the first header cell; CharViewHolder overwrites it on click.
     */
    public int selectedIndex = 0;//表示抬头选中的位置


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated only on the first call. Later calls return the same cached view, so the
            // adapters and listeners below are never created twice.
            rootView = inflater.inflate(R.layout.fragment_screen_manufactor, container, false);
            //初始化TitleRecycleView
            rv_title = rootView.findViewById(R.id.rv_title);
            rv_content = rootView.findViewById(R.id.rv_content);

            // Header cells are laid out eight per row.
            GridLayoutManager titleLayoutManager = new GridLayoutManager(getContext(), 8);
            titleLayoutManager.setReverseLayout(false);
            titleLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_title.setLayoutManager(titleLayoutManager);
            charAdapter = new MultiTypeAdapter(this, getContext());
            rv_title.setAdapter(charAdapter);

            //初始化ContentRecycleView
            LinearLayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
            contentLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_content.setLayoutManager(contentLayoutManager);
            // The fragment is passed as owner so manufacturer rows can reach getWords and
            // getScreenUI.
            manufactorAdapter = new ScreenAdapter(this, getContext());
            rv_content.setAdapter(manufactorAdapter);

            //监听返回
            rootView.findViewById(R.id.iv_back).setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 4));
        }
        return rootView;

    }

    @Override
    public final void onResume() {
        super.onResume();
        GoodsWords words = getWords();
        // With no search words there is nothing to query, so no request is sent and the current
        // list stays.
        if (words != null) {
            CommonApi.buildScreenCompany(words).submit(new RequestBack<ResponseData<List<ManufactorItem>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<List<ManufactorItem>> data) {
                    // Only code 200 replaces the list; any other code leaves the old entries and
                    // shows the server message as a toast.
                    if (200 == data.getCode()) {
                        manufactors.clear();
                        manufactors.addAll(data.getContent());
                        charAdapter.notifyDataSetChanged();
                    } else {
                        CmToast.showLong(getContext(), data.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR err) {

                }
            });
        }
    }
}
