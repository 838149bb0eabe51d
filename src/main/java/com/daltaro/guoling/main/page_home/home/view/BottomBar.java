/*
 * Bottom tab bar inflated from view_bottombar with five tabs and a floating image. Every click
 * goes through onClick. For all tabs except home, onClick first asks
 * CommonUtils.redirectIfNotLogin. It then calls selectTab, which keeps one highlighted icon/label
 * pair in selectedView and selectedText. Only when the highlight actually changes does it post
 * MyEvent.sendEvent with the tab's id. setDefSelection drives the same path from code, while
 * setButIcon and setCartNum update the floating image and the cart count badge from outside.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    public View homeIcon;
    public View cateIcon;
    public View cartIcon;
    public View ptIcon;
    public View mineIcon;
    public RelativeLayout mineLayout;
    public TextView homeText;
    public TextView cateText;
    public TextView cartText;
    public TextView ptText;
    public TextView mineText;
    public ImageView iconImg;
    public TextView cartNumText;
    /**
     * selectedView and selectedText hold the highlighted tab's icon and label as a pair. Both stay
     * null until the first selectTab call, and the floating image click unhighlights them without
     * clearing these references.
     */
    public View selectedView;
    public TextView selectedText;

    public BottomBar(Context context) {
        super(context);
        initViews();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the layout is inflated straight into this LinearLayout and
     * the child lookups happen once per instance.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottombar, this);

        homeIcon = findViewById(R.id.view_bottombar_home_icon);
        cateIcon = findViewById(R.id.view_bottombar_cate_icon);
        cartIcon = findViewById(R.id.view_bottombar_cart_icon);
        ptIcon = findViewById(R.id.view_bottombar_pt_icon);
        mineIcon = findViewById(R.id.view_bottombar_mine_icon);
        mineLayout = findViewById(R.id.view_bottombar_mine);
        // The salesman check runs only at construction, so a later change of role does not show or
        // hide the mine tab.
        if (UserStore.isSalesman()) {
            mineLayout.setVisibility(GONE);
        } else {
            mineLayout.setVisibility(VISIBLE);
        }

        homeText = findViewById(R.id.view_bottombar_home_tv);
        cateText = findViewById(R.id.view_bottombar_cate_tv);
        cartText = findViewById(R.id.view_bottombar_cart_tv);
        ptText = findViewById(R.id.view_bottombar_pt_tv);
        mineText = findViewById(R.id.view_bottombar_mine_tv);
        cartNumText = findViewById(R.id.bott_cart_num);
        iconImg = findViewById(R.id.view_bottombar_icon_img);

        findViewById(R.id.view_bottombar_home).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cate).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cart).setOnClickListener(this);
        findViewById(R.id.view_bottombar_pt).setOnClickListener(this);
        findViewById(R.id.view_bottombar_mine).setOnClickListener(this);
        findViewById(R.id.view_bottombar_icon_img).setOnClickListener(this);
    }

    //底部菜单选择
    public final boolean selectTab(View view, TextView Tv) {
        // Returns false when the pair is already highlighted, so re-tapping the current tab sends
        // no event. Otherwise it unhighlights the previous pair, records and highlights this one,
        // and returns true so onClick broadcasts the switch. After a floating image click the old
        // pair is unhighlighted but still referenced, so tapping it again returns true and
        // re-fires.
        if (view.isSelected() && Tv.isSelected()) return false;
        if (selectedText != null && selectedView != null) {
            selectedView.setSelected(false);
            selectedText.setSelected(false);
        }

        selectedView = view;
        selectedText = Tv;
        view.setSelected(true);
        selectedText.setSelected(true);
        return true;
    }

    /**
     * Simulates a click so the chosen tab goes through onClick, login check and event included.
     * res must be an id inside view_bottombar, otherwise findViewById returns null and
     * performClick throws.
     */
    public void setDefSelection(int res) {
        findViewById(res).performClick();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bottombar_home:
                if (selectTab(homeIcon, homeText)) {
                    MyEvent.sendEvent(333333, R.id.view_bottombar_home);
                }
                break;
            case R.id.view_bottombar_cate:
                // When redirectIfNotLogin returns true the click is dropped before selectTab,
                // leaving both the highlight and the event untouched. The home tab skips this
                // check.
                if (CommonUtils.redirectIfNotLogin(getContext())) return;

                if (selectTab(cateIcon, cateText)) {
                    MyEvent.sendEvent(333333, R.id.view_bottombar_cate);
                }
                break;
            case R.id.view_bottombar_cart:
                if (CommonUtils.redirectIfNotLogin(getContext())) return;
                if (selectTab(cartIcon, cartText)) {
                    MyEvent.sendEvent(333333, R.id.view_bottombar_cart);
                }
                break;
            case R.id.view_bottombar_pt:
                if (CommonUtils.redirectIfNotLogin(getContext())) return;

                if (selectTab(ptIcon, ptText)) {
                    MyEvent.sendEvent(333333, R.id.view_bottombar_pt);
                }
                break;
            case R.id.view_bottombar_mine:
                if (CommonUtils.redirectIfNotLogin(getContext())) return;

                if (selectTab(mineIcon, mineText)) {
                    MyEvent.sendEvent(333333, R.id.view_bottombar_mine);
                }
                break;
            case R.id.view_bottombar_icon_img:
                if (CommonUtils.redirectIfNotLogin(getContext())) return;

                // Unlike the tabs, the floating image clears the highlight and sends its event on
                // every click, with no already-selected check.
                if (selectedText != null && selectedView != null) {
                    selectedView.setSelected(false);
                    selectedText.setSelected(false);
                }
                MyEvent.sendEvent(333333, R.id.view_bottombar_icon_img);
                break;
        }
    }

    public void setButIcon(HomeBanner banner) {
        // A null banner or an empty img hides the image. DiskCacheStrategy.NONE keeps Glide from
        // storing the image in its disk cache.
        if (banner == null || TextUtils.isEmpty(banner.img)) {
            iconImg.setVisibility(GONE);
            return;
        }

        Glide.with(MyApp.instance).load(banner.img).diskCacheStrategy(DiskCacheStrategy.NONE).into(iconImg);
        iconImg.setVisibility(VISIBLE);
    }

    public void setCartNum(int num) {
        // Only zero hides the badge; any other value, negative included, is shown, e.g. 12 becomes
        // the text "12".
        if (num == 0) {
            cartNumText.setVisibility(GONE);
        } else {
            cartNumText.setVisibility(VISIBLE);
            cartNumText.setText("" + num);
        }
    }
}
