/*
 * Builds a page from four custom views. initView finds them in fragment_ywymy, hides the top
 * view's qmButton and hands the top view this fragment. initListener wires the order and menu
 * views to their listeners. initEvery loads the top view's home page and refreshes the user,
 * updating the assets view through ZichanRefreshListener.
 */
package listeners.ywymine;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyButView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyOrderView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;

public class YwyMineFragment extends BaseXFragment {

    public MinyTopView topView;


    public MinyOrderView orderView;

    public MinyButView butView;

    public MinyZichanView zichanView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ywymy;
    }


    @Override
    public final void initListener() {

        // Needs initView to have run first, or orderView and butView are still null here.
        orderView.setOnViewChangeListener(new OrderMenuListener(this));
        butView.setOnViewChangeListener(new MenuNavigationListener(this));

    }

    @Override
    public final void initView() {
        super.initView();
        topView = findViewById(R.id.miny_top_view);
        orderView = findViewById(R.id.miny_order_view);
        butView = findViewById(R.id.miny_but_view);
        zichanView = findViewById(R.id.miny_zichan_view);

        topView.qmButton.setVisibility(View.GONE);
        topView.setFragment(this);
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        topView.checkView.loadHomePage();
        topView.upYwyUser(new ZichanRefreshListener(this));

    }

}
