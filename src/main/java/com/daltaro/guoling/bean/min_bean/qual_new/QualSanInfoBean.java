/*
 * Holds one audit entry: two ids, a number and a date kept as strings, and a list of picture
 * strings.
 */
package com.daltaro.guoling.bean.min_bean.qual_new;

import java.io.Serializable;
import java.util.List;

public class QualSanInfoBean implements Serializable {

    public int auditId;
    public int userQualificationId;
    public String number;
    public String dateTime;
    public List<String> picture;


}
