/*
 * Shows the goods description as HTML fetched for the goodsId in its arguments. onCreateView
 * inflates the layout only once and keeps rootView, so later replace calls reuse the same views.
 * onResume calls loadDetail every time. The requesting flag blocks overlapping requests, and it is
 * reset only on failure, so after one successful load later resumes do not fetch again.
 */
package com.daltaro.guoling.module.goods.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.GlideImageGetter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;

public class DetailFragment extends Fragment {

    public View rootView;
    public int goodsId;
    public DefaultLoadView loadView;
    public TextView infoView;

    public DetailFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // A missing key gives -1, and with no arguments bundle goodsId stays 0.
            goodsId = arguments.getInt("goodsId", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods_2, container, false);
            loadView = rootView.findViewById(R.id.v_load);
            infoView = rootView.findViewById(R.id.tv_info);
            ImageView iv_img = rootView.findViewById(R.id.iv_img);
            loadView.setLoadRefresh(new MultiTargetCallback(this, 8));
        }
        return rootView;
    }

    public int requesting;

    /**
     * synchronized together with the requesting check lets only one request start at a time.
     */
    public final synchronized void loadDetail() {
        if (requesting > 0) {
            return;
        }
        // This stays 1 after a successful load and is cleared only on the failure paths.
        requesting = 1;
        loadView.showLoad();
        CommonApi.buildGoodsSmsApi(goodsId, null).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                requesting = 0;
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
                loadView.showFaill();
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                // Only code 200 counts as success. Any other code is handled like a network
                // failure, which clears requesting so the next resume retries.
                if (responseData.getCode() == 200) {
                    loadView.showData();
                    String content = responseData.getContent();
                    final GlideImageGetter imageGetter = new GlideImageGetter();
                    // The getter is given infoView before fromHtml runs, so it holds the target
                    // view for the image tags in the content.
                    imageGetter.textView = infoView;
                    Html.ImageGetter imgGetter = imageGetter;
                    // With a null tag handler, Html.fromHtml ignores tags it does not know.
                    Html.TagHandler tagHandler = null;
                    Spanned span = Html.fromHtml(content, imgGetter, tagHandler);
                    infoView.setText(span);
                } else {
                    requesting = 0;
                    loadView.showFaill();
                    CmToast.showLong(getContext(), responseData.getMessage());
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadDetail();
    }
}
