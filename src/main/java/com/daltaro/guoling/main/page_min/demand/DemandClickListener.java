/*
 * Debounced click handler for the purchase request screen, chosen by type. Type 0 validates the
 * form and submits it. Any other value opens a date picker whose selection is written to timeText
 * through DemandSelectCallback. Submission checks the fields in a fixed order and stops at the
 * first failure with a toast. When images have been picked, they are uploaded first and the
 * returned list becomes the post's pictures before the request itself is sent; otherwise the
 * request goes out with an empty picture list.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.DemanPost;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.util2.AppUtils;
import file.ListUtils;
import util.EditTextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DemandClickListener extends DebouncedClickListener {

    public final DemandAddActivity activity;

    /**
     * 0 submits; every other value opens the date picker.
     */
    public final int type;

    public DemandClickListener(DemandAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (type) {
            case 0:
                /**
                 * 提交
                 */
                {
                    // Required fields are checked in the order name, manufacturer, specification,
                    // expiry, quantity, price; the first missing or invalid one shows a toast and
                    // returns without sending any request.
                    DemanPost post = new DemanPost();
                    post.name = EditTextUtil.getText(activity.nameInput);
                    if (TextUtils.isEmpty(post.name)) {
                        CmToast.showLong(activity, "请输入药品名称");
                        return;
                    }
                    post.manufacturer = EditTextUtil.getText(activity.companyInput);
                    if (TextUtils.isEmpty(post.manufacturer)) {
                        CmToast.showLong(activity, "请输入厂家");
                        return;
                    }
                    post.specification = EditTextUtil.getText(activity.modelInput);
                    if (TextUtils.isEmpty(post.specification)) {
                        CmToast.showLong(activity, "请输入规格");
                        return;
                    }
                    // The expiry comes from timeText, which the date picker fills in yyyy-MM-dd
                    // form.
                    post.expirationTime = activity.timeText.getText().toString().trim();
                    if (TextUtils.isEmpty(post.expirationTime)) {
                        CmToast.showLong(activity, "请选择效期");
                        return;
                    }
                    if (TextUtils.isEmpty(activity.quantityInput.getText().toString().trim())) {
                        CmToast.showLong(activity, "请输入求购数量");
                        return;
                    }
                    // The check above only rules out empty input; text that is not a whole number
                    // is caught here and the user is asked for the quantity again.
                    try {
                        post.quantity = Integer.parseInt(activity.quantityInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        CmToast.showLong(activity, "请输入求购数量");
                        return;
                    }
                    // Zero and negative counts are rejected; for example "0" parses to 0 and fails
                    // here.
                    if (post.quantity < 1) {
                        CmToast.showLong(activity, "求购数量不能小于0");
                        return;
                    }
                    if (TextUtils.isEmpty(activity.priceInput.getText().toString().trim())) {
                        CmToast.showLong(activity, "请输入价格");
                        return;
                    }
                    try {
                        post.price = Double.parseDouble(activity.priceInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        CmToast.showLong(activity, "请输入价格");
                        return;
                    }
                    // Prices must be strictly positive: "0" and "0.00" both parse to 0.0 and are
                    // rejected.
                    if (post.price <= 0.0D) {
                        CmToast.showLong(activity, "价格不能小于0");
                        return;
                    }
                    post.leaveMessage = EditTextUtil.getText(activity.remarkInput);

                    // Only entries with a non-empty imgPath are turned into files; all other
                    // entries are left out of the upload.
                    ArrayList<File> postImages = new ArrayList<>();
                    for (int i = 0; i < activity.images.size(); i++) {
                        if (!TextUtils.isEmpty(((XImgsBean) activity.images.get(i)).imgPath)) {
                            postImages.add(new File(((XImgsBean) activity.images.get(i)).imgPath));
                        }
                    }
                    // The loading view is shown only on this upload path. The upload callback
                    // hides it on error, and DemandSubmitCallback hides it when the submit request
                    // finishes.
                    if (!ListUtils.isEmpty(postImages)) {
                        HttpParams params = new HttpParams();
                        params.put("type", 1);
                        params.putFileParams("image[]", postImages);
                        activity.showLoadingView();
                        // The upload sends type 1 and every file under the image[] field in one
                        // multipart request.
                        OKHttp.post(params, "https://www.shop.example//api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                            @Override
                            public void onError(Response<HttpRoot<List<String>>> response) {
                                super.onError(response);
                                activity.hideLoadingView();
                            }

                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                                // The server's list of uploaded pictures replaces the local paths
                                // before the post is turned into JSON and sent.
                                post.picture = (List) response.body().content;
                                OKHttp.post(JSONTools.toJSON(post), "https://www.shop.example//api/user/info/addProposal",
                                        new DemandSubmitCallback(activity, MyApp.instance));
                            }
                        });
                    } else {
                        // Without images, the request is sent at once with an empty picture list
                        // rather than null.
                        post.picture = new ArrayList<>();
                        OKHttp.post(JSONTools.toJSON(post), "https://www.shop.example//api/user/info/addProposal",
                                new DemandSubmitCallback(activity, MyApp.instance));
                    }
                }
                break;
            default:
                /**
                 * 选择时间
                 */
                {
                    // Hides the keyboard left open by the text inputs before the picker appears.
                    AppUtils.hideActivitySoftInput(activity);
                    // The callback wraps this listener, so the picked date is routed through
                    // DemandSelectCallback.b to activity.timeText.
                    h2.DatePickerBuilder start = new h2.DatePickerBuilder(activity, new DemandSelectCallback(this));
                    Calendar calendar = Calendar.getInstance();
                    start.a.d = calendar;
                    start.a.c = new boolean[]{true, true, true, false, false, false};
                    start.a.g = "年";
                    start.a.h = "月";
                    start.a.i = "日";
                    start.a.j = "时";
                    start.a.k = "分";
                    start.a.l = "秒";
                    h2.DatePickerBuilder pvTime = start;
                    pvTime.a().d();
                }
                break;
        }
    }
}
