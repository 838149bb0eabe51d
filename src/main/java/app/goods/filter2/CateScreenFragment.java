/*
 * Category filter screen that shows a category's children in a three-column grid, with back, reset
 * and confirm controls. The view is built once and cached in rootView, and later onCreateView
 * calls return it unchanged. Set cate before the first call, because only that call hands it to
 * the adapter and the title. Row holders write the pending choice into labelId, cateName and
 * selectedItem, and CateClickListener reads those fields when confirm is pressed.
 */
package app.goods.filter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.ScreenAdapter;

import java.util.ArrayList;

/**
 * 说明：产品分类筛选分类
 */
public class CateScreenFragment extends BaseScreenFragment {

    public NewCateBean cate;//分类下的列表
    public ScreenAdapter companyAdapter;
    public final ArrayList items = new ArrayList<>();
    public String cateName;

    /**
     * -1 means no leaf category has been picked yet; confirm copies whatever value is here into
     * the filter words, including -1.
     */
    public int labelId = -1;
    public CateItemHolder selectedItem;

    public TextView titleView;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view stops the adapter and click listeners from being created a
        // second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_cate_content, container, false);
            recyclerView = rootView.findViewById(R.id.rv_cate);
            titleView = rootView.findViewById(R.id.tv_title);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            manager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(manager);

            ScreenAdapter adapter = new ScreenAdapter();
            adapter.labels = getContext();
            adapter.subtitles = this;
            adapter.data = cate;
            adapter.owner = getScreenUI();
            companyAdapter = adapter;
            recyclerView.setAdapter(companyAdapter);

            rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
                // Back arrow slides this screen out again through the goods list's filter
                // controller; this assumes a host is attached when tapped.
                ((GoodsListActivity) getScreenUI()).fragmentController.showCategory(false, cate, true);
            });

            // Mode 0 resets the filter and closes the panel, and mode 1 applies the choice and
            // closes it; see CateClickListener.
            rootView.findViewById(R.id.tv_btn_back).setOnClickListener(new CateClickListener(this, 0));
            rootView.findViewById(R.id.tv_btn_sure).setOnClickListener(new CateClickListener(this, 1));

            if (companyAdapter != null) {
                companyAdapter.notifyDataSetChanged();

                // A null cate gives an empty title instead of reading cate.name.
                if (cate != null) {
                    titleView.setText(cate.name);
                } else {
                    titleView.setText("");
                }
            }
        }
        return rootView;
    }
}
