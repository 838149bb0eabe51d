/*
 * Wraps a paged XPageData of AsseList rows under the field name log.
 */
package com.daltaro.guoling.bean.ywy;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;

import java.io.Serializable;

public class AsseLeftRoot implements Serializable {

    public XPageData<AsseList> log;
}
