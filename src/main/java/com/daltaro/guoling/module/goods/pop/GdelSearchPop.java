/*
 * Shows a shareable card for one goods item. The card has a QR code built from the item's id, its
 * first picture, its name, its specification and its formatted price, plus buttons that hand their
 * clicks to shared listener classes, told apart by an index. Creation data arrives as varargs and
 * is unpacked in iniCreateData; views are found in initView and listeners are attached in
 * initListener. initView reads goodsDetail, and initListener reads the views found in initView, so
 * each step depends on the one before it having run. requestStoragePermissions asks PermissionX
 * for external storage read and write access.
 */
package com.daltaro.guoling.module.goods.pop;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.GoodsDetail;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.permissionx.guolindev.PermissionX;

import app.map.AnimationBuilder;

import file.ListUtils;

import app.torraria.GoodsImageClickListener;
import app.torraria.GoodsSearchPopClickListener;

import permission.RequestReasonListener;

/**
 * 分享搜索商品
 */
public class GdelSearchPop extends BaseXPopup {

    public GdelSearchPop(Context context, int maxWidth, Object... dataItems) {
        super(context, maxWidth, dataItems);
    }

    /**
     * Index of the goods detail within the creation data, and also the index of the picture that
     * is shown.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView promoButton, shareRedPacketButton;
    public GoodsDetail goodsDetail;
    public int position;
    public ImageView clearButton;
    public ImageView goodsImage;
    public ImageView qrCodeImage;
    public TextView nameText;
    public TextView specText;
    public TextView priceText;
    public LinearLayout shareLayout;
    public TextView shareLinkButton;

    @Override
    public final void iniCreateData(Object... dataItems) {
        super.iniCreateData(dataItems);
        // Expects at least two items: a GoodsDetail first and an Integer second. A shorter array
        // or other types throws instead of falling back.
        goodsDetail = (GoodsDetail) dataItems[DEFAULT_VALUE];
        position = ((Integer) dataItems[1]).intValue();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The promo, red-packet and clear buttons share one listener class, and the second
        // argument picks the action. The share-link button gets its own listener class.
        promoButton.setOnClickListener(new GoodsSearchPopClickListener(this, 0));
        shareRedPacketButton.setOnClickListener(new GoodsSearchPopClickListener(this, 1));
        shareLinkButton.setOnClickListener(new GoodsImageClickListener(this));
        clearButton.setOnClickListener(new GoodsSearchPopClickListener(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_search_del;
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.pop_delse_clear);
        goodsImage = findViewById(R.id.pop_delse_img);
        qrCodeImage = findViewById(R.id.pop_delse_ewm);
        nameText = findViewById(R.id.pop_delse_name);
        specText = findViewById(R.id.pop_delse_gg);
        priceText = findViewById(R.id.pop_delse_price);
        promoButton = findViewById(R.id.pop_delse_cxc);
        shareRedPacketButton = findViewById(R.id.pop_delse_fxhb);
        shareLinkButton = findViewById(R.id.pop_delse_fxlj);
        shareLayout = findViewById(R.id.pop_delse_fxlyout);
        LinearLayout layout = findViewById(R.id.pop_delse_lyout);
        setWidthSize(layout, 0.75d);
        // The QR content is a fixed link prefix followed by the goods id, so an id of 42 gives the
        // prefix ending in 42. The bitmap is loaded through Glide using the application instance
        // rather than this popup's context.
        Bitmap qrBitmap = CommonUtils.createQrCode("https://www.shop.example/" + this.goodsDetail.getId());
        Glide.with(MyApp.instance).load(qrBitmap).into(qrCodeImage);
        // Only the first picture's watermark image is shown. With no pictures, the image view
        // keeps whatever the layout gives it.
        if (!ListUtils.isEmpty(this.goodsDetail.getPictures())) {
            ImageLoader.loadImageWithDefault(goodsImage, ((Goods.Img) this.goodsDetail.getPictures().get(DEFAULT_VALUE)).getWatermark());
        }
        nameText.setText(goodsDetail.getName());
        specText.setText(goodsDetail.getSpecification());
        priceText.setText(PriceFormatter.format(goodsDetail.getSellingPrice()));
    }

    public final void requestStoragePermissions() {
        // getContext() must be a FragmentActivity or the cast throws. The rationale shown for
        // denied permissions and the handling of the result are both delegated to listener objects
        // built with fixed codes.
        PermissionX.init((FragmentActivity) getContext())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new RequestReasonListener(8))
                .request(new AnimationBuilder(this, 15));
    }


}
