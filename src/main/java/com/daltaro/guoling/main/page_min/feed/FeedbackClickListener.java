/*
 * Validates the feedback form and sends it, or opens the feedback type picker, depending on the
 * mode given at construction. Submitting checks type, phone and content in that order, then either
 * posts the feedback as JSON right away or first uploads the chosen images, with
 * FeedbackUploadCallback posting the feedback after the upload. The form state is read from fields
 * of NewFeedbackActivity that its other listeners fill.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.common.FeedPost;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.ui.activits.pop.XXListPopup;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import file.ListUtils;
import util.EditTextUtil;

public final class FeedbackClickListener extends DebouncedClickListener {
    /**
     * Mode 0 submits the form; the activity passes 1 for the type row, and any value other than 0
     * opens the type list.
     */
    private final int mode;
    private final NewFeedbackActivity activity;

    public FeedbackClickListener(NewFeedbackActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        final NewFeedbackActivity _this = this.activity;
        switch (this.mode) {
            default:
                // The list is assigned and then pushed into the popup's adapter, so the rows show
                // the seven categories.
                XXListPopup xxPop = new XXListPopup(_this, 1);
                xxPop.list = Arrays.asList("商品相关", "物流状况", "客户服务", "优惠活动", "功能异常", "产品建议", "其他");
                xxPop.adapter.setNewData(xxPop.list);
                xxPop.show();
                break;
            case 0:
                // selectedType starts at -1 in the activity, so submitting is refused until a type
                // has been picked.
                if (_this.selectedType < 0) {
                    CmToast.showLong(_this, "请选择反馈类型");
                    return;
                }
                FeedPost feedback = new FeedPost();
                feedback.type = _this.selectedType;

                feedback.mobile = EditTextUtil.getText(_this.phoneInput);
                // Only emptiness is checked here; the phone number's format is not validated.
                if (TextUtils.isEmpty(feedback.mobile)) {
                    CmToast.showLong(_this, "请输入手机号");
                    return;
                }

                feedback.content = EditTextUtil.getText(_this.contentInput);
                if (TextUtils.isEmpty(feedback.content)) {
                    CmToast.showLong(_this, "请输入反馈内容");
                    return;
                }

                // Entries with an empty imgPath are skipped, so only entries that carry a path
                // become upload files.
                ArrayList<File> fileList = new ArrayList<>();
                for (int x = 0; x < _this.images.size(); x++) {
                    if (!TextUtils.isEmpty(((XImgsBean) _this.images.get(x)).imgPath)) {
                        fileList.add(new File(((XImgsBean) _this.images.get(x)).imgPath));
                    }
                }

                // upload the pictures first, then the feedback is sent from the upload callback
                if (!ListUtils.isEmpty(fileList)) {
                    // The loading view is shown only on the upload path; it is hidden by the
                    // upload callback's onError or by the submit callback's onFinish.
                    _this.showLoadingView();
                    HttpParams imagesHttpParams = new HttpParams();
                    imagesHttpParams.put("type", 3);
                    imagesHttpParams.putFileParams("image[]", fileList);
                    OKHttp.post(imagesHttpParams, "https://www.shop.example//api/common/uploadPicture", new FeedbackUploadCallback(_this, MyApp.instance, feedback));
                } else {
                    // With no images the list is set to empty here, because the upload callback,
                    // which would fill it, is not used on this path.
                    feedback.picture = new ArrayList<>();
                    OKHttp.post(JSONTools.toJSON(feedback), "https://www.shop.example//api/user/info/addFeedback", new FeedbackSubmitCallback(_this, MyApp.instance));
                }
                break;
        }

    }
}
