/*
 * Mutable filter values for the list request; the activity creates one instance, which the
 * listeners and the list view share.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

public final class DaikeQuery {
    public int statusType;
    public int uploadType;
    public String keyword;
    public int provinceId;
    public int cityId;
    public int areaId;
}
