package com.daltaro.guoling.bean.coupon;

/**
 * Single coupon inside a group. Amounts such as denomination and sellingPrice are strings in yuan,
 * not numbers.
 */
public class CouponShopItem {
    public int id;
    //    name
//            string
//    description: 券名称
//    example: 消费满100可用
    public String name;
    /**
     * goodsPackageId and goodsPackageRestrictions are kept as plain ints with no meaning attached
     * in this class.
     */
    public int goodsPackageId;
    public int goodsPackageRestrictions;
    public int inVogueCoin;
    public int addition;
    //    alias_name:
//    type: string
//    example: 金币券
//    description: 券别名
    public String aliasName;
    //    type:
//    type: string
//    example: M
//    description: 券分类编码
    public String type;
    //    title:
//    type: string
//    example: 京东券
//    description: 展示标题
    public String title;
    //    description:
//    type: string
//    example: 可在药果上购买
//    description: 券描述
    public String description;
    //    use_condition:
//    type: string
//    example: 该券可用于购买某某商品或者类型商品
//    description: 使用条件
    public String useCondition;
//    status:
//    description: 券状态
    public int status;
    //    receive_start_date:
//    type: string
//    description: 领取券的开始时间
    public String receiveStartDate;
//    receive_end_date:
//    type: string
//    description: 领取券的结束时间
    public String receiveEndDate;
//               use_start_date:
//    type: string
//    description: 券的使用开始时间
    public String useStartDate;
//    use_end_date:
//    type: string
//    description: 券的使用结束时间
    public String useEndDate;
    //    total_quantity:
//    type: int
//    description: 总数
    public int totalQuantity;
    /**
     * sendType is stored as received, and this class gives no range for it.
     */
    public int sendType;
    //    denomination:
//    type: string
//    description: 面额,元为单位
    public String denomination;
    //    selling_price:
//    type: string
//    description: 售价,元为单位
    public String sellingPrice;
    //    limited_quantity:
//    type: int
//    description: 单人限领数量
    public int limitedQuantity;
    //    category:
//    type: int
//    description: 券用途类型 1有门槛，2无门槛，3新客部分不适用全部适用
    public int category;
    //    days:
//    type: int
//    description: n天可用
    public int days;
    /**
     * isLimitUser is kept as a raw int flag; only isLimitUserGroup has its values (1 or 2)
     * documented above.
     */
    public int isLimitUser;
//    group_id:
//    type: int
//    description: 指定用户组ID
//    is_limit_user_group:
//    type: int
//    description: 指定用户组: 1指定，2不指定
    public int groupId;
    /**
     * 1 means the coupon is limited to groupId, 2 means it is not. With 2, groupId is not
     * meaningful.
     */
    public int isLimitUserGroup;
    //    特殊标记 (0:普通商品券,1:激活礼包券 2:激活赠品券)
    public int specialMark;
    //    区域的业务ID,如果是区域券，则有值
    public int districtBusinessId;
    /**
     * regionalRestrictions sits beside districtBusinessId, which only has a value for regional
     * coupons.
     */
    public int regionalRestrictions;

    public String updateTime;
    public String createTime;
    /**
     * remark is typed Object, so whatever shape arrives is kept and callers must check its type
     * before use.
     */
    public Object remark;
}
