package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A reply that carries a new token and content.
 */
public class TokenResultBean<T> implements Serializable {
    public String token;
    public T content;
}
