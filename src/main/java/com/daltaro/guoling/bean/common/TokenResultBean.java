/*
 * Adds one public token string to the inherited HttpRoot reply; the type parameter passes straight
 * through to HttpRoot.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;

import java.io.Serializable;

/**
 * A reply (code, message, content) that also carries a new token.
 */
public class TokenResultBean<T> extends HttpRoot<T> implements Serializable {
    public String token;
}
