/*
 * Serializable holder for three commission figures, total, close and draw, all kept as strings.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class AsseBean implements Serializable {

    public String total_commission;
    public String close_commission;
    public String draw_commission;
}
