/*
 * Builds request descriptions for the shop's HTTP API and for a separate live-streaming host, with
 * one static factory per endpoint. Each factory creates a new CommonModel and gives it an HTTP
 * method, a URL, sometimes a JSON content type, and key/value parameters. It then returns the
 * model as a NetApi for the caller to send, and no state is kept between calls. Some factories
 * hand method, URL and a first key/value to EditTextUtil.initWithParam or initWithIntParam, and
 * pass int pairs through putIntParams. Many list endpoints take a zero-based page and send page +
 * 1; others forward the page unchanged.
 */
package com.daltaro.guoling.base.dao;

import util.EditTextUtil;

import android.text.TextUtils;

import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.bean.cart_bean.CartZhInfoBean;
import com.daltaro.guoling.bean.cart_bean.CheckGoods;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.bean.common.DemandData;
import com.daltaro.guoling.bean.min_bean.FeedbackBean;
import com.daltaro.guoling.bean.common.FlashGoods;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.place_bean.GiftPost;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyPost;
import com.daltaro.guoling.bean.ywy.regPost;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeQuery;
import com.daltaro.guoling.tools.CommonUtils;
import com.lornelio.xbase.qk.impi.NetApi;
import com.lornelio.xbase.qk.model.CommonModel;
import com.gardevan.live.bean.RedYuData;

import file.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every builder creates its own CommonModel, so a caller may add or change parameters on one
 * returned request without touching any other request built here.
 */
public class CommonApi {

	/**
	 * Asks for pageNumber 1 with a pageSize of 9999, so the whole advertisement video list is
	 * requested as a single page instead of being paged.
	 */
	public static NetApi buildLiveListApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/videoAdvertisement/list", 9999, "pageSize");
		netApi.put("pageNumber", 1);
		return netApi;
	}

	/**
	 * Home-page ad slots: clientType is fixed at 1 and pageName at index. buildPromotionAreaApi,
	 * buildGoodsDetailRecommendApi and newGetQixie reach the same goods byPage endpoint and differ
	 * only in pageName.
	 */
	public static NetApi buildIndexApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/ad/byPage", 1, "clientType");
		netApi.put("pageName", "index");
		return netApi;
	}

	/**
	 * Sends one picture under the key image[] with the caller's type forwarded unchanged.
	 * buildUpYwyImgApi posts to the same upload URL, but with type fixed at 4.
	 */
	public static NetApi buildUpImgApi(File file, int type) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/common/uploadPicture");
		netApi.put("image[]", file);
		netApi.put("type", type);
		return netApi;
	}

	public static NetApi buildUpYwyImgApi(File file) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/common/uploadPicture");
		netApi.put("image[]", file);
		netApi.put("type", 4);
		return netApi;
	}

	public static NetApi buildVersionApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/common/getAndroidAppInfo");
		return netApi;
	}

	/**
	 * Sends nothing but orderNumber to the cart addGoods endpoint. No goods list or quantities
	 * accompany it, so initWithParam's single pair is the whole body.
	 */
	public static NetApi buildOrderBuyApi(String orderNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/cart/addGoods", "orderNumber", orderNumber);
		return netApi;
	}

	public static NetApi buildViewDetailLogApi(int goodsId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/viewDetailLog", goodsId, "goodsId");
		return netApi;
	}

	/**
	 * Together with buildTabCart, one of the two GET builders here that also sets a JSON content
	 * type. It carries no parameters at all.
	 */
	public static NetApi buildGetBasketCount() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/getBasketCount");
		return netApi;
	}

	/**
	 * The caller's ChoiceGoods list goes into a JSON body under the key list. buildSubmitApi,
	 * getALlCouponAmount and buildgetCouponAmount send the same list shape, and buildPlaceApi
	 * sends it under cartParams.
	 */
	public static NetApi buildDellCartGoodsApi(List<ChoiceGoods> goods) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/delBasket");
		netApi.put("list", goods);
		return netApi;
	}

	/**
	 * Of the four buildAddCartApi overloads, this is the only one that sends price. number passes
	 * through CommonUtils.formatNumber, while price goes in as the raw double.
	 */
	public static NetApi buildAddCartApi(int goodsId, double number, int type, double price) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		netApi.put("type", type);
		netApi.put("price", price);
		netApi.put("number", CommonUtils.formatNumber(number));
		return netApi;
	}

	/**
	 * Same request as the overload above without price. The double quantity is still passed
	 * through CommonUtils.formatNumber rather than put directly.
	 */
	public static NetApi buildAddCartApi(int goodsId, double number, int type) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		netApi.put("type", type);
		netApi.put("number", CommonUtils.formatNumber(number));
		return netApi;
	}

	//秒杀子口
	public static NetApi buildAddCartSeckillApi(long goodsId, double number, int flash_sale_info_id) {
		// Unlike the addCart builders, this flash-sale endpoint uses snake_case keys and receives
		// quantity as the raw double without formatNumber. goodsId is a long here, while the other
		// add-to-cart builders take an int.
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/promotion/flashSale/addFlashSaleBasket");
		netApi.put("goods_id", goodsId);
		netApi.put("quantity", number);
		netApi.put("flash_sale_info_id", flash_sale_info_id);
		return netApi;
	}

	/**
	 * Int-quantity variant: putIntParams is given the pairs (type, "type") and (number, "number").
	 * The list of combination goods ids is attached under combination_goods_ids, which could also
	 * be empty.
	 */
	public static NetApi buildAddCartApi(int goodsId, int number, int type, List<String> combination_goods_ids) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		EditTextUtil.putIntParams(type, netApi, "type", number, "number");
		netApi.put("combination_goods_ids", combination_goods_ids);
		return netApi;
	}

	/**
	 * Adds the caller's liveId string to an otherwise normal int-quantity addCart request. The
	 * live host's own getliveaddCart builders send liveRoomId instead.
	 */
	public static NetApi buildAddCartApi(String  liveId,int goodsId, int number, int type) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		EditTextUtil.putIntParams(type, netApi, "type", number, "number");
		netApi.put("liveId", liveId);
		return netApi;
	}

	/**
	 * Same body as buildAddCartApi(int, double, int), with the formatted number, plus
	 * other_user_id taken unchanged from the caller.
	 */
	public static NetApi buildShopAddCartApi(int goodsId, double number, int type, String other_user_id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		netApi.put("type", type);
		netApi.put("number", CommonUtils.formatNumber(number));
		netApi.put("other_user_id", other_user_id);
		return netApi;
	}

	/**
	 * type is fixed at 10 here, and both number and price pass through formatNumber.
	 * buildAddCartApi(int, double, int, double), by contrast, sends price as the raw double.
	 */
	public static NetApi buildAddCartZhenpinApi(int goodsId, double number, double price) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addCart");
		netApi.put("goodsId", goodsId);
		netApi.put("type", 10);
		netApi.put("number", CommonUtils.formatNumber(number));
		netApi.put("price", CommonUtils.formatNumber(price));
		return netApi;
	}

	/**
	 * Builds exactly the same GET request as buildAccountBalanceApi, since both use the getAccount
	 * endpoint and send no parameters.
	 */
	public static NetApi buildBalanceMeansApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getAccount");
		return netApi;
	}

	/**
	 * Reads type, content and mobile straight from the bean's fields, so feedbackBean must be
	 * non-null. The pictures travel as a list of strings under picture, not as File objects as in
	 * the upload builders.
	 */
	public static NetApi buildAddFeedbackApi(FeedbackBean feedbackBean, List<String> imgs) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/info/addFeedback");
		netApi.put("type", feedbackBean.type);
		netApi.put("content", feedbackBean.content);
		netApi.put("mobile", feedbackBean.mobile);
		netApi.put("picture", imgs);
		return netApi;
	}

	/**
	 * The key goodsId carries the whole list of ids in one request, posted to addGoodsCart.
	 */
	public static NetApi buildCollectBuyApi(List<Integer> ids) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/goods/cart/addGoodsCart");
		netApi.put("goodsId", ids);
		return netApi;
	}

	/**
	 * Removes favourites for every id in the list, with type fixed at 1. buildGoodsCollectApi
	 * reaches the same delGoods URL with a caller-chosen type and a JSON content type.
	 */
	public static NetApi buildCollectDellApi(List<Integer> ids) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/goods/favorite/delGoods");
		netApi.put("ids", ids);
		netApi.put("type", 1);
		return netApi;
	}

	/**
	 * id goes in through initWithIntParam and level is added after it, so both travel as query
	 * parameters of the GET.
	 */
	public static NetApi buildCateLabelChild(int id, int level) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goodsCate/cateLabelChild", id, "id");
		netApi.put("level", level);
		return netApi;
	}

	public static NetApi buildMyInfoApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/info/myHomePage");
		return netApi;
	}

	/**
	 * pid is concatenated into the query string instead of being put as a parameter. For example,
	 * pid 0 ends the URL in district?pid=0& with the trailing ampersand kept.
	 */
	public static NetApi buildAddessApi(int pid) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/common/district?pid=" + pid + "&");
		return netApi;
	}

	/**
	 * Paged ledger: the caller's page is zero-based, so page 0 requests pageNumber 1 and page 2
	 * requests pageNumber 3, with pageSize fixed at 40. buildGoldCoinMeansApiTop reaches the
	 * matching getGoldCoin endpoint without paging.
	 */
	public static NetApi buildGoldCoinMeansApiBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getGoldCoinUse");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildGoldCoinMeansApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getGoldCoin");
		return netApi;
	}

	/**
	 * Same zero-based paging as the gold-coin ledger (page n sends pageNumber n + 1, 40 per page),
	 * against the credit-use endpoint. buildCreditMeansApiTop is its unpaged counterpart.
	 */
	public static NetApi buildCreditMeansApiBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getCreditUse");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildCreditMeansApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getCredit");
		return netApi;
	}

	/**
	 * Same paging convention, page + 1 with 40 rows per page, for the getVogueCoinItem ledger. Its
	 * summary comes from buildExplosiveApiTop.
	 */
	public static NetApi buildExplosiveApiBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getVogueCoinItem");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildExplosiveApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getVogueCoin");
		return netApi;
	}

	/**
	 * Member-points ledger with the same page + 1 and 40-per-page convention.
	 * buildMemberPointsMeansApiTop fetches the unpaged summary.
	 */
	public static NetApi buildMemberPointsMeansApiBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getMemberPointsUse");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildMemberPointsMeansApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getMemberPoints");
		return netApi;
	}

	/**
	 * The one-based page is appended to the path rather than sent as a parameter, so page 0 yields
	 * a URL ending in highQualityPointsAndItem/1.
	 */
	public static NetApi buildBoutiqueMeansApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//HighQualityPoints/highQualityPointsAndItem/" + (page + 1));
		return netApi;
	}

	/**
	 * Debit ledger paged like the others: page 0 becomes pageNumber 1, 40 rows per page.
	 */
	public static NetApi buildRechargeMeansApiBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getDebitUse");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildRechargeMeansApiTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getDebit");
		return netApi;
	}

	/**
	 * Posts phone through initWithParam and then adds the SMS code. It shares the password path
	 * with the mobileSendSms endpoint that buildBindCodeApi uses.
	 */
	public static NetApi buildBindCheckCodeApi(String phone, String code) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/password/mobileVerification", "phone", phone);
		netApi.put("code", code);
		return netApi;
	}

	/**
	 * Builds exactly the same request as buildBindCodeApi. The phone is sent as a one-element
	 * list, the same shape used by buildForgetPsdCodeApi, buildUpdatePsdCodeApi and
	 * buildRegistCodeApi.
	 */
	public static NetApi buildBindCode2Api(String phone) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/password/mobileSendSms");
		netApi.put("phone", Arrays.asList(phone));
		return netApi;
	}

	public static NetApi buildBindCodeApi(String phone) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/password/mobileSendSms");
		netApi.put("phone", Arrays.asList(phone));
		return netApi;
	}

	/**
	 * TextUtils.isEmpty is true for both null and an empty string, so in either case a fixed
	 * literal is sent in place of oldPhone. newPhone and code are put unchanged.
	 */
	public static NetApi buildBindPhoneApi(String oldPhone, String newPhone, String code) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/password/mobileChange");
		netApi.put("oldPhone", TextUtils.isEmpty(oldPhone) ? "未绑定" : oldPhone);
		netApi.put("newPhone", newPhone);
		netApi.put("code", code);
		return netApi;
	}


	/**
	 * Sends phone, the new password and the SMS code. It shares the password path with
	 * resetSendSms, which buildForgetPsdCodeApi posts to.
	 */
	public static NetApi buildForgetPsdApi(String phone, String code, String psd) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/password/verifyResetPassword", "phone", phone);
		netApi.put("password", psd);
		netApi.put("code", code);
		return netApi;
	}

	public static NetApi buildForgetPsdCodeApi(String phone) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/password/resetSendSms");
		netApi.put("phone", Arrays.asList(phone));
		return netApi;
	}

	/**
	 * Same three fields as buildForgetPsdApi but to modifyVerification, which shares its path with
	 * modifySendSms used by buildUpdatePsdCodeApi.
	 */
	public static NetApi buildUpdatePsdApi(String phone, String code, String psd) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/password/modifyVerification", "phone", phone);
		netApi.put("password", psd);
		netApi.put("code", code);
		return netApi;
	}

	public static NetApi buildUpdatePsdCodeApi(String phone) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/password/modifySendSms");
		netApi.put("phone", Arrays.asList(phone));
		return netApi;
	}

	public static NetApi buildCheckBindApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/password/findMobile");
		return netApi;
	}

	public static NetApi buildCheckZpApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/findCreditType");
		return netApi;
	}

	/**
	 * Both type and oldBasketType are filled from goods.getBasketType(), so the two keys always
	 * carry the same value. number is put as the raw double, without formatNumber, and the group
	 * purchase id comes from the goods object.
	 */
	public static NetApi buildUpdateCartGNumApi(CartGoods goods, double number) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/updateGoodsCart");
		netApi.put("type", goods.getBasketType());
		netApi.put("goodsId", goods.getId());
		netApi.put("number", number);
		netApi.put("oldBasketType", goods.getBasketType());
		netApi.put("group_purchase_sale_id", goods.getGroup_purchase_sale_id());
		return netApi;
	}

	public static NetApi buildAccountApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/multiple/members");
		return netApi;
	}

	public static NetApi buildAccountBalanceApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getAccount");
		return netApi;
	}

	/**
	 * The username is the only parameter, posted through initWithParam to changeMember.
	 */
	public static NetApi buildAccountChangeApi(String username) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/multiple/changeMember", "username", username);
		return netApi;
	}

	/**
	 * demandData must be non-null. expirationTime is read as a field, while the other values go
	 * through getters, and the pictures are a list of strings under picture.
	 */
	public static NetApi buildAddDemandApi(DemandData demandData, List<String> imgsList) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/info/addProposal");
		netApi.put("name", demandData.getName());
		netApi.put("specification", demandData.getSpecification());
		netApi.put("manufacturer", demandData.getManufacturer());
		netApi.put("leaveMessage", demandData.getLeaveMessage());
		netApi.put("price", demandData.getPrice());
		netApi.put("quantity", demandData.getQuantity());
		netApi.put("picture", imgsList);
		netApi.put("expirationTime", demandData.expirationTime);
		return netApi;
	}

	public static NetApi buildDemandListApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/info/myProposal");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	/**
	 * The amount is put as the raw double, and the second argument is sent under bankName,
	 * followed by accountNumber and accountName.
	 */
	public static NetApi buildCashApi(double money, String name, String accountNumber, String accountName) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/assets/withdrawCash");
		netApi.put("amount", money);
		netApi.put("bankName", name);
		netApi.put("accountNumber", accountNumber);
		netApi.put("accountName", accountName);
		return netApi;
	}

	/**
	 * Withdrawal records paged with page + 1 and a fixed pageSize of 40.
	 */
	public static NetApi buildCashRecdApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/assets/getWithdrawalRecordApp");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	/**
	 * Unlike most paged builders, this endpoint takes page and per_page: page 0 sends page 1 with
	 * per_page 40. The types list is sent whole under type.
	 */
	public static NetApi buildApiBut(int page, List<Integer> types) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/assets/useLog");
		netApi.put("type", types);
		netApi.put("per_page", 40);
		netApi.put("page", page + 1);
		return netApi;
	}

	/**
	 * Requests up to 9999 coupons in one page. putIntParams is given (page + 1, "pageNumber") and
	 * (type, "status"), so the type argument travels as status.
	 */
	public static NetApi buildCouponsApi(int type,int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/assets/getCoupon");
		netApi.put("pageSize", 9999);
		EditTextUtil.putIntParams(page + 1, netApi, "pageNumber", type, "status");
		return netApi;
	}

	public static NetApi buildRegularApi( int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/transaction/frequentPurchase");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	/**
	 * Like buildBoutiqueMeansApi, the page number goes in the path as page + 1 rather than as a
	 * parameter.
	 */
	public static NetApi buildRedPacketMeansApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//RedPacket/redPacketAndItem/" + (page + 1));
		return netApi;
	}

	public static NetApi buildRedPacketTop() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/assets/allAmount");
		return netApi;
	}

	/**
	 * Keys are page and per_page here, so page 0 sends page 1 with 40 per page.
	 */
	public static NetApi buildRedPacketBut(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/assets/getHongbao");
		netApi.put("page", page + 1);
		netApi.put("per_page", 40);
		return netApi;
	}

	/**
	 * goldCoins is sent as an int in a JSON body posted to the exchange endpoint.
	 */
	public static NetApi buildExchangeGoldCoinsApi( int goldCoins) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api//ExchangeGoldCoins/exchange");
		netApi.put("goldCoins", goldCoins);
		return netApi;
	}

	/**
	 * Asks for up to 1000 brands per page. putIntParams is given (page + 1, "pageNumber") and
	 * (1000, "pageSize").
	 */
	public static NetApi buildBrandAreaApi(
			String keyWords
			, int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/goods/brandArea/brandByCondition");

		netApi.put("keyWords", keyWords);
		EditTextUtil.putIntParams(page + 1, netApi, "pageNumber", 1000, "pageSize");
		return netApi;
	}

	/**
	 * page is forwarded unchanged here, so callers pass a one-based page, with 40 per page.
	 * buildIndexButApi hits the same endpoint with a fixed position.
	 */
	public static NetApi newBuildIndexButApi(String position, int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/ad/adIndexByPosition", "position", position);
		EditTextUtil.putIntParams(page, netApi, "pageNumber", 40, "pageSize");
		return netApi;
	}

	/**
	 * Fixed to a single record: position indexPopup, pageNumber 1 and pageSize 1.
	 */
	public static NetApi buildIndexButApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/ad/adIndexByPosition", "position", "indexPopup");
		netApi.put("pageNumber", 1);
		netApi.put("pageSize", 1);
		return netApi;
	}

	public static NetApi newBuildIndexApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/goods/ad/adIndexByApp");
		return netApi;
	}

	/**
	 * brandId travels under the key drugType and categoryId under isChoose, and isGift is always
	 * 0. isActivityPromotion collapses the flag to 0 or 1: an input of 1 sends 1, while 0, 2 or -1
	 * all send 0.
	 */
	public static NetApi buildActivitsPromotionApi(String keywords, int brandId, int categoryId, int activityPromotionPrice, int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/promotion/promotionActivity", "keywords", keywords);
		EditTextUtil.putIntParams(brandId, netApi, "drugType", categoryId, "isChoose");
		netApi.put("isGift", 0);
		netApi.put("pageNumber", pageNumber + 1);
		netApi.put("isActivityPromotion", activityPromotionPrice == 1 ? 1 : 0);
		return netApi;
	}

	/**
	 * isChoose goes in through initWithIntParam and cartType is sent as keyWords. Page 0 becomes
	 * pageNumber 1, with 40 per page.
	 */
	public static NetApi buildActivitsLadderApi(
			int isChoose,
			String cartType
			, int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/ladderPrice/searchList", isChoose, "isChoose");
		netApi.put("keyWords", cartType);
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", pageNumber+1);
		return netApi;
	}

	public static NetApi buildActivitsDepositApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/transaction/getRechargePackage");
		return netApi;
	}

	/**
	 * Both arguments are strings: activity goes under keywords and level under goodsId.
	 * buildActiivitsSeckillApi builds an identical request.
	 */
	public static NetApi buildActivitsSeckillApi(String activity, String level) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/flashSale/getGroupAndGoods", "keywords", activity);
		netApi.put("goodsId", level);
		return netApi;
	}

	/**
	 * The first argument is the zero-based page, so activity 0 sends pageNumber 1 with 40 per
	 * page. drugType and level are paired into drugType and discount.
	 */
	public static NetApi buildActivitsDiscountApi(
			int activity
			,int drugType
			,int level

	) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//promotion/discountActivityList");
		netApi.put("pageNumber", activity + 1);
		netApi.put("pageSize", 40);
		EditTextUtil.putIntParams(drugType, netApi, "drugType", level, "discount");
		return netApi;
	}

	public static NetApi buildActivitsCouponApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//CouponCollectionCenter/purchaseList");
		return netApi;
	}

	public static NetApi buildPromotionAreaApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/ad/byPage", 1, "clientType");
		netApi.put("pageName", "promotional");
		return netApi;
	}

	/**
	 * Unlike the goods byPage builders, this one uses the promotion ad path with pageName clinic
	 * and clientType 1.
	 */
	public static NetApi buildClinicAreaApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/ad/byPage", 1, "clientType");
		netApi.put("pageName", "clinic");
		return netApi;
	}

	/**
	 * pageNumber is forwarded as given with 5 entries per page, the same sizing as buildPackList
	 * and buildFullCombinationList.
	 */
	public static NetApi buildCombinationList(int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/promotion/combinationList", pageNumber, "pageNumber");
		netApi.put("pageSize", 5);
		return netApi;
	}

	public static NetApi buildPackList(int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/pack/list", pageNumber, "pageNumber");
		netApi.put("pageSize", 5);
		return netApi;
	}

	public static NetApi buildGoodsDetailRecommendApi(int goodsId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/ad/byPage", 1, "clientType");
		netApi.put("pageName", "detail");
		return netApi;
	}

	public static NetApi buildJalsaNiaApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/GoodsCate/clinicMenu");
		return netApi;
	}

	public static NetApi buildWxBindApi(String code) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/info/wxBind", "code", code);
		return netApi;
	}

	public static NetApi buildUnWxBindApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/info/wxUnbind");
		return netApi;
	}

	public static NetApi otherIndex() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/common/otherIndex");
		return netApi;
	}

	public static NetApi buildPromotionAreaCouponApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/CouponCollectionCenter/getCouponList");
		return netApi;
	}

	/**
	 * pageSize 40 is set first, then page and columnType go in as a pair. page is forwarded
	 * unchanged, and keywords is always the empty string.
	 */
	public static NetApi buildPromotionAreaApi1(int page, String pageType, int columnType) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/goodsInfo/listGoods", 40, "pageSize");
		EditTextUtil.putIntParams(page, netApi, "pageNumber", columnType, "columnType");
		netApi.put("pageType", pageType);
		netApi.put("keywords", "");
		return netApi;
	}

	public static NetApi buildGetConfig() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/common/getConfig");
		return netApi;
	}

	/**
	 * channel is fixed at 1 here and in buildPrize, buildIty and buildMy, while type or draw_id
	 * comes from the caller.
	 */
	public static NetApi buildDraw(int type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/draw", type, "type");
		netApi.put("channel", 1);
		return netApi;
	}

	public static NetApi buildPrize(int draw_id) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/draw/prize_draw", draw_id, "draw_id");
		netApi.put("channel", 1);
		return netApi;
	}

	public static NetApi buildIty(int draw_id) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/draw/award_publicity", draw_id, "draw_id");
		netApi.put("channel", 1);
		return netApi;
	}

	public static NetApi buildHongBaoRain() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//hongBaoRain");
		return netApi;
	}

	/**
	 * channel 1 goes in through initWithIntParam, then page is forwarded unchanged with 20 per
	 * page.
	 */
	public static NetApi buildMy(int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/draw/my_award", 1, "channel");
		EditTextUtil.putIntParams(page, netApi, "page", 20, "pageSize");
		return netApi;
	}

	/**
	 * With needTz true only inVogue=1 is added and goodsWords is never read, so it may be null in
	 * that case. With needTz false goodsWords must be non-null and supplies columnType and
	 * customizedLabel.
	 */
	public static NetApi buildGoodsList2Api(List<String> goodsIdList, boolean needTz, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/goods/goodsInfo/list");
		netApi.put("goodsIdList", goodsIdList);
		if (needTz) {
			netApi.put("inVogue", 1);

		} else {
			netApi.put("columnType", goodsWords.columnType);
			netApi.put("customizedLabel", goodsWords.customizedLabel);
		}
		return netApi;
	}

	/**
	 * When a clinic category is chosen (clinicCategoryId > 0), columnType is set to 0 on the
	 * caller's goodsWords before sending. The change stays on that object after the call and
	 * affects any later request built from it.
	 */
	public static NetApi buildGoodsList1Api(int page, GoodsWords goodsWords) {
		if (goodsWords.clinicCategoryId > 0) {
			goodsWords.columnType = 0;
		}
		CommonModel netApi = new CommonModel();
		// channelType is fixed at 2. The page is zero-based, so page 0 becomes pageNumber 1, with
		// 40 per page.
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/search/onCondition", 2, "channelType");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		netApi.put("columnType", goodsWords.columnType);
		netApi.put("searchType", goodsWords.searchType);
		netApi.put("keyWords", goodsWords.keyWords);
		netApi.put("sortType", goodsWords.sortType);
		netApi.put("sortOrder", goodsWords.sortOrder);
		netApi.put("brandId", goodsWords.brandId);
		netApi.put("manufacturer", goodsWords.manufacturer);
		netApi.put("preferential", goodsWords.preferential);
		netApi.put("specification", goodsWords.specification);
		netApi.put("dosageForm", goodsWords.dosageForm);
		netApi.put("containEphedra", goodsWords.containEphedra);
		// A negative pharmaCategoryId or newCategoryLabelId leaves its key out, while 0 is still
		// sent. customizedLabel and clinicCategoryId, further down, are added only when strictly
		// positive.
		if (goodsWords.pharmaCategoryId >= 0) {
			netApi.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
		}
		if (goodsWords.newCategoryLabelId >= 0) {
			netApi.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
		}
		netApi.put("specialSale", goodsWords.specialSale);
		netApi.put("label", goodsWords.label);
		netApi.put("chineseHerb", goodsWords.chineseHerb);
		netApi.put("categoryLabel", goodsWords.categoryLabel);
		if (goodsWords.customizedLabel > 0) {
			netApi.put("customizedLabel", goodsWords.customizedLabel);
		}
		if (goodsWords.clinicCategoryId > 0) {
			netApi.put("clinicCategoryId", goodsWords.clinicCategoryId);
		}
		return netApi;
	}

	/**
	 * Same request as buildGoodsList1Api except that page is forwarded unchanged, so passing 1
	 * here gives the pageNumber that buildGoodsList1Api sends for 0. It also resets columnType on
	 * the caller's object when clinicCategoryId > 0.
	 */
	public static NetApi buildGoodsList1Api2(int page, GoodsWords goodsWords) {
		if (goodsWords.clinicCategoryId > 0) {
			goodsWords.columnType = 0;
		}
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/search/onCondition", 2, "channelType");
		// putIntParams is given (40, "pageSize") and (page, "pageNumber").
		EditTextUtil.putIntParams(40, netApi, "pageSize", page, "pageNumber");
		netApi.put("columnType", goodsWords.columnType);
		netApi.put("searchType", goodsWords.searchType);
		netApi.put("keyWords", goodsWords.keyWords);
		netApi.put("sortType", goodsWords.sortType);
		netApi.put("sortOrder", goodsWords.sortOrder);
		netApi.put("brandId", goodsWords.brandId);
		netApi.put("manufacturer", goodsWords.manufacturer);
		netApi.put("preferential", goodsWords.preferential);
		netApi.put("specification", goodsWords.specification);
		netApi.put("dosageForm", goodsWords.dosageForm);
		netApi.put("containEphedra", goodsWords.containEphedra);
		if (goodsWords.pharmaCategoryId >= 0) {
			netApi.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
		}
		if (goodsWords.newCategoryLabelId >= 0) {
			netApi.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
		}
		netApi.put("specialSale", goodsWords.specialSale);
		netApi.put("label", goodsWords.label);
		netApi.put("chineseHerb", goodsWords.chineseHerb);
		netApi.put("categoryLabel", goodsWords.categoryLabel);
		if (goodsWords.customizedLabel > 0) {
			netApi.put("customizedLabel", goodsWords.customizedLabel);
		}
		if (goodsWords.clinicCategoryId > 0) {
			netApi.put("clinicCategoryId", goodsWords.clinicCategoryId);
		}
		return netApi;
	}

	public static NetApi buildGoodsDetailApi(int goodsId, String keyWorks, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/goodsInfo/detail", goodsId, "goodsId");

		return netApi;
	}

	/**
	 * A state of 1 picks the addGoods URL, and any other value picks delGoods. The single goodsId
	 * is wrapped as a one-element list under ids, matching the list the other overload sends.
	 */
	public static NetApi buildGoodsCollectApi(int goodsId, int state, int type, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		if (state == 1) {
			netApi.setUrl("https://www.shop.example//api/goods/favorite/addGoods");
		} else {
			netApi.setUrl("https://www.shop.example//api/goods/favorite/delGoods");
		}
		netApi.put("ids", Arrays.asList(goodsId));
		netApi.put("type", type);
		return netApi;
	}

	public static NetApi buildGoodsSmsApi(int goodsId, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/goodsInfo/instruction", goodsId, "id");

		return netApi;
	}

	public static NetApi buildBackground() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/background");
		return netApi;
	}

	/**
	 * orderNumber is set through initWithParam, then id is sent under orderId together with the
	 * raw payable amount, type and order_type.
	 */
	public static NetApi buildFuyou(String orderNumber, String id, double payableAmount, int type, int order_type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/pay/fuYouAppPay", "orderNumber", orderNumber);
		netApi.put("orderId", id);
		netApi.put("payableAmount", payableAmount);
		netApi.put("type", type);
		netApi.put("order_type", order_type);
		return netApi;
	}

	/**
	 * couponIds is sent whole under couponId. buildCouponreceiveApi posts the same shape for a
	 * single string id, and buildGetCoupon adds send_type 4.
	 */
	public static NetApi buildCouponReceiveAllApi(List<Integer> couponIds) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/getCoupon");
		netApi.put("couponId", couponIds);
		return netApi;
	}

	public static NetApi buildCouponTipsApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/notReceivedTips");
		return netApi;
	}

	public static NetApi buildCouponUnreceiveApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/coupon/notReceivedCoupon");
		return netApi;
	}

	/**
	 * Wraps the single id m in a new list so the body has the same shape as
	 * buildCouponReceiveAllApi.
	 */
	public static NetApi buildCouponreceiveApi(String m) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/getCoupon");
		List<String> couponIds = new ArrayList<>();
		couponIds.add(m);
		netApi.put("couponId", couponIds);
		return netApi;
	}

	public static NetApi buildCouponsApi(int pageNum) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/coupon/couponHomePage", 1000, "pageSize");
		netApi.put("pageNumber", 1);
		return netApi;
	}

	public static NetApi buildCouponPlaceTipsApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/orderNotReceivedTips");
		return netApi;
	}

	public static NetApi buildGetCoupon(List<Integer> ids) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/getCoupon");
		netApi.put("couponId", ids);
		netApi.put("send_type", 4);
		return netApi;
	}

	/**
	 * goodsWords.customizedLabel is sent as tag_id with 30 per page, and pageNumber is forwarded
	 * unchanged. goodsWords must be non-null.
	 */
	public static NetApi buildGetGoodsList(int pageNumber, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/autoGoodsList");
		EditTextUtil.putIntParams(goodsWords.customizedLabel, netApi, "tag_id", 30, "pageSize");
		netApi.put("pageNumber", pageNumber);
		netApi.put("keyWords", goodsWords.keyWords);
		return netApi;
	}

	public static NetApi buildGetMenus() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/getMenus");
		return netApi;
	}

	public static NetApi buildGetMenusById(String id) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/getMenusById", "groupId", id);
		return netApi;
	}

	/**
	 * spwName and keyWords are added only when non-empty, and TextUtils.isEmpty treats null as
	 * empty too, so a blank filter omits the key instead of sending an empty value. Paging is 30
	 * per page with pageNumber unchanged.
	 */
	public static NetApi buildGetTjGoodsList(int pageNumber, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/specialList");
		if (!TextUtils.isEmpty(goodsWords.spwName)) {
			netApi.put("SpecialType", goodsWords.spwName);
		}
		EditTextUtil.putIntParams(30, netApi, "pageSize", pageNumber, "pageNumber");
		if (!TextUtils.isEmpty(goodsWords.keyWords)) {
			netApi.put("keyWords", goodsWords.keyWords);
		}
		return netApi;
	}

	/**
	 * Same filtering and paging as buildGetTjGoodsList but against GiftList, with spwName sent as
	 * GiftType.
	 */
	public static NetApi buildGetMzGoodsList(int pageNumber, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/GiftList");
		if (!TextUtils.isEmpty(goodsWords.spwName)) {
			netApi.put("GiftType", goodsWords.spwName);
		}
		EditTextUtil.putIntParams(30, netApi, "pageSize", pageNumber, "pageNumber");
		if (!TextUtils.isEmpty(goodsWords.keyWords)) {
			netApi.put("keyWords", goodsWords.keyWords);
		}
		return netApi;
	}


	/**
	 * Positions 0, 1 and 2 each get their own tag name with the value 600, and any other position
	 * sets no tag. currentPos is still sent as searchType either way, and channelType is fixed at
	 * 2.
	 */
	public static NetApi buildHuntHintApi(int currentPos, String key) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		if (currentPos == 0) {
			netApi.setTag("huntHint0", 600L);
		} else if (currentPos == 1) {
			netApi.setTag("huntHint1", 600L);
		} else if (currentPos == 2) {
			netApi.setTag("huntHint2", 600L);
		}
		netApi.setUrl("https://www.shop.example//api/goods/search/suggest");
		netApi.put("channelType", 2);
		netApi.put("searchType", currentPos);
		netApi.put("keyWords", key);
		return netApi;
	}

	/**
	 * Both filters are fixed: channelType 1 and columnType 0.
	 */
	public static NetApi buildSpeApi() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/search/specification", 1, "channelType");
		netApi.put("columnType", 0);
		return netApi;
	}

	/**
	 * Sends the full goodsWords filter set, but unlike buildGoodsList1Api it sends customizedLabel
	 * even when 0 or negative. It has no channelType and neither reads nor changes
	 * clinicCategoryId.
	 */
	public static NetApi buildScreenCompany(GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/goods/search/manufacturers");
		netApi.put("columnType", goodsWords.columnType);
		netApi.put("searchType", goodsWords.searchType);
		netApi.put("keyWords", goodsWords.keyWords);
		netApi.put("sortType", goodsWords.sortType);
		netApi.put("sortOrder", goodsWords.sortOrder);
		netApi.put("brandId", goodsWords.brandId);
		netApi.put("manufacturer", goodsWords.manufacturer);
		netApi.put("preferential", goodsWords.preferential);
		netApi.put("specification", goodsWords.specification);
		netApi.put("dosageForm", goodsWords.dosageForm);
		netApi.put("containEphedra", goodsWords.containEphedra);
		if (goodsWords.pharmaCategoryId >= 0) {
			netApi.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
		}
		if (goodsWords.newCategoryLabelId >= 0) {
			netApi.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
		}
		netApi.put("specialSale", goodsWords.specialSale);
		netApi.put("label", goodsWords.label);
		netApi.put("chineseHerb", goodsWords.chineseHerb);
		netApi.put("categoryLabel", goodsWords.categoryLabel);
		netApi.put("customizedLabel", goodsWords.customizedLabel);
		return netApi;
	}

	/**
	 * Same filter body as buildScreenCompany, with channelType 2 added through initWithIntParam.
	 */
	public static NetApi buildScreenJXApi(GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/search/dosageForm", 2, "channelType");
		netApi.put("columnType", goodsWords.columnType);
		netApi.put("searchType", goodsWords.searchType);
		netApi.put("keyWords", goodsWords.keyWords);
		netApi.put("sortType", goodsWords.sortType);
		netApi.put("sortOrder", goodsWords.sortOrder);
		netApi.put("brandId", goodsWords.brandId);
		netApi.put("manufacturer", goodsWords.manufacturer);
		netApi.put("preferential", goodsWords.preferential);
		netApi.put("specification", goodsWords.specification);
		netApi.put("dosageForm", goodsWords.dosageForm);
		netApi.put("containEphedra", goodsWords.containEphedra);
		if (goodsWords.pharmaCategoryId >= 0) {
			netApi.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
		}
		if (goodsWords.newCategoryLabelId >= 0) {
			netApi.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
		}
		netApi.put("specialSale", goodsWords.specialSale);
		netApi.put("label", goodsWords.label);
		netApi.put("chineseHerb", goodsWords.chineseHerb);
		netApi.put("categoryLabel", goodsWords.categoryLabel);
		netApi.put("customizedLabel", goodsWords.customizedLabel);
		return netApi;
	}

	/**
	 * -1 for level or parentId leaves that key out. Any other value, including 0, is sent, with
	 * level under the key type.
	 */
	public static NetApi buildCateNewApi(int level, int parentId) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/GoodsCate/cateLabel");
		if (level != -1)
			netApi.put("type", level);
		if (parentId != -1)
			netApi.put("parentId", parentId);
		return netApi;
	}

	public static NetApi buildHotWordApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/goods/search/hotWords");
		return netApi;
	}

	public static NetApi buildCateApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/GoodsCate/staticMenu/app");
		return netApi;
	}

	/**
	 * postDiy must be non-null. pageNumber is forwarded unchanged with 30 per page, and keyWords
	 * and specialDistrictId come from postDiy.
	 */
	public static NetApi buildDiyGoodsList(int pageNumber, PostDiy postDiy) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/specialDistrictList", 30, "pageSize");
		netApi.put("pageNumber", pageNumber);
		netApi.put("keyWords", postDiy.keyWords);
		netApi.put("specialDistrictId", postDiy.specialDistrictId);
		return netApi;
	}

	public static NetApi buildDiyGoodsSearchList(PostDiy postDiy) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/specialDistrictChildList");
		netApi.put("specialDistrictId", postDiy.specialDistrictId);
		return netApi;
	}

	public static NetApi buildPersonalApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/info/contactInfo");
		return netApi;
	}

	/**
	 * Arguments are used by position: the first goes under contactNumber, the second under email
	 * and the third under qq.
	 */
	public static NetApi buildPersonalSaveApi(String connectName, String connectPhone, String mail) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/info/updateContact", "contactNumber", connectName);
		netApi.put("email", connectPhone);
		netApi.put("qq", mail);
		return netApi;
	}


	/**
	 * The CheckGoods list goes into a JSON body under list.
	 */
	public static NetApi buildUpdateSelect(List<CheckGoods> list) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/updateSelect");
		netApi.put("list", list);
		return netApi;
	}

	/**
	 * An action of 1 picks addGoods, and any other value picks delGoods. goodsId is already a list
	 * here, so several favourites change in one request.
	 */
	public static NetApi buildGoodsCollectApi(int action, int type, List<Integer> goodsId, GoodsWords goodsWords) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		if (action == 1) {
			netApi.setUrl("https://www.shop.example//api/goods/favorite/addGoods");
		} else {
			netApi.setUrl("https://www.shop.example//api/goods/favorite/delGoods");
		}
		netApi.put("type", type);
		netApi.put("ids", goodsId);
		return netApi;
	}

	/**
	 * Favourites paged with page + 1 and 40 per page.
	 */
	public static NetApi buildCollectListApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/info/myCollectionGoods");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildNoticeApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/message/systemMessage");
		netApi.put("pageNumber", page + 1);
		netApi.put("pageSize", 40);
		return netApi;
	}

	public static NetApi buildOrderDetailApi(String orderNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/transaction/getOrderItem", "orderNumber", orderNumber);
		return netApi;
	}

	public static NetApi buildUserPostApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/info/deliveryAddress");
		return netApi;
	}

	/**
	 * order goes under orderNumber and the picture references as a list under pictures.
	 */
	public static NetApi buildOrderReceiptApi(String order, List<String> files) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//Receipt/upload", "orderNumber", order);
		netApi.put("pictures", files);
		return netApi;
	}

	public static NetApi buildOrderGoodsApi(String orderNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/transaction/goods", "orderNumber", orderNumber);
		return netApi;
	}

	/**
	 * type and id are written into the query string directly, joined with double ampersands and
	 * ending in &&, instead of being put as parameters.
	 */
	public static NetApi buildSysMsgReadApi(String type, String id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/message/readSystemMessage?type=" + type + "&&id=" + id + "&&");
		return netApi;
	}

	/**
	 * timeout is 30 * 24 * 60 * 60 = 2,592,000, the number of seconds in 30 days.
	 */
	public static NetApi buildLoginApi(String name, String password) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/login/userLogin", "username", name);
		netApi.put("password", password);
		netApi.put("timeout", 30 * 24 * 60 * 60);
		return netApi;
	}

	/**
	 * Uses DELETE with the username appended as the last path segment.
	 */
	public static NetApi buildLogoutApi(String name) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.DELETE);
		netApi.setUrl("https://www.shop.example//api/user/login/logout/" + name);
		return netApi;
	}

	public static NetApi messageNotification() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/activity/message/messageNotification");
		return netApi;
	}

	public static NetApi buildLoginWxApi(String code) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/login/wxLogin", "code", code);
		return netApi;
	}

	/**
	 * When map is non-null, its openid, nickname, profilePicture and unionid are copied into the
	 * request, and a key missing from the map gives null from map.get. When map is null none of
	 * the four keys are added. channel is fixed at 1.
	 */
	public static NetApi buildLoginWxBindApi(String name, String password, Map<String, String> map) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/login/wxBind", "username", name);
		netApi.put("password", password);
		if (map != null) {
			netApi.put("openid", map.get("openid"));
			netApi.put("nickname", map.get("nickname"));
			netApi.put("profilePicture", map.get("profilePicture"));
			netApi.put("unionid", map.get("unionid"));
		}
		netApi.put("channel", 1);
		return netApi;
	}

	/**
	 * province is put directly, city and district go through putIntParams as a pair, and text is
	 * sent as address. The optional map is handled as in buildLoginWxBindApi, but no channel is
	 * added.
	 */
	public static NetApi buildRegistApi(String mobile, String username, String password, String name, String legalEntity, int province, int city, int district, String text, Map<String, String> map) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/register/userRegister", "username", username);
		netApi.put("mobile", mobile);
		netApi.put("password", password);
		netApi.put("legalEntity", legalEntity);
		netApi.put("name", name);
		netApi.put("province", province);
		EditTextUtil.putIntParams(city, netApi, "city", district, "district");
		netApi.put("address", text);
		if (map != null) {
			netApi.put("openid", map.get("openid"));
			netApi.put("nickname", map.get("nickname"));
			netApi.put("profilePicture", map.get("profilePicture"));
			netApi.put("unionid", map.get("unionid"));
		}
		return netApi;
	}

	public static NetApi buildUserApi(String name) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/login/find/" + name);
		return netApi;
	}

	public static NetApi buildRegistCodeApi(String phone) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/register/sendSms");
		netApi.put("phone", Arrays.asList(phone));
		return netApi;
	}

	public static NetApi buildWelConfig() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/pay/config", 0, "is_pc");
		return netApi;
	}

	public static NetApi buildRegistCodeCheckApi(String phone, String code) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/register/verification", "phone", phone);
		netApi.put("code", code);
		return netApi;
	}

	/**
	 * type goes in through initWithIntParam and state is sent as guarantee. Page 0 becomes
	 * pageNumber 1, with 40 per page.
	 */
	public static NetApi buildOrderListApi(int type, int state, int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/transaction/getGoodsOrderList", type, "type");
		netApi.put("guarantee", state);
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildOrderCancelApi(String orderNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/transaction/cancel", "orderNumber", orderNumber);
		return netApi;
	}

	public static NetApi buildOrderPeriodApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/account/getCreditOrders");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	/**
	 * deliveryType is sent twice: once as type, and once through putIntParams as paymentMethod,
	 * paired with activityDiscant under activityDiscount. token goes under referralCode, the goods
	 * under cartParams, and channel is fixed at 1.
	 */
	public static NetApi buildPlaceApi(
			List<ChoiceGoods> list,
			int invoiceFlag,
			int deliveryType,
			String msg, String token
			, int activityDiscant,
			List<GiftPost> giftPostList
	) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/user/order/submitOrder");
		netApi.put("cartParams", list);
		netApi.put("invoice", invoiceFlag);
		netApi.put("type", deliveryType);
		netApi.put("remark", msg);
		netApi.put("referralCode", token);
		netApi.put("channel", 1);
		EditTextUtil.putIntParams(deliveryType, netApi, "paymentMethod", activityDiscant, "activityDiscount");
		netApi.put("full_combination_gift_select", giftPostList);
		return netApi;
	}

	/**
	 * Uses the same keys as buildPlaceApi for payment method, activity discount and gift
	 * selection. The goods go under list instead of cartParams, and the request is posted to
	 * settleAccount.
	 */
	public static NetApi buildSubmitApi(List<ChoiceGoods> list, int deliveryType,
										int activityDiscant,
										List<GiftPost> giftPostList
	) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/settleAccount");
		netApi.put("paymentMethod", deliveryType);
		netApi.put("activityDiscount", activityDiscant);
		netApi.put("list", list);
		netApi.put("full_combination_gift_select", giftPostList);
		return netApi;
	}

	/**
	 * The orderId argument is sent under orderNumber, and money as the raw double under amount.
	 */
	public static NetApi buildOrderBalanceApi(String orderId, double money) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//DeductionAccount/deduction", "orderNumber", orderId);
		netApi.put("amount", money);
		return netApi;
	}

	/**
	 * The id argument is sent as orderId and the orderId argument as orderNumber, so callers must
	 * pass them in that order. channel is fixed at 2, and buildPayWxApi builds the same body for
	 * the other pay endpoint.
	 */
	public static NetApi buildPayZfbApi(String id, String orderId, double money, int order_type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/pay/aliPay", "orderId", id);
		netApi.put("payableAmount", money);
		netApi.put("orderNumber", orderId);
		netApi.put("channel", 2);
		netApi.put("order_type", order_type);
		return netApi;
	}

	public static NetApi buildPayWxApi(String id, String orderId, double money, int order_type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/pay/wechatPay", "orderId", id);
		netApi.put("payableAmount", money);
		netApi.put("orderNumber", orderId);
		netApi.put("channel", 2);
		netApi.put("order_type", order_type);
		return netApi;
	}


	/**
	 * Same key mapping as the pay builders: orderId goes under orderNumber and id under orderId,
	 * plus order_type.
	 */
	public static NetApi buildPayStatusApi(String id, String orderId, int order_type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/pay/paymentStatus", "orderNumber", orderId);
		netApi.put("orderId", id);
		netApi.put("order_type", order_type);
		return netApi;
	}

	/**
	 * The amount is put as the raw double under recharge_amount.
	 */
	public static NetApi buildRechargeOk(double money) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/recharge/order");
		netApi.put("recharge_amount", money);
		return netApi;
	}

	public static NetApi buildUserQualifyApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/qualification/getUserQualification");
		return netApi;
	}

	public static NetApi buildRechargePayState() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/recharge/pay/list");
		return netApi;
	}

	public static NetApi buildActiivitsSeckillApi(String activity1, String activity2) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/flashSale/getGroupAndGoods", "keywords", activity1);
		netApi.put("goodsId", activity2);
		return netApi;
	}

	public static NetApi buildQualifiedApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/qualification/getNeedQualification");
		return netApi;
	}

	public static NetApi buildQualifySureApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/qualification/confirm");
		return netApi;
	}

	/**
	 * The file goes under file and type under process.
	 */
	public static NetApi buildUpQualificationImgApi(int type, File file) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//Qualification/upLoadQualify");
		netApi.put("file", file);
		netApi.put("process", type);
		return netApi;
	}

	public static NetApi buildUpSignImgApi(File file) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//Contract/upload");
		netApi.put("file", file);
		return netApi;
	}

	/**
	 * The sponsor's id-card file and signature are always sent. The spouse file, spouse signature
	 * and marriage file are added only when non-empty, so null or an empty string omits the key.
	 */
	public static NetApi buildUpSignApi(String file, String color, String file1, String color1, String file2) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//Contract/edit", "contract_sponsor_id_card_file", file);
		netApi.put("contract_sponsor_sign", color);
		if (!TextUtils.isEmpty(file1)) {
			netApi.put("contract_sponsor_spouse_id_card_file", file1);
		}
		if (!TextUtils.isEmpty(color1)) {
			netApi.put("contract_sponsor_spouse_sign", color1);
		}
		if (!TextUtils.isEmpty(file2)) {
			netApi.put("contract_marriage_file", file2);
		}
		return netApi;
	}

	public static NetApi buildRelationAreaApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//CombinationSale/list");
		return netApi;
	}

	public static NetApi buildVipCombinationList() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/superMember/combinationList", 0, "is_pc");
		return netApi;
	}

	/**
	 * page is forwarded unchanged with 30 records per page, as in buildSuperMemberList.
	 */
	public static NetApi buildVipRecord(int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/superMember/vipRecord", page, "pageNumber");
		netApi.put("pageSize", 30);
		return netApi;
	}

	public static NetApi buildVipTopInfo() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/superMember/vipInfo", 0, "is_pc");
		return netApi;
	}

	public static NetApi buildSuperMemberList(int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/superMember/list", page, "pageNumber");
		netApi.put("pageSize", 30);
		return netApi;
	}


	/**
	 * Sorting comes in as strings: sortStatus under orderColumn, shrStatus under orderRule and
	 * packagingSpecification under keywords. clientType is fixed at 3, and page 0 becomes
	 * pageNumber 1.
	 */
	public static NetApi buildRelationDetailApi(String id, String sortStatus, String shrStatus, String packagingSpecification, int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//api/goods/listCombinationGoods", "combinationSaleId", id);
		netApi.put("orderColumn", sortStatus);
		netApi.put("orderRule", shrStatus);
		netApi.put("keywords", packagingSpecification);
		netApi.put("pageSize", 40);
		netApi.put("clientType", 3);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}


	public static NetApi buildrecharge() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/recharge/index");
		return netApi;
	}

	public static NetApi buildgetOrderLogistics(String orderNo) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.put("orderNo", orderNo);
		netApi.setUrl("https://www.shop.example//api/user/logistics");
		return netApi;
	}

	/**
	 * cartSiftBean must be non-null. Its keyword field is sent as keywords, next to goodsLabel and
	 * the caller's rebate_source.
	 */
	public static NetApi buildCartApi(CartSiftBean cartSiftBean, int rebate_source) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/goods/cart/getAllBasketApp");
		netApi.put("goodsLabel", cartSiftBean.goodsLabel);
		netApi.put("keywords", cartSiftBean.keyword);
		netApi.put("rebate_source", rebate_source);
		return netApi;
	}

	/**
	 * When postDiy.cties is non-empty, its first three entries are sent in order as province, city
	 * and district, so a non-empty list needs at least three elements. page is forwarded unchanged
	 * with 50 per page.
	 */
	public static NetApi chooseUserList(int page, PostDiy postDiy) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/common/userList", page, "page");
		netApi.put("pageSize", 50);
		netApi.put("keywords", postDiy.keyWords);
		if (!ListUtils.isEmpty(postDiy.cties)) {
			netApi.put("province", postDiy.cties.get(0));
			netApi.put("city", postDiy.cties.get(1));
			netApi.put("district", postDiy.cties.get(2));
		}
		return netApi;
	}

	public static NetApi buildGetUserQualification(int id) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/salesman/center/customer_qualifications_info", id, "clientid");
		return netApi;
	}

	/**
	 * type goes in first, then page is forwarded unchanged with 20 per page.
	 */
	public static NetApi commissionItem(int page, int type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api//salesman/commissionItem", type, "type");
		EditTextUtil.putIntParams(page, netApi, "pageNumber", 20, "pageSize");
		return netApi;
	}


	/**
	 * Arguments are used by position: the amount under commission, then bank_name, account_number
	 * and account_name.
	 */
	public static NetApi commissionCash(double account_money, String phone, String content, String phone_remarks) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/salesman/commissionCash");
		netApi.put("commission", account_money);
		netApi.put("bank_name", phone);
		netApi.put("account_number", content);
		netApi.put("account_name", phone_remarks);
		return netApi;
	}

	/**
	 * q must be non-null, and its four fields are copied as they are under the same names.
	 */
	public static NetApi buildSubmitQualification(QualYwyPost q) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/salesman/center/customer_qualifications_submit");
		netApi.put("userType", q.userType);
		netApi.put("applicantInformation", q.applicantInformation);
		netApi.put("certificates", q.certificates);
		netApi.put("clientid", q.clientid);
		return netApi;
	}

	/**
	 * Filters are copied from the query object under the short keys this endpoint receives:
	 * status, up, name, p, c and d. areaId and page go in as a pair through putIntParams, with 20
	 * per page.
	 */
	public static NetApi buildQualUserList(DaikeQuery post, int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/salesman/center/customer_qualifications_list");
		netApi.put("status", post.statusType);
		netApi.put("up", post.uploadType);
		netApi.put("name", post.keyword);
		netApi.put("p", post.provinceId);
		netApi.put("c", post.cityId);
		EditTextUtil.putIntParams(post.areaId, netApi, "d", page, "page");
		netApi.put("pageSize", 20);
		return netApi;
	}

	/**
	 * post must be non-null. Nine fields are copied from it, and channel is fixed at 1.
	 */
	public static NetApi buildUserRegister(regPost post) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/register/userRegisterByYwy");
		netApi.put("type", post.type);
		netApi.put("username", post.username);
		netApi.put("mobile", post.mobile);
		netApi.put("password", post.password);
		netApi.put("business_name", post.business_name);
		netApi.put("province", post.province);
		netApi.put("city", post.city);
		netApi.put("district", post.district);
		netApi.put("address", post.address);
		netApi.put("channel", 1);
		return netApi;
	}

	public static NetApi buildBrowse(String goodsId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/browse", "goodsId", goodsId);
		return netApi;
	}


	public static NetApi buildComfirmGet(String orderId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/order/comfirmGet", "order_id", orderId);
		return netApi;
	}

	public static NetApi buildgetPayImg(String orderId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/order/getPayImg", "order_id", orderId);
		return netApi;
	}

	/**
	 * id goes in as combinationId, and pageNumber is forwarded unchanged with 40 per page.
	 */
	public static NetApi buildCombinationGoodsList(int id, String keyWord, int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/combinations/info", id, "combinationId");
		netApi.put("keyWords", keyWord);
		netApi.put("pageNumber", pageNumber);
		netApi.put("pageSize", 40);
		return netApi;
	}

	public static NetApi buildCouponPackageOk(int couponId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/couponPackage/order", couponId, "id");
		return netApi;
	}

	/**
	 * cartFullBean.getGiftPool() must be non-null, since its openStatus field is read directly
	 * into status.
	 */
	public static NetApi cartOpen(CartItem cartFullBean) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/combinations/open");
		netApi.put("combinationId", cartFullBean.getCombinationId());
		netApi.put("status", cartFullBean.getGiftPool().openStatus);
		return netApi;
	}

	public static NetApi couponPackageList() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/couponPackage/index");
		return netApi;
	}

	public static NetApi getCouponPackageOrderList() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/transaction/getCouponPackageOrderList");
		return netApi;
	}

	/**
	 * The startTime argument is sent under the key keyword.
	 */
	public static NetApi buildgroupPurchaseTime(String startTime) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/groupPurchase/listActivityNew", "keyword", startTime);

		return netApi;
	}

	public static NetApi buildcheckBind() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//checkBind");
		return netApi;
	}

	public static NetApi buildzjAppPay(String orderId, int payType) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/pay/bestPayAli");
		netApi.put("orderNumber", orderId);
		netApi.put("payType", payType);

		return netApi;
	}

	public static NetApi getKeyword() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/getKeyword", 0, "is_pc");
		return netApi;
	}


	public static NetApi unionpay(String id, int pay_type) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/pay/unionpay");
		netApi.put("orderId", id);
		netApi.put("pay_type", pay_type);

		return netApi;
	}

	/**
	 * currentIndex is forwarded unchanged as page, with 20 per page.
	 */
	public static NetApi getRechargeOrderList(int currentIndex) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.put("page", currentIndex);
		netApi.put("pageSize", 20);

		netApi.setUrl("https://www.shop.example//api/user/transaction/getRechargeOrderList");
		return netApi;

	}

	/**
	 * This and the following live builders, down to getYuGrab, send requests to the separate live
	 * host rather than the shop host.
	 */
	public static NetApi getliveinfo(String liveid) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/live/info", "room_id", liveid);
		return netApi;

	}

	/**
	 * The list of goods ids goes under goodsId, with the room id sent as liveRoomId.
	 */
	public static NetApi getgoodsquantitylist(String room_id, List<String> list) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://live.shop.example/api/addons/live/goods/quantity", "liveRoomId", room_id);
		netApi.put("goodsId", list);
		return netApi;

	}


	public static NetApi getgoodslist(String room_id) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/goods/list", "liveRoomId", room_id);
		return netApi;

	}

	/**
	 * All values are strings. The five-argument overload sends the same four keys and adds number
	 * alongside quantity.
	 */
	public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId) {

		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://live.shop.example/api/addons/live/goods/addCart", "id", id);
		netApi.put("liveRoomId", liveRoomId);
		netApi.put("quantity", quantity);
		netApi.put("goodsId", goodsId);
		return netApi;

	}

	public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId, String number) {

		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://live.shop.example/api/addons/live/goods/addCart", "id", id);
		netApi.put("liveRoomId", liveRoomId);
		netApi.put("quantity", quantity);
		netApi.put("goodsId", goodsId);
		netApi.put("number", number);
		return netApi;

	}

	public static NetApi getRecommendApi(String live_id) {

		CommonModel netApi = new CommonModel();

		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/goods/recommend", "liveRoomId", live_id);
		return netApi;

	}

	/**
	 * Asks for up to 1000 rows on page 1 of the live list. getreplaylist does the same for
	 * replays.
	 */
	public static NetApi getlivelist() {

		CommonModel netApi = new CommonModel();

		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/live/list", 1, "page");
		netApi.put("rows", 1000);
		return netApi;

	}

	public static NetApi getreplaylist() {

		CommonModel netApi = new CommonModel();

		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/replay/list", 1, "page");
		netApi.put("rows", 1000);
		return netApi;

	}

	/**
	 * GET with the packet id as live_packet_id and the room as live_id.
	 */
	public static NetApi getGrab(String id, String liveId) {

		CommonModel netApi = new CommonModel();

		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://live.shop.example/api/addons/live/redPacket/grab", "live_packet_id", id);
		netApi.put("live_id", liveId);
		return netApi;

	}

	/**
	 * data.redRain must be non-null. Its count is sent as clicks, together with its packet id and
	 * type.
	 */
	public static NetApi getYuGrab(RedYuData data, String liveId) {

		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);

		netApi.setUrl("https://live.shop.example/api/addons/live/redRain/grab");
		netApi.put("live_packet_id", data.redRain.live_packet_id);
		netApi.put("live_id", liveId);
		netApi.put("type", data.redRain.type);
		netApi.put("clicks", data.redRain.count);
		return netApi;

	}

	public static NetApi getSuperMemberBanner() {

		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/superMember/banner", 1, "clientType");
		return netApi;

	}

	public static NetApi getVipPop() {

		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/superMember/getPop");
		return netApi;

	}

	/**
	 * pageNumber is forwarded unchanged with 20 per page, as in buildgoldenBeanWithdrawalDetail.
	 */
	public static NetApi buildgoldenBeanDetails(int pageNumber) {

		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//statistics/goldenBeanDetails", pageNumber, "pageNumber");
		netApi.put("pageSize", 20);
		return netApi;

	}

	public static NetApi buildgoldenBeanWithdrawalDetail(int pageNumber) {

		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//statistics/goldenBeanWithdrawalDetail", pageNumber, "pageNumber");
		netApi.put("pageSize", 20);
		return netApi;

	}

	/**
	 * Sends the same list shape as buildgetCouponAmount, and the two differ only in the endpoint.
	 */
	public static NetApi getALlCouponAmount(List<ChoiceGoods> list) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/getALlCouponAmount");
		netApi.put("list", list);
		return netApi;
	}

	public static NetApi buildgetCouponAmount(List<ChoiceGoods> list) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/getCouponAmount");
		netApi.put("list", list);
		return netApi;
	}

	public static NetApi activityGoodsList(int type) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/goods/activityGoodsList", type, "type");
		return netApi;
	}

	/**
	 * bean must be non-null, and seven of its fields are copied into a JSON body under their own
	 * names.
	 */
	public static NetApi addDiscountGift(CartZhInfoBean bean) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/combinations/addDiscountGift");
		netApi.put("combinationId", bean.combinationId);
		netApi.put("discountId", bean.discountId);
		netApi.put("goodsId", bean.goodsId);
		netApi.put("discountType", bean.discountType);
		netApi.put("name", bean.name);
		netApi.put("number", bean.number);
		netApi.put("giftPrice", bean.giftPrice);
		return netApi;
	}

	/**
	 * Same parameters as buildIty, draw_id plus channel 1, but under the red-envelope-rain path.
	 */
	public static NetApi award_publicity(int drawId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/hongBaoRain/award_publicity", drawId, "draw_id");
		netApi.put("channel", 1);
		return netApi;
	}

	public static NetApi buildAdContent(int adId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/ad/adContent", adId, "adId");
		return netApi;
	}

	/**
	 * clientType is fixed at 1 here. The two-argument overload takes clientType from the caller
	 * and otherwise builds the same request.
	 */
	public static NetApi buildAdvApi(String pageName) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api//promotion/ad/byPage", 1, "clientType");
		netApi.put("pageName", pageName);
		return netApi;
	}

	/**
	 * id and level are strings. pageNumber is forwarded unchanged with 40 per page.
	 */
	public static NetApi buildAppIndexMenu(String id, String level, int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goodsCate/appIndexMenu", "id", id);
		netApi.put("level", level);
		netApi.put("pageNumber", pageNumber);
		netApi.put("pageSize", 40);
		return netApi;
	}

	/**
	 * channel is the string "1" here and in buildBuyDepositApi, while most other builders put the
	 * int 1.
	 */
	public static NetApi buildBuyCouponApi(int id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api//placeOrder/buyCoupons");
		netApi.put("id", id);
		netApi.put("channel", "1");
		return netApi;
	}

	public static NetApi buildBuyDepositApi(int id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api//placeOrder/submitPrepaid");
		netApi.put("id", id);
		netApi.put("channel", "1");
		return netApi;
	}

	public static NetApi buildCardApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/common/zz");
		return netApi;
	}

	public static NetApi buildContractInfoApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//Contract/getContract");
		return netApi;
	}

	public static NetApi buildCouponGoodsList(int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/CouponGoodsList", pageNumber, "pageNumber");
		netApi.put("pageSize", 20);
		return netApi;
	}

	/**
	 * The page number goes in the path as page + 1, so page 0 ends the URL in creditAndItem/1.
	 */
	public static NetApi buildCreditMeansApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//Credit/creditAndItem/" + (page + 1));
		return netApi;
	}

	public static NetApi buildExchangeCoupon(int couponId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/person/exchange/exchangeCoupon", couponId, "couponId");
		return netApi;
	}

	/**
	 * putIntParams is given (pageNumber, "pageNumber") and (40, "pageSize"), so the page is
	 * forwarded unchanged.
	 */
	public static NetApi buildFullCombinationInfo(int id, int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/fullCombinationInfo", id, "id");
		EditTextUtil.putIntParams(pageNumber, netApi, "pageNumber", 40, "pageSize");
		return netApi;
	}

	public static NetApi buildFullCombinationList(int pageNumber) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/fullCombinationList", pageNumber, "pageNumber");
		netApi.put("pageSize", 5);
		return netApi;
	}

	public static NetApi buildInvalid() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/login/invalid");
		return netApi;
	}

	/**
	 * number is put as the raw double, next to the int group_purchase_goods_id.
	 */
	public static NetApi buildJoinGroup(int groupPurchaseGoodsId, double number) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/groupPurchase/joinGroup");
		netApi.put("number", number);
		netApi.put("group_purchase_goods_id", groupPurchaseGoodsId);
		return netApi;
	}

	/**
	 * page is forwarded unchanged. putIntParams is given (30, "page_size") and (id, "id"), and
	 * keyword is added last.
	 */
	public static NetApi buildListGoodsNew(int page, int id, String keyword) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/groupPurchase/listGoodsNew", page, "page");
		EditTextUtil.putIntParams(30, netApi, "page_size", id, "id");
		netApi.put("keyword", keyword);
		return netApi;
	}

	/**
	 * Page 0 becomes pageNumber 1, with 200 per page.
	 */
	public static NetApi buildLiveGoods(String roomId, int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//client/goods/query");
		netApi.put("roomId", roomId);
		EditTextUtil.putIntParams(page + 1, netApi, "pageNumber", 200, "pageSize");
		return netApi;
	}

	/**
	 * An action of 1 picks the in path, and any other value picks out. roomId is appended to the
	 * path in both cases.
	 */
	public static NetApi buildLiveInOut(int action, String roomId) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		if (action == 1) {
			netApi.setUrl("https://www.shop.example//api//client/liveRoom/in/" + roomId);
		} else {
			netApi.setUrl("https://www.shop.example//api//client/liveRoom/out/" + roomId);
		}
		return netApi;
	}

	/**
	 * The URL comes entirely from the caller. Because of "" + url, a null url becomes the text
	 * null instead of a null reference.
	 */
	public static NetApi buildLiveKeyWord(String url) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("" + url);
		return netApi;
	}

	public static NetApi buildLiveKeyWordVersion() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//client/liveRoom/sensitive/addressQuery");
		return netApi;
	}

	public static NetApi buildLiveRandomName() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//client/liveRoom/get/nickName");
		return netApi;
	}

	/**
	 * "" + nickname likewise turns a null nickname into the text null.
	 */
	public static NetApi buildLiveRedContent(int redPackId, String nickname) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api//client/liveRoom/redPack/get/");
		netApi.put("redPackId", redPackId);
		netApi.put("nickname", "" + nickname);
		return netApi;
	}

	/**
	 * A type of 1 picks the query path, 2 the preQuery path, and any other value the ty path. The
	 * page is zero-based and sent as page + 1.
	 */
	public static NetApi buildLiveRoom(int type, int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		if (type == 1) {
			netApi.setUrl("https://www.shop.example//api//client/liveRoom/query");
		} else if (type == 2) {
			netApi.setUrl("https://www.shop.example//api//client/liveRoom/preQuery");
		} else {
			netApi.setUrl("https://www.shop.example//api//ty");
		}
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildLiveRoomDetail(String roomId) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//client/liveRoom/info/" + roomId);
		return netApi;
	}

	public static NetApi buildLiveState(String roomId) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//client/liveRoom/stateQuery/" + roomId);
		return netApi;
	}

	public static NetApi buildMsgCount() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/message/getUnreadMessageNumber");
		return netApi;
	}

	/**
	 * Paging is written into the query string: page 0 gives pageNumber=1&&pageSize=20&&.
	 * buildMsgFeedbackpi uses the same pattern.
	 */
	public static NetApi buildMsgDemandApi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/message/proposalMessage?pageNumber=" + (page + 1) + "&&pageSize=20&&");
		return netApi;
	}

	public static NetApi buildMsgFeedbackpi(int page) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/message/feedbackMessage?pageNumber=" + (page + 1) + "&&pageSize=20&&");
		return netApi;
	}

	/**
	 * A type of 0 picks the system-message read path, 1 the proposal path, and any other value the
	 * feedback path. id is written into the query string followed by a single &.
	 */
	public static NetApi buildMsgReadApi(int type, int id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		if (type == 0) {
			netApi.setUrl("https://www.shop.example//api/user/message/readSystemMessage?id=" + id + "&");
		} else if (type == 1) {
			netApi.setUrl("https://www.shop.example//api/user/message/readProposalMessage?id=" + id + "&");
		} else {
			netApi.setUrl("https://www.shop.example//api/user/message/readFeedbackMessage?id=" + id + "&");
		}
		return netApi;
	}

	public static NetApi buildOrderGroupApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//order/findSManGroup");
		return netApi;
	}

	public static NetApi buildOrderLuckApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//LuckyDraw/luckyDrawTimes");
		return netApi;
	}

	/**
	 * type goes in through initWithIntParam. Page 0 becomes pageNumber 1, with 40 per page.
	 */
	public static NetApi buildOrderRechargeApi(int type, int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/transaction/rechargePackageOrder", type, "type");
		netApi.put("pageSize", 40);
		netApi.put("pageNumber", page + 1);
		return netApi;
	}

	public static NetApi buildOrderShipping(String orderNo) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/orderShipping", "orderNo", orderNo);
		return netApi;
	}

	public static NetApi buildOrderShippingOld(String orderNo) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/user/orderShippingOld", "orderNo", orderNo);
		return netApi;
	}

	public static NetApi buildPageStay(int page) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/activity/signIn/pageStay", page, "page");
		return netApi;
	}

	public static NetApi buildProCoupenList() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/Coupon/List");
		return netApi;
	}

	/**
	 * keyword goes in through initWithParam, then cartType is added as an int.
	 */
	public static NetApi buildPromotionLadderApi(String keyword, int cartType) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api//ad/extend/flashSale", "keyword", keyword);
		netApi.put("cartType", cartType);
		return netApi;
	}

	public static NetApi buildQueryCodeApi(String barCode) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/goodsInfo/barCode", "barCode", barCode);
		return netApi;
	}

	/**
	 * The id is appended to the path, and no parameters are sent.
	 */
	public static NetApi buildSeckillStatusApi(String id) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/flashSale/result/" + id);
		return netApi;
	}

	/**
	 * The FlashGoods list is sent under data.
	 */
	public static NetApi buildSeckillStockApi(List<FlashGoods> list) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/promotion/flashSale/getFlashSaleGoodQuantity");
		netApi.put("data", list);
		return netApi;
	}

	public static NetApi buildSign() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/activity/signIn/sign");
		return netApi;
	}

	public static NetApi buildSignApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//Contract/sign");
		return netApi;
	}

	public static NetApi buildSignTask() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/activity/signIn/signTask");
		return netApi;
	}

	public static NetApi buildTabCart() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setContentType(CommonModel.ContentType.json);
		netApi.setUrl("https://www.shop.example//api/goods/cart/carTab");
		return netApi;
	}

	public static NetApi buildTagApi() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api//ContactInfo/getTagList");
		return netApi;
	}

	public static NetApi buildadPromotionByApp() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/ad/adPromotion", 1, "client_type");
		return netApi;
	}

	/**
	 * Requests up to 3000 coupons on page 1.
	 */
	public static NetApi buildeChangeCoupons() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/person/exchange/coupon", 3000, "pageSize");
		netApi.put("pageNumber", 1);
		return netApi;
	}

	public static NetApi buildgetPayChannel() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/pay/getPayChannel");
		return netApi;
	}

	public static NetApi buildnewPerson() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/goods/goodsInfo/newPersonList");
		return netApi;
	}

	public static NetApi buildpayOrder(String orderNumber, double payableAmount, int orderType, String orderId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/pay/bestPayAli", "orderNumber", orderNumber);
		return netApi;
	}

	public static NetApi celebration() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/mainUrl", 1, "client_type");
		return netApi;
	}

	public static NetApi hongbaoGet(String hongbaoGetId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/promotion/coupon/hongbaoGet", "hongbao_get_id", hongbaoGetId);
		return netApi;
	}

	public static NetApi hongbaoGetInfo() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/promotion/coupon/hongbaoGetInfo");
		return netApi;
	}

	/**
	 * Requests page 1 with up to 9999 awards for the draw, with channel 1.
	 */
	public static NetApi my_award(int drawId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/hongBaoRain/my_award", drawId, "draw_id");
		netApi.put("channel", 1);
		netApi.put("page", 1);
		netApi.put("pageSize", 9999);
		return netApi;
	}

	public static NetApi newGetInstrument() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/ad/instrument", 1, "clientType");
		return netApi;
	}

	public static NetApi newGetQixie() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goods/ad/byPage", 1, "clientType");
		netApi.put("pageName", "instrument");
		return netApi;
	}

	public static NetApi newGetQixieInstrumentMenu() {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/goodsCate/instrumentMenu", 1, "clientType");
		return netApi;
	}

	public static NetApi personExchange(String packetId) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api/person/redPacket/exchange", "packet_id", packetId);
		return netApi;
	}

	public static NetApi personHongbao() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/person/PointsHomePage/hongbao");
		return netApi;
	}

	/**
	 * The list of award ids goes under award_id next to draw_id.
	 */
	public static NetApi prize_draw(int drawId, List<String> awardIds) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/hongBaoRain/prize_draw", drawId, "draw_id");
		netApi.put("award_id", awardIds);
		return netApi;
	}

	public static NetApi qualType() {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.GET);
		netApi.setUrl("https://www.shop.example//api/user/type");
		return netApi;
	}

	/**
	 * The picture strings go under picture, and orderId under orderId.
	 */
	public static NetApi transferAccount(List<String> pictures, String orderId) {
		CommonModel netApi = new CommonModel();
		netApi.setMethod(CommonModel.Method.POST);
		netApi.setUrl("https://www.shop.example//api/user/transaction/transferAccount");
		netApi.put("picture", pictures);
		netApi.put("orderId", orderId);
		return netApi;
	}

	/**
	 * orderId is sent as order_id, followed by remarks and the image URL list under img_url.
	 */
	public static NetApi uploadPayImg(List<String> imgUrls, String orderId, String remarks) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithParam(netApi, CommonModel.Method.POST, "https://www.shop.example//api/user/order/uploadPayImg", "order_id", orderId);
		netApi.put("remarks", remarks);
		netApi.put("img_url", imgUrls);
		return netApi;
	}

	/**
	 * Produces the same request as buildAdvApi(String) when clientType is 1.
	 */
	public static NetApi buildAdvApi(int clientType, String pageName) {
		CommonModel netApi = new CommonModel();
		EditTextUtil.initWithIntParam(netApi, CommonModel.Method.GET, "https://www.shop.example//api//promotion/ad/byPage", clientType, "clientType");
		netApi.put("pageName", pageName);
		return netApi;
	}

}
