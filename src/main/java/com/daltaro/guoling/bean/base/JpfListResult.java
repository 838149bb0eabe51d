/*
 * Serializable generic wrapper that holds a whole reply list in one field, with no paging numbers.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * A list reply.
 */
public class JpfListResult<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
