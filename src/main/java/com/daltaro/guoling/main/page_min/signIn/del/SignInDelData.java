package com.daltaro.guoling.main.page_min.signIn.del;

/**
 * 浏览接口返回的数据
 */
public final class SignInDelData {
}
