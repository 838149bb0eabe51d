/*
 * Declares no members, so instances carry no data of their own.
 */
package com.daltaro.guoling.bean.home_bean;

public class MoreListBean  {

}
