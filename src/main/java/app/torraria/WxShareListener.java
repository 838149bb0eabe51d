/*
 * Receives the thumbnail bitmap loaded by GoodsImageClickListener and sends the goods to a WeChat
 * chat as a mini program card. The title, description and page path come from the popup's
 * goodsDetail. After the request is sent, the popup is hidden.
 */
package app.torraria;

import android.graphics.Bitmap;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxShareListener implements OnAppListener.OnViewChangeListener {
    public final GoodsImageClickListener parent;


    public WxShareListener(GoodsImageClickListener parent) {
        this.parent = parent;
    }


    @Override
    public final void onCallback(int code, Object... bean) {
        // bean[0] must be the loaded Bitmap, which becomes the card thumbnail.
        Bitmap bitmap = (Bitmap) bean[0];
        // For example, price 12.5, name "A", manufacturer "M" and spec "S" give "12.5元 A M(S)".
        String title = parent.pop.goodsDetail.getSellingPrice() + "元 "
                + parent.pop.goodsDetail.getName() + " "
                + parent.pop.goodsDetail.getManufacturerName()
                + "(" + parent.pop.goodsDetail.getSpecification() + ")";
        LogUtils.e("/activityPages/goodDetail?id=" + parent.pop.goodsDetail.getId());
        String description = parent.pop.goodsDetail.getManufacturerName() + "\n" + parent.pop.goodsDetail.getSpecification();
        String path = "/activityPages/goodDetail?id=" + parent.pop.goodsDetail.getId();
        // webpageUrl is the page WeChat opens when the mini program cannot be shown. It is keyed
        // by pop.position rather than by the goods id used in path.
        String webUrl = "https://share.example/#/sharePage?goodsId=" + parent.pop.position;
        String userName = "YOUR_MINI_PROGRAM_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(parent.pop.getContext(), "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        // The popup is hidden straight after sendReq, without waiting for WeChat's response.
        parent.pop.hide();
    }
}
