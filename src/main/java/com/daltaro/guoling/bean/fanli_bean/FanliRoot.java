package com.daltaro.guoling.bean.fanli_bean;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;

/**
 * Paged rebate response wrapper. T is the row type held in data, with the rule text and overall
 * total kept beside the page.
 */
public class FanliRoot<T> {
//    rule:
//    type: string
//    description: 返利规则文字描述
//    example: 商家后台设置
//  rebate_amount_all:
//    type: float
//    example: 100.00
//    description: 返利总金额
//  data:
//    schema:
//      $ref: '#/components/schemas/rebate_page_data'
    public String rule;
    /**
     * Total across all rebates, not just the rows on this page.
     */
    public double rebateAmountAll;
    public XPageData<T> data;


}
