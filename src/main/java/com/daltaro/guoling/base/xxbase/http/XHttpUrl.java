/*
 * Endpoint address constants, each written out in full as its own string literal. Apart from ROOT,
 * URL_WEB and URL itself, each begins with the same text as URL followed by its own path. None of
 * them is built by concatenating URL, so changing the host means editing each string.
 */
package com.daltaro.guoling.base.xxbase.http;

public class XHttpUrl {
    public static final String AppWxInvestmentPromotionPayment = "https://www.mall.example//api/pay/AppWxInvestmentPromotionPayment";
    public static final String AppZfbInvestmentPromotionPayment = "https://www.mall.example//api/pay/AppZfbInvestmentPromotionPayment";
    /**
     * Uses a different host and plain http, and no other constant in this class is derived from
     * it.
     */
    public static final String ROOT = "http://test.demo.example/";
    /**
     * Ends with the same '/api/' segment that every endpoint below repeats after a doubled slash.
     */
    public static final String URL = "https://www.mall.example//api/";
    /**
     * Ends with a '#', so any path a caller appends becomes a URL fragment, which browsers keep on
     * the client and do not send to the server.
     */
    public static final String URL_WEB = "https://web.mall.example/#";
    public static final String activity_floor = "https://www.mall.example//api/promotion/ad/intact/activity_floor";
    /**
     * Holds the same address as notRightPop, so both names reach one endpoint.
     */
    public static final String adIndexByPosition = "https://www.mall.example//api/promotion/ad/adIndexByPosition";
    public static final String addFeedback = "https://www.mall.example//api/user/info/addFeedback";
    public static final String addGoods = "https://www.mall.example//api/goods/favorite/addGoods";
    public static final String addProposal = "https://www.mall.example//api/user/info/addProposal";
    public static final String agriculturalJspay = "https://www.mall.example//api/pay/agriculturalJspay";
    public static final String allAmount = "https://www.mall.example//api/user/assets/allAmount";
    public static final String brand_floor = "https://www.mall.example//api/promotion/ad/intact/brand_floor";
    public static final String byMonth = "https://www.mall.example//api/rebate/byMonth";
    public static final String byNo = "https://www.mall.example//api/rebate/byNo";
    public static final String byNow = "https://www.mall.example//api/rebate/byNow";
    public static final String changeUser = "https://www.mall.example//api/user/common/changeUser";
    public static final String chooseUser = "https://www.mall.example//api/user/common/chooseUser";
    public static final String codeLogin = "https://www.mall.example//api/user/login/codeLogin";
    public static final String commissionGoods = "https://www.mall.example//api/salesman/commissionGoods";
    public static final String commissionItem = "https://www.mall.example//api/salesman/commissionItem";
    public static final String confirm = "https://www.mall.example//api/user/qualification/confirm";
    public static final String contactInfo = "https://www.mall.example//api/user/info/contactInfo";
    public static final String customer_buy_list = "https://www.mall.example//api/salesman/customer_buy_list";
    public static final String customer_list = "https://www.mall.example//api/salesman/sign/customer_list";
    public static final String customer_statistics = "https://www.mall.example//api/salesman/center/customer_statistics";
    /**
     * Its path uses a dotted controller segment rather than the slash-separated resource paths of
     * the other salesman endpoints.
     */
    public static final String data_index = "https://www.mall.example//api/Salesman.DataController/index";
    public static final String delBasket = "https://www.mall.example//api/goods/cart/delBasket";
    public static final String delGoods = "https://www.mall.example//api/goods/favorite/delGoods";
    public static final String deliveryAddress = "https://www.mall.example//api/user/info/deliveryAddress";
    public static final String district = "https://www.mall.example//api/common/district";
    public static final String diy_floor = "https://www.mall.example//api/promotion/ad/intact/diy_floor";
    /**
     * einvoice and einvoice_up are identical strings, so choosing one or the other does not change
     * the request.
     */
    public static final String einvoice = "https://www.mall.example//api/user/invoicing";
    public static final String einvoice_up = "https://www.mall.example//api/user/invoicing";
    /**
     * Identical to payOrder, so both constants send to the same pay endpoint.
     */
    public static final String ewmPay = "https://www.mall.example//api/pay/payOrder";
    public static final String expectedFreightLine = "https://www.mall.example//api/user/expectedFreightLine";
    public static final String findMobile = "https://www.mall.example//api/user/accountSecurity/findMobile";
    public static final String freightLine = "https://www.mall.example//api/user/info/freightLine";
    public static final String getAllBasketApp = "https://www.mall.example//api/goods/cart/getAllBasketApp";
    public static final String getBankInfo = "https://www.mall.example//api/common/getBankInfo";
    public static final String getBatch = "https://www.mall.example//api/user/transaction/getBatch";
    public static final String getConfig = "https://www.mall.example//api/common/getConfig";
    public static final String getCoupon = "https://www.mall.example//api/promotion/coupon/getCoupon";
    public static final String getGoodsOrderList = "https://www.mall.example//api/user/transaction/getGoodsOrderList";
    public static final String getGoodsOrderListCount = "https://www.mall.example//api/user/transaction/getGoodsOrderListCount";
    /**
     * Despite its name it addresses the promotion ad index path.
     */
    public static final String getHome = "https://www.mall.example//api/promotion/ad/index";
    public static final String getNeedQualification = "https://www.mall.example//api/user/qualification/getNeedQualification";
    public static final String getUnreadMessageNumber = "https://www.mall.example//api/user/message/getUnreadMessageNumber";
    /**
     * Its path ends in getUserQualification, not in a list segment.
     */
    public static final String getUserQualifyList = "https://www.mall.example//api/user/qualification/getUserQualification";
    public static final String get_choujiang_status = "https://www.mall.example//api/promotion/get_choujiang_status";
    public static final String getlicence = "https://www.mall.example//api/user/qualification/licence";
    public static final String goodsGift = "https://www.mall.example//api/salesman/goods/gift";
    public static final String goodsList = "https://www.mall.example//api/goods/goodsInfo/list";
    public static final String goodsQualification = "https://www.mall.example//api/goods/goodsQualification";
    public static final String goods_sale_focus = "https://www.mall.example//api/salesman/focus";
    public static final String goods_sale_list = "https://www.mall.example//api/salesman/goods_sale_list";
    public static final String goods_sale_statistics = "https://www.mall.example//api/salesman/center/goods_sale_statistics";
    public static final String indexChineseHerb = "https://www.mall.example//api/goods/ad/indexChineseHerb";
    /**
     * Shares its final segment with loginWxBind but sits under user/info, so the two addresses
     * differ.
     */
    public static final String infoWxBind = "https://www.mall.example//api/user/info/wxBind";
    public static final String invoicing_order = "https://www.mall.example//api/user/invoicing_order";
    public static final String judge_pass = "https://www.mall.example//api/promotion/ad/intact/judge_pass";
    public static final String lang_ya_list = "https://www.mall.example//api/salesman/lang_ya_list";
    public static final String loginWxBind = "https://www.mall.example//api/user/login/wxBind";
    /**
     * Points at the multipleList path of user/common.
     */
    public static final String members = "https://www.mall.example//api/user/common/multipleList";
    public static final String menu = "https://www.mall.example//api/goods/category/menu";
    public static final String mobileChange = "https://www.mall.example//api/user/accountSecurity/mobileChange";
    public static final String myHomePage = "https://www.mall.example//api/user/info/myHomePage";
    public static final String myHomePageApp = "https://www.mall.example//api/user/info/myHomePageApp";
    public static final String my_record = "https://www.mall.example//api/salesman/my_record";
    /**
     * Sits under /api/coupon rather than /api/promotion/coupon like the other coupon endpoints.
     */
    public static final String notReceivedCoupon = "https://www.mall.example//api/coupon/notReceivedCoupon";
    public static final String notReceivedHongbaoPop = "https://www.mall.example//api/promotion/coupon/notReceivedHongbaoPop";
    public static final String notReceivedTips = "https://www.mall.example//api/promotion/coupon/notReceivedTips";
    public static final String notRightPop = "https://www.mall.example//api/promotion/ad/adIndexByPosition";
    public static final String onCondition = "https://www.mall.example//api/goods/search/onCondition";
    public static final String orderList = "https://www.mall.example//api/salesman/orderList";
    public static final String orderNotReceivedTips = "https://www.mall.example//api/promotion/coupon/orderNotReceivedTips";
    public static final String payList = "https://www.mall.example//api/pay/list";
    public static final String payOrder = "https://www.mall.example//api/pay/payOrder";
    public static final String presale_list = "https://www.mall.example//api/goods/presale/list";
    public static final String qx_diy_floor = "https://www.mall.example//api/promotion/ad/intact/qx_diy_floor";
    /**
     * Has the same address as menu, whereas the other qx_ constants have their own floor paths.
     */
    public static final String qx_menu = "https://www.mall.example//api/goods/category/menu";
    public static final String qx_recommended_floor = "https://www.mall.example//api/promotion/ad/intact/qx_recommended_floor";
    public static final String rebate_goodsList = "https://www.mall.example//api/rebate/goodsList";
    public static final String receiveHongbao = "https://www.mall.example//api/promotion/coupon/receiveHongbao";
    public static final String rechargeSwitch = "https://www.mall.example//api/common/rechargeSwitch";
    public static final String recommended_floor = "https://www.mall.example//api/promotion/ad/intact/recommended_floor";
    public static final String salesman = "https://www.mall.example//api/user/info/salesman";
    public static final String salesman_goods_list = "https://www.mall.example//api/salesman/goods/list";
    public static final String salesman_msg = "https://www.mall.example//api/salesman/salesman_msg";
    public static final String salesman_statistics = "https://www.mall.example//api/salesman/center/salesman_statistics";
    /**
     * sendSms and verifySms share the user/common prefix and differ only in the last segment.
     */
    public static final String sendSms = "https://www.mall.example//api/user/common/sendSms";
    public static final String send_head = "https://www.mall.example//api/salesman/head";
    public static final String settleAccount = "https://www.mall.example//api/goods/cart/settleAccount";
    public static final String sign_banner = "https://www.mall.example//api/salesman/ad";
    public static final String sign_create = "https://www.mall.example//api/salesman/sign/create";
    public static final String sign_job = "https://www.mall.example//api/salesman/sign/job";
    public static final String sign_list = "https://www.mall.example//api/salesman/sign/list";
    public static final String sign_qm = "https://www.mall.example//api/salesman/sign";
    public static final String study_course_list = "https://www.mall.example//api/study/course/list";
    public static final String study_episode_info = "https://www.mall.example//api/study/episode/info";
    public static final String study_episode_list = "https://www.mall.example//api/study/episode/list";
    public static final String study_tab_list = "https://www.mall.example//api/study/category/list";
    public static final String style_info = "https://www.mall.example//api/promotion/ad/intact/style_info";
    public static final String submitQualification = "https://www.mall.example//api/user/qualification/submitQualification";
    public static final String team_record = "https://www.mall.example//api/salesman/team_record";
    public static final String totalAmount = "https://www.mall.example//api/rebate/totalAmount";
    public static final String total_statistics = "https://www.mall.example//api/salesman/center/total_statistics";
    public static final String updateContact = "https://www.mall.example//api/user/info/updateContact";
    public static final String updateGoodsCart = "https://www.mall.example//api/goods/cart/updateGoodsCart";
    /**
     * This password update sits under the salesman path, separate from the accountSecurity
     * endpoints used by verifyResetPassword.
     */
    public static final String updatePassword = "https://www.mall.example//api/salesman/updatePassword";
    public static final String updateSelect = "https://www.mall.example//api/goods/cart/updateSelect";
    public static final String uploadPicture = "https://www.mall.example//api/common/uploadPicture";
    public static final String userChannel = "https://www.mall.example//api/user/login/channel";
    public static final String userInfo = "https://www.mall.example//api/user/info/userInfo";
    public static final String userLogin = "https://www.mall.example//api/user/login/userLogin";
    public static final String userRank = "https://www.mall.example//api/user/info/userRank";
    public static final String userRegister = "https://www.mall.example//api/user/register/userRegister";
    public static final String user_price_change = "https://www.mall.example//api/salesman/user_price/change";
    public static final String user_price_create = "https://www.mall.example//api/salesman/user_price/create";
    public static final String user_price_del = "https://www.mall.example//api/salesman/user_price/del";
    public static final String user_price_list = "https://www.mall.example//api/salesman/user_price/list";
    public static final String verifyResetPassword = "https://www.mall.example//api/user/accountSecurity/verifyResetPassword";
    public static final String verifySms = "https://www.mall.example//api/user/common/verifySms";
    public static final String wxLogin = "https://www.mall.example//api/user/login/wxLogin";
    /**
     * Salesman registration uses a separate path from the user registration in userRegister.
     */
    public static final String ywy_register = "https://www.mall.example//api/salesman/register";
}
