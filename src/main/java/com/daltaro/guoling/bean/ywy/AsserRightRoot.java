/*
 * Wraps a paged XPageData of AsseRightList rows under the field name log.
 */
package com.daltaro.guoling.bean.ywy;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;

import java.io.Serializable;

public class AsserRightRoot implements Serializable {

    public XPageData<AsseRightList> log;
}
