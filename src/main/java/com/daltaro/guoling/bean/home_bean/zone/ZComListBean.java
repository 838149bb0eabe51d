/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.daltaro.guoling.bean.home_bean.zone;

public class ZComListBean
{
}
