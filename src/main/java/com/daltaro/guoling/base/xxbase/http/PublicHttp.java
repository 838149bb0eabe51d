/*
 * A lazily created singleton that bundles the shared requests. Some go through OKHttp with
 * StringCallBack, others through CommonApi builders submitted with a RequestBack, and results
 * reach callers through listener codes or MyEvent events. initHttp runs at launch and initUserHttp
 * after login; both refresh the token header first, because later requests carry it. The only
 * instance state is the getUpUser call counter and its one pending listener.
 */
package com.daltaro.guoling.base.xxbase.http;

import android.app.Activity;
import android.content.Context;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.event.EventCode;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.CartRoot;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.invo_bean.InvoBean;
import com.daltaro.guoling.bean.min_bean.MinnData;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanItemBean;
import com.daltaro.guoling.bean.user_bean.ConfigBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.bean.user_bean.YwyUserInfoBean;
import com.daltaro.guoling.bean.vip_bean.VipBean;
import com.daltaro.guoling.bean.vip_bean.VipInfo;
import com.daltaro.guoling.bean.vip_bean.VipPopInfo;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.bean.ywy.BangItemBean;
import com.daltaro.guoling.bean.ywy.GaikuangBean;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;
import com.daltaro.guoling.main.page_min.invoice_manage.InvoMsgPop;
import com.daltaro.guoling.main.page_min.msg.MsgSummary;
import com.daltaro.guoling.main.page_min.vip.VipDataManager;
import com.daltaro.guoling.main.page_min.vip.pop.VipPurchasePop;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-wide requests whose results several screens share. Data that others read back later is
 * stored first (UserStore keys "User", "Config", "UserLevel", "VipBean"; VipDataManager.vipInfo),
 * then the listener is told. Codes passed to listeners: 1001 data / 101 failed (lists, VIP, user
 * levels), 17 user refreshed, 18 data / 19 done (invoice, messages), 20 upload done / 32 upload
 * failed, 24 data / 25 done (salesman rankings and records).
 */
public class PublicHttp {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * every thread.
     */
    private static volatile PublicHttp instance;

    /**
     * Told with 17 once, when the getUpUser request started just before it was set has stored the
     * fresh user; then let go.
     */
    private OnAppListener.OnViewChangeListener viewChangeListener;
    /** The number of the latest getUpUser request, and of the one the listener waits for. */
    private int upUserCalls, listenerCall;

    public static PublicHttp getInstance() {
        if (instance == null) {
            synchronized (PublicHttp.class) {
                if (instance == null) {
                    instance = new PublicHttp();
                }
            }
        }
        return instance;
    }

    /**
     * Ties the listener to the latest getUpUser call. For example, after the second getUpUser,
     * upUserCalls is 2, so listenerCall becomes 2 and only the reply to call 2 fires it, not those
     * to calls 1 or 3. Set it right after getUpUser, never before.
     */
    public PublicHttp setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.viewChangeListener = listener;
        listenerCall = upUserCalls;
        return this;
    }

    /**
     * Sets the token of the stored user as a header of every OkGo request; an empty token when
     * nobody is logged in.
     */
    private void upHeaders() {
        HttpHeaders headers = new HttpHeaders();
        // The token is read from UserStore at call time, so this must run again after every login
        // or token change.
        headers.put("token", UserStore.getToken());
        // addCommonHeaders affects OkGo requests made after it, which is why every entry point
        // calls upHeaders before requesting.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * At launch: request headers, the app config and the user levels (needed before login by
     * registration).
     */
    public void initHttp() {
        upHeaders();
        CommonApi.buildGetConfig().submit(new RequestBack<ResponseData<ConfigBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<ConfigBean> data) {
                // Only a 200 with content overwrites the stored config; any failure keeps the
                // previous one.
                if (data.getCode() == 200 && data.getContent() != null) {
                    SPUtils.put(MyApp.instance, "Config", JSONTools.toJSON(data.getContent()));
                }
            }

            @Override
            public void onFailed(ERR error) {
            }
        });
        // With a null listener, the levels are only stored.
        getQualType(null);
    }

    /**
     * When a logged-in user enters the main screen: headers with the new token, then the user, and
     * for a salesman the salesman info, for a shop the VIP data.
     */
    public void initUserHttp() {
        // Headers are refreshed before the login check, so a logged-out state also replaces any
        // earlier token.
        upHeaders();
        if (!UserStore.isLoggedIn()) return;
        getUpUser();
        // A salesman gets the salesman info; anyone else gets the VIP state and config. Messages
        // are fetched for both.
        if (UserStore.isSalesman()) {
            getYwyHomePage(null);
        } else {
            getVipInfo();
            getVipConfig(null);
        }
        getMsgHttp();
    }

    /**
     * Reloads the user with the current token and stores it; the event bus then gets 17, and so
     * does the listener set through setOnViewChangeListener right after this call.
     */
    public PublicHttp getUpUser() {
        // The number is taken before the request, so the callback can compare its own call with
        // listenerCall.
        final int call = ++upUserCalls;
        upHeaders();
        OKHttp.get(XHttpUrl.userInfo, new StringCallBack<HttpRoot<XUserBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XUserBean>> response) {
                // The event and the listener still fire when content is null; only the storing is
                // skipped.
                if (response.body().content != null) {
                    UserStore.saveUser(response.body().content);
                }
                // The bus event fires for every call, whether or not a listener is waiting.
                MyEvent.sendEvent(EventCode.UPUSER_OK);
                // Copied to a local and cleared before the callback, so it fires at most once,
                // even if the callback sets a new listener.
                OnAppListener.OnViewChangeListener listener = viewChangeListener;
                if (listener != null && call == listenerCall) {
                    viewChangeListener = null;
                    listener.onCallback(EventCode.UPUSER_OK);
                }
            }
        });
        return this;
    }

    /**
     * "Mine" page data of a shop: the user with manager and salesman contacts, stored as the user.
     */
    public void getHomePage(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.myHomePage, new StringCallBack<HttpRoot<XUserBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XUserBean>> response) {
                if (response.body().content != null) {
                    UserStore.saveUser(response.body().content);
                }
                // Sends the same code 17 as getUpUser, including when content was null.
                if (listener != null) listener.onCallback(EventCode.UPUSER_OK);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XUserBean>> response) {
                // A non-success reply and a transport error both give 101.
                if (listener != null) listener.onCallback(101);
            }

            @Override
            public void onError(Response<HttpRoot<XUserBean>> response) {
                if (listener != null) listener.onCallback(101);
            }
        });
    }

    /**
     * Counts and company bank info of the "mine" page (MinnData).
     */
    public void getMinnData(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.myHomePageApp, new StringCallBack<HttpRoot<MinnData>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<MinnData>> response) {
                // Only success is reported, possibly with null content; on failure, the listener
                // hears nothing.
                if (listener != null) listener.onCallback(1001, response.body().content);
            }
        });
    }

    /**
     * Salesman info, stored as ywy_user_info of the stored user.
     */
    public void getYwyHomePage(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.salesman_msg, new StringCallBack<HttpRoot<YwyUserInfoBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyUserInfoBean>> response) {
                if (response.body().content != null) {
                    // Patches the stored user instead of fetching a new one; this needs
                    // UserStore.getUser to return a user, which holds once someone is logged in.
                    XUserBean user = UserStore.getUser();
                    user.ywy_user_info = response.body().content;
                    // Written under "User" so the salesman info is saved together with the rest of
                    // the stored user.
                    SPUtils.put(MyApp.instance, "User", JSONTools.toJSON(user));
                }
                if (listener != null) listener.onCallback(EventCode.UPUSER_OK);
            }
        });
    }

    /**
     * The cart with its rebate info; rebateSource tells the server where the tip is shown.
     */
    public void getCartTip(int rebateSource, OnAppListener.OnHttpListener listener) {
        // The listener must not be null, since every reply path calls it.
        CommonApi.buildCartApi(new CartSiftBean(), rebateSource).submit(new RequestBack<ResponseData<CartRoot>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<CartRoot> data) {
                // A non-200 reply is reported as 101, even when content is present.
                if (data.getCode() == 200) {
                    listener.onCallback(1001, data.getContent());
                } else {
                    listener.onCallback(101);
                }
            }

            @Override
            public void onFailed(ERR error) {
                listener.onCallback(101);
            }
        });
    }

    /**
     * First page of the orders of one type; the listener gets 1001 with the list of OrderItem.
     */
    public void getOrderList(int type, OnAppListener.OnHttpListener listener) {
        CommonApi.buildOrderListApi(type, 0, 0).submit(new RequestBack<ResponseData<PageResult<OrderItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageResult<OrderItem>> data) {
                if (data.getCode() == 200 && data.getContent() != null) {
                    List<OrderItem> list = data.getContent().getData();
                    // A missing list becomes an empty one, so callers can iterate without a null
                    // check.
                    listener.onCallback(1001, list == null ? new ArrayList<OrderItem>() : list);
                } else {
                    listener.onCallback(101);
                }
            }

            @Override
            public void onFailed(ERR error) {
                listener.onCallback(101);
            }
        });
    }

    /**
     * The user's rank (stored as "VipBean"), then the welfare config the listener gets with 1001.
     */
    public void getVipConfig(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.userRank, new StringCallBack<HttpRoot<VipBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<VipBean>> response) {
                if (response.body().content != null) {
                    // Stored only on success; a failure keeps the previous "VipBean".
                    SPUtils.put(MyApp.instance, "VipBean", JSONTools.toJSON(response.body().content));
                }
            }

            @Override
            public void onFinish() {
                // The welfare request starts from onFinish, so it follows the rank request whether
                // that succeeded or failed. The listener therefore only ever hears about the
                // welfare config.
                CommonApi.buildWelConfig().submit(new RequestBack<ResponseData<WelfConfig>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<WelfConfig> data) {
                        // Without a listener, the reply is simply dropped.
                        if (listener == null) return;
                        if (data.getCode() == 200 && data.getContent() != null) {
                            listener.onCallback(1001, data.getContent());
                        } else {
                            listener.onCallback(101);
                        }
                    }

                    @Override
                    public void onFailed(ERR error) {
                        if (listener != null) listener.onCallback(101);
                    }
                });
            }
        });
    }

    /**
     * For callers that only need VipDataManager.vipInfo filled.
     */
    public void getVipInfo() {
        getVipInfo(null);
    }

    /**
     * Membership state, kept in VipDataManager.vipInfo before the listener gets 1001.
     */
    public void getVipInfo(OnAppListener.OnHttpListener listener) {
        CommonApi.buildVipTopInfo().submit(new RequestBack<ResponseData<VipInfo>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<VipInfo> data) {
                if (data.getCode() == 200 && data.getContent() != null) {
                    // Stored before the callback, so the listener and later readers see the same
                    // value; a failure keeps the previous vipInfo.
                    VipDataManager.getInstance().vipInfo = data.getContent();
                    if (listener != null) listener.onCallback(1001, data.getContent());
                } else if (listener != null) {
                    listener.onCallback(101);
                }
            }

            @Override
            public void onFailed(ERR error) {
                if (listener != null) listener.onCallback(101);
            }
        });
    }

    /**
     * Asks whether the membership offer is due; if so it pops up on the current screen.
     */
    public void getVipPop() {
        CommonApi.getVipPop().submit(new RequestBack<ResponseData<VipPopInfo>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<VipPopInfo> data) {
                // Nothing shows on a non-200 reply, missing content, or is_pop false.
                if (data.getCode() != 200 || data.getContent() == null || !data.getContent().is_pop) return;
                Activity activity = AppManager.getInstance().getCurrentActivity();
                // The reply can arrive after the screen has gone; a missing or finishing activity
                // cannot host the popup.
                if (activity == null || activity.isFinishing()) return;
                new VipPurchasePop(activity, BaseXPopup.BASE_POP_CENTER).show();
            }

            @Override
            public void onFailed(ERR error) {
            }
        });
    }

    /**
     * Unread message summary, posted on the event bus as 18 (MsgSummary), then 19.
     */
    public void getMsgHttp() {
        CommonApi.buildMsgCount().submit(new RequestBack<ResponseData<MsgSummary>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<MsgSummary> data) {
                if (data.getCode() == 200 && data.getContent() != null) {
                    // 18 is posted only on a 200 with content, and always before 19.
                    MyEvent.sendEvent(EventCode.PUB_HTTP_MSG, data.getContent());
                }
                // 19 goes out on success and on failure alike, so subscribers can always end their
                // loading state.
                MyEvent.sendEvent(EventCode.PUB_HTTP_END);
            }

            @Override
            public void onFailed(ERR error) {
                MyEvent.sendEvent(EventCode.PUB_HTTP_END);
            }
        });
    }

    /**
     * The saved invoice details: 18 with the InvoBean, then 19.
     */
    public void getInvoHttp(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.einvoice, new StringCallBack<HttpRoot<InvoBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<InvoBean>> response) {
                // The listener gets 18 even when content is null.
                listener.onCallback(EventCode.PUB_HTTP_MSG, response.body().content);
            }

            @Override
            public void onFinish() {
                // Sent from onFinish, so the listener gets 19 after success and after failure.
                listener.onCallback(EventCode.PUB_HTTP_END);
            }
        });
    }

    /**
     * Shows the saved invoice details in an InvoMsgPop (its error layout when there are none);
     * confirming it tells the listener.
     */
    public void getInvoPop(Context context, OnAppListener.OnViewChangeListener listener) {
        OKHttp.get(XHttpUrl.einvoice, new StringCallBack<HttpRoot<InvoBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<InvoBean>> response) {
                show(response.body().content);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<InvoBean>> response) {
                // Both failure paths still open the popup, passing null as its data.
                show(null);
            }

            @Override
            public void onError(Response<HttpRoot<InvoBean>> response) {
                show(null);
            }

            private void show(InvoBean bean) {
                // A non-Activity context skips the finishing check and is used as it is.
                if (context instanceof Activity && ((Activity) context).isFinishing()) return;
                InvoMsgPop pop = new InvoMsgPop(context, BaseXPopup.BASE_POP_CENTER, new Object[]{bean});
                // The listener is attached before show, so it is set before the user can confirm.
                pop.setOnViewChangeListener(listener);
                pop.show();
            }
        });
    }

    /**
     * The user levels (types), stored as "UserLevel"; the listener, if any, gets 1001 or 101.
     */
    public void getQualType(OnAppListener.OnHttpListener listener) {
        CommonApi.qualType().submit(new RequestBack<ResponseData<List<UserLevelBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<UserLevelBean>> data) {
                if (data.getCode() == 200 && data.getContent() != null) {
                    // Stored before the listener is told, so readers of "UserLevel" already see
                    // the new levels by then.
                    SPUtils.put(MyApp.instance, "UserLevel", JSONTools.toJSON(data.getContent()));
                    if (listener != null) listener.onCallback(1001, data.getContent());
                } else if (listener != null) {
                    listener.onCallback(101);
                }
            }

            @Override
            public void onFailed(ERR error) {
                if (listener != null) listener.onCallback(101);
            }
        });
    }

    /**
     * The qualification items each user level needs, keyed by level id: 1001 with the map, or 101.
     */
    public void getQualTypeDel(OnAppListener.OnHttpListener listener) {
        OKHttp.get(XHttpUrl.getNeedQualification, new StringCallBack<HttpRoot<HashMap<String, ArrayList<QualSanItemBean>>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, ArrayList<QualSanItemBean>>>> response) {
                HashMap<String, ArrayList<QualSanItemBean>> map = response.body().content;
                // A null map becomes an empty one, so callers can look up levels without a null
                // check.
                listener.onCallback(1001, map == null ? new HashMap<String, ArrayList<QualSanItemBean>>() : map);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, ArrayList<QualSanItemBean>>>> response) {
                listener.onCallback(101);
            }

            @Override
            public void onError(Response<HttpRoot<HashMap<String, ArrayList<QualSanItemBean>>>> response) {
                listener.onCallback(101);
            }
        });
    }

    /**
     * Uploads one image; 20 with its URL, or 32, then 19.
     */
    public void getImgUel(HttpParams params, OnAppListener.OnHttpListener listener) {
        OKHttp.post(params, XHttpUrl.uploadPicture, new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                List<String> urls = response.body().content;
                // An empty URL list counts as a failure: 32 instead of 20.
                if (urls == null || urls.isEmpty()) {
                    listener.onCallback(EventCode.PUB_HTTP_ERROR);
                } else {
                    // Only the first URL is passed on, even if the server returns several.
                    listener.onCallback(EventCode.PUB_HTTP_IMGS, urls.get(0));
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(EventCode.PUB_HTTP_ERROR);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(EventCode.PUB_HTTP_ERROR);
            }

            @Override
            public void onFinish() {
                // 19 follows either result, after 20 or 32.
                listener.onCallback(EventCode.PUB_HTTP_END);
            }
        });
    }

    /**
     * Uploads the images in params; 20 with the list of their URLs, or 32.
     */
    public void getImgUrlList(HttpParams params, OnAppListener.OnHttpListener listener) {
        OKHttp.post(params, XHttpUrl.uploadPicture, new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                List<String> urls = response.body().content;
                // Unlike getImgUel, no 19 is sent, and an empty or missing list is still reported
                // as success with an empty list.
                listener.onCallback(EventCode.PUB_HTTP_IMGS, urls == null ? new ArrayList<String>() : urls);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(EventCode.PUB_HTTP_ERROR);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(EventCode.PUB_HTTP_ERROR);
            }
        });
    }

    /**
     * Goods sales ranking: 24 with the list of BangItemBean, then 25.
     */
    public void getXiaoshoubang(PostSearchBean search, OnAppListener.OnHttpListener listener) {
        getBangList(XHttpUrl.goods_sale_list, search, listener);
    }

    /**
     * Sales ranking of the focus goods: 24 with the list of BangItemBean, then 25.
     */
    public void getZdxiaoshoubang(PostSearchBean search, OnAppListener.OnHttpListener listener) {
        // Same helper and reply shape as getXiaoshoubang; only the URL differs.
        getBangList(XHttpUrl.goods_sale_focus, search, listener);
    }

    /**
     * Customers' purchase ranking: 24 with a YwyBangRoot, then 25.
     */
    public void getGoumaibang(PostSearchBean search, OnAppListener.OnHttpListener listener) {
        getBangRoot(XHttpUrl.customer_buy_list, search, listener);
    }

    /**
     * Salesmen ranking with the user's own position: 24 with a YwyBangRoot, then 25.
     */
    public void getLangyabang(PostSearchBean search, OnAppListener.OnHttpListener listener) {
        // Same helper as getGoumaibang; only the URL differs.
        getBangRoot(XHttpUrl.lang_ya_list, search, listener);
    }

    /**
     * The salesman's own record between two dates: 24 with a GaikuangBean, then 25.
     */
    public void getMyZhanji(String start, String end, OnAppListener.OnHttpListener listener) {
        getRecord(XHttpUrl.my_record, start, end, listener);
    }

    /**
     * The team's record between two dates: 24 with a GaikuangBean, then 25.
     */
    public void getTuanduiJilu(String start, String end, OnAppListener.OnHttpListener listener) {
        getRecord(XHttpUrl.team_record, start, end, listener);
    }

    /**
     * On failure the listener gets only 25, with no 24 before it.
     */
    private void getBangList(String url, PostSearchBean search, OnAppListener.OnHttpListener listener) {
        OKHttp.get(searchParams(search), url, new StringCallBack<HttpRoot<List<BangItemBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<BangItemBean>>> response) {
                List<BangItemBean> list = response.body().content;
                // A null list becomes empty, so 24 always carries a list.
                listener.onCallback(EventCode.HTTP_OK, list == null ? new ArrayList<BangItemBean>() : list);
            }

            @Override
            public void onFinish() {
                listener.onCallback(EventCode.HTTP_FINISH);
            }
        });
    }

    private void getBangRoot(String url, PostSearchBean search, OnAppListener.OnHttpListener listener) {
        OKHttp.get(searchParams(search), url, new StringCallBack<HttpRoot<YwyBangRoot>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyBangRoot>> response) {
                YwyBangRoot root = response.body().content;
                // In the callback, root and its list are never null; for example, null content
                // yields an empty YwyBangRoot with an empty list.
                if (root == null) root = new YwyBangRoot();
                if (root.list == null) root.list = new ArrayList<>();
                listener.onCallback(EventCode.HTTP_OK, root);
            }

            @Override
            public void onFinish() {
                listener.onCallback(EventCode.HTTP_FINISH);
            }
        });
    }

    /**
     * Unlike the ranking helpers, 25 is sent from each result path rather than from onFinish, and
     * on success it comes right after 24.
     */
    private void getRecord(String url, String start, String end, OnAppListener.OnHttpListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start_time", start);
        // Dates are sent in whatever format the caller passes.
        params.put("end_time", end);
        OKHttp.get(params, url, new StringCallBack<HttpRoot<GaikuangBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GaikuangBean>> response) {
                // content may be null here; it is passed on as it is.
                listener.onCallback(EventCode.HTTP_OK, response.body().content);
                listener.onCallback(EventCode.HTTP_FINISH);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<GaikuangBean>> response) {
                listener.onCallback(EventCode.HTTP_FINISH);
            }

            @Override
            public void onError(Response<HttpRoot<GaikuangBean>> response) {
                listener.onCallback(EventCode.HTTP_FINISH);
            }
        });
    }

    /**
     * The search bean's public fields as request parameters (empty strings included, as the bean
     * intends).
     */
    private static HashMap<String, Object> searchParams(Object search) {
        HashMap<String, Object> params = new HashMap<>();
        // A null search sends the request with no parameters.
        if (search == null) return params;
        // getFields returns public fields, including inherited ones. Static ones are skipped, so
        // constants on the bean are never sent.
        for (Field field : search.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                Object value = field.get(search);
                // Null fields are left out, so they are not sent as parameters.
                if (value != null) params.put(field.getName(), value);
            } catch (IllegalAccessException ignored) {
            }
        }
        return params;
    }
}
