package com.daltaro.guoling.main.page_min.signIn;

/**
 * 页面停留接口返回的数据
 */
public final class SignInData {
}
