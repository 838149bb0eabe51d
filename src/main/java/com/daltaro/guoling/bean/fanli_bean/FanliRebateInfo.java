package com.daltaro.guoling.bean.fanli_bean;

import java.io.Serializable;

/**
 * Serializable, so it can be passed whole between screens. type decides whether the tier figures
 * refer to one's own orders or stock commission.
 */
public class FanliRebateInfo implements Serializable{
    /*
    * type: object
  properties:
    rebate_money:
      type: float
      example: 10.00
      description: 阶梯返利
    goods_point:
      type: float
      example: 10.00
      description: 所在阶梯点位
    msg:
      type: string
      description: 其余阶梯所需数值及所得返利
    total_amount:
      type: float
      example: 10.00
      description: 返利金额
    * */
    public int type;//1自己下单 2进货提成
    /**
     * Tier spacing together with rebate_money per tier; msg describes the remaining tiers.
     */
    public double goods_point;//阶梯间距
    public double rebate_money;//每个阶梯档的返利金额是多少
    public String msg;
    public double total_amount;

}
