/*
 * Routes each click to one of thirty actions picked by an integer code, after casting a stored
 * target object to the type that code expects. The constructors fix both values, and
 * onNoDoubleClick reads them on every click and switches on the code. Codes 0 to 28 have their own
 * branches, and any other code falls to the default branch. The video cases (0 and 2) share state
 * through the VideoOverlayManager singleton rather than through the target. The other cases either
 * call a method on the target or start an activity from its context.
 */
package animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.CartZhInfoBean;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.vip_bean.VipImageInfo;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.main.page_cart.cart_emp.CartBottomFragment;
import com.daltaro.guoling.main.page_cart.cart_emp.CartEmpView;
import com.daltaro.guoling.main.page_cart.cart_view.CartAboveView;
import com.daltaro.guoling.main.page_cate.low_cate.CateLeftListView;
import com.daltaro.guoling.main.page_cate.low_cate.CateRightListView;
import com.daltaro.guoling.main.page_cate.new_cate.NCateRightListView;
import com.daltaro.guoling.main.page_home.diy_room.view.DiySearchView;
import com.daltaro.guoling.main.page_home.fanli_list.FanliCoudanListActivity;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;
import com.daltaro.guoling.main.page_home.goods_list.view.TitleCartView;
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView;
import com.daltaro.guoling.main.page_home.home.quee.HomeQueeActivity;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_home.home.z_tow_home.HomeTabsFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.tool.FloatView;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.daltaro.guoling.main.page_home.live_list.LiveListActivity;
import com.daltaro.guoling.main.page_home.wheel.view.WheelPopListView;
import com.daltaro.guoling.main.page_min.coupon_shop.pop.CoushopMsgPop;
import com.daltaro.guoling.main.page_min.coupon_shop.view.CoushopListButView;
import com.daltaro.guoling.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.daltaro.guoling.main.page_min.min.MinFragment;
import com.daltaro.guoling.main.page_min.signIn.PopSign;
import com.daltaro.guoling.main.page_min.signIn.del.PopDelSign;
import com.daltaro.guoling.main.page_min.signIn.del.SignInDelView;
import com.daltaro.guoling.main.page_min.vip.VipRightActivity;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.BeiwlSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.ui.activits.CartActivity;
import file.ListUtils;
import util.EditTextUtil;
import app.util2.AppUtils;

// Shared debounced click handler; "kind" selects the action performed on "target".
public final class ClickDispatcher extends DebouncedClickListener {

    /**
     * Action selector for onNoDoubleClick. Values 0 to 28 match an explicit case, and every other
     * value runs the default branch, which expects a DakaUserActivity target.
     */
    public final int kind;
    /**
     * Object the chosen action works on. Its runtime type must match the cast in the case that
     * kind selects, or the click throws ClassCastException.
     */
    public final Object  target;

    /**
     * Takes target first and kind second, with no check that the two agree.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Overrides the hook of DebouncedClickListener. It reads target once into t and branches on
     * kind.
     */
    @Override
    public final void onNoDoubleClick(View v) {
        Object t = target;
        switch (kind) {
            case 0: {
                // When the overlay manager has no videoInfo, the floating view is removed and the
                // manager released. Otherwise HorizontalPlayActivity is reopened from the float
                // view's context.
                FloatView fv = (FloatView) t;
                if (VideoOverlayManager.getInstance().videoInfo == null){
                    VideoOverlayManager.getInstance().removeFloatView();
                    VideoOverlayManager.getInstance().release();
                }else {
                    Context context = fv.getContext();
                    Intent intent = new Intent(context, HorizontalPlayActivity.class);
                    // The view's context need not be an Activity, and starting an activity from a
                    // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws an exception.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                
                break;
            }
            case 1:
                ((BaseLiveActivity) t).onBackPressed();
                break;
            case 2: {
                // Flips danmaku visibility, then reads the new state back to choose the icon. If
                // the comments are now shown, the open icon is set; if hidden, the closed icon.
                ImageView iv = (ImageView) t;
                VideoOverlayManager manager = VideoOverlayManager.getInstance();
                // init is called before videoView is dereferenced so that it is non-null when
                // SwitchDanmak runs.
                manager.init();
                manager.videoView.SwitchDanmak();
                // The singleton is fetched and init called again before IsShowDanmak, so the icon
                // reflects the state after SwitchDanmak.
                VideoOverlayManager current = VideoOverlayManager.getInstance();
                current.init();
                boolean p = current.videoView.IsShowDanmak();
                if (p){
                    iv.setImageResource(R.drawable.icon_live_play_dm_open);
                }else {
                    iv.setImageResource(R.drawable.icon_live_play_dm_close);
                }
                break;
            }
            case 3:
                // Cases 3 and 5 both start MainActivity with the arguments 0 and 0, using the
                // context of the fragment or view.
                MainActivity.start(((CartFragment) t).getContext(), 0, 0);
                break;
            case 4: {
                CartBottomFragment cb = (CartBottomFragment) t;
                // The page counter is zeroed before loadRecommend runs, and case 15 does the same
                // with page before loadGoods.
                cb.pageNumber = 0;
                cb.loadRecommend();
                break;
            }
            case 5:
                MainActivity.start(((CartEmpView) t).getContext(), 0, 0);
                break;

            case 6: {
                Context context = ((CartAboveView) t).getContext();
                EditTextUtil.start(context, FanliCoudanListActivity.class);
                break;
            }
            case 7:
                // Unlike most cases, the target here is a data bean, not a view, and it goes
                // straight to CartUtils.
                CartUtils.addDiscountGift((CartZhInfoBean) t);
                break;

            case 8:
                ((CateLeftListView) t).refreshLoading();
                break;
            case 9:
                ((CateRightListView) t).refreshLoading();
                break;
            case 10:
                ((NCateRightListView) t).refreshLoading();
                break;

            case 11:
                // Search cases 11, 12 and 27 pass the view to its static submitSearch, while case
                // 28 uses BeiwlSearchView.search.
                DiySearchView.submitSearch((DiySearchView) t);
                break;
            case 12:
                GoodsSearchView.submitSearch((GoodsSearchView) t);
                break;
            case 13:
                CartActivity.start(((TitleCartView) t).getContext());
                break;
            case 14: {
                HomeNewMarqueeView hv = (HomeNewMarqueeView) t;
                // An empty banner list makes the click do nothing. This guard also keeps the get
                // calls below from indexing into an empty list.
                if (!ListUtils.isEmpty(hv.banners)) {
                    
                    // The banner is the one at the marquee's displayed child index. For example,
                    // if child 2 is shown and banner 2 has target_type 4 and a null or empty url,
                    // HomeQueeActivity opens with that banner's adId. Any other banner goes to
                    // AppUtils.openBanner.
                    if (((HomeBanner) hv.banners.get(hv.marqueeView.getDisplayedChild())).target_type == 4 && TextUtils.isEmpty(((HomeBanner) hv.banners.get(hv.marqueeView.getDisplayedChild())).url)) {
                        Context context = hv.getContext();
                        int adId = ((HomeBanner) hv.banners.get(hv.marqueeView.getDisplayedChild())).adId;
                        Intent intent = new Intent(context, HomeQueeActivity.class);
                        intent.putExtra("adId", adId);
                        context.startActivity(intent);
                    }else {
                        AppUtils.openBanner(hv.getContext(), (HomeBanner) hv.banners.get(hv.marqueeView.getDisplayedChild()));
                    }
                }
                break;
            }
            case 15: {
                HomeButFragment hb = (HomeButFragment) t;
                hb.page = 0;
                hb.loadGoods();
                break;
            }
            case 16: {
                HomeFragment f = (HomeFragment) t;
                // The loading view shows while the ads reload.
                f.loadingView.setVisibility(View.VISIBLE);

                f.loadAds();
                break;
            }
            case 17: {
                HomeTabsFragment hf = (HomeTabsFragment) t;
                // As in case 16.
                hf.loadingView.setVisibility(View.VISIBLE);
                // The loading view is shown before loadAds runs.
                hf.loadAds();
                break;
            }
            case 18:
                ((LiveListActivity) t).onBackPressed();
                break;
            case 19:
                ((WheelPopListView) t).refreshLoading();
                break;

            case 20: {
                CoushopListButView cv = (CoushopListButView) t;
                // The popup gets mode 1 and a one-element array holding the view's messages.
                new CoushopMsgPop(cv.getContext(), 1, new Object[]{cv.messages}).show();
                break;
            }
            case 21:
                // The activity launches MeansActivity with the code 8.
                MeansActivity.launch((DuihuanCouponActivity) t, 8);
                break;
            case 22:
                // Opens order management with 0 as the second argument.
                OrderMangerActivity.start(((MinFragment) t).getContext(), 0);
                break;
            case 23:
                ((PopSign) t).hide();
                break;
            case 24:
                ((PopDelSign) t).hide();
                break;
            case 25:
                ((SignInDelView) t).hideView();
                break;
                
            case 26: {
                VipRightActivity vr = (VipRightActivity) t;
                VipImageInfo info = vr.imageInfo;
                // With no imageInfo loaded, the click is ignored. Otherwise its url opens through
                // openLinkByType with type 5.
                if (info != null){
                    AppUtils.openLinkByType(vr,5,info.url);
                }
            
                break;
            }
            
            case 27:
                ChooseSearchView.submitSearch((ChooseSearchView) t);
                break;
            case 28:
                BeiwlSearchView.search((BeiwlSearchView) t);
                break;
            default: {
                // Any kind outside 0 to 28 lands here. With no selected user the click does
                // nothing, and the activity stays open with no result set.
                DakaUserActivity ac = (DakaUserActivity) t;
                if (ac.selectedUser != null) {
                    Intent intent = new Intent();
                    intent.putExtra("DakaUserBean", ac.selectedUser);
                    // The caller receives the selected user under the "DakaUserBean" extra.
                    ac.setResult(Activity.RESULT_OK, intent);
                    ac.finish();
                }
                break;
            }


        }
    }

    /**
     * Builds the danmaku toggle, kind 2, for the given icon. The activity argument is not stored,
     * because case 2 reaches the player through VideoOverlayManager.
     */
    public ClickDispatcher(BaseLiveActivity a, ImageView iv) {
        this.kind     = 2;
        this.target = iv;
    }
}
