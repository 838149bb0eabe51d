/*
 * Hosts a console screen of card views under a pull-to-refresh layout with load-more turned off.
 * getLayoutId supplies the layout. initView looks up the refresh layout and each card view.
 * initEvery then attaches a TypedHolder as the refresh listener, and getLoadData ends the refresh
 * once it runs. initEvery relies on refreshLayout having already been set by initView.
 */
package app.console;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingTuanView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConTUserView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.map.TypedHolder;

public class ConsoleFragment extends BaseXFragment {

    public SmartRefreshLayout refreshLayout;

    //门店
    public ConTUserView userView;

    public ConShoppingMyView shopMyView;

    public ConLangyaBangView langyaBangView;

    public ConShoppingTuanView shopTuanView;

    public ConXiaoshouBangView xiaoshouBangView;

    public ConGoumaiBangView goumaiBangView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_console;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.con_refresh);

        // Only pull-down refresh is used; loading more when the list is scrolled to its end is
        // disabled.
        refreshLayout.setEnableLoadMore(false);

        userView=findViewById(R.id.con_user_view);

        shopMyView=findViewById(R.id.con_shopmy_view);

        langyaBangView=findViewById(R.id.con_lyb_view);

        shopTuanView=findViewById(R.id.con_shoptuan_view);

        xiaoshouBangView=findViewById(R.id.con_xsb_view);

        goumaiBangView=findViewById(R.id.con_gmb_view);

    }


    @Override
    public void initEvery() {
        super.initEvery();
        // refreshLayout must already be assigned by initView, or this call throws a
        // NullPointerException.
        refreshLayout.setOnRefreshListener(new TypedHolder(this,13));
    }

    /**
     * Called by the refresh listener once the cards have started loading: ends the pull-to-refresh.
     */
    public void getLoadData() {
        refreshLayout.finishRefresh();
    }

    @Override
    public boolean isCanRefreshStatusBar() {
        return true;
    }
}
