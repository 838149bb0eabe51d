/*
 * Declares no fields or methods, so it carries no data.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipListInfo {
}
