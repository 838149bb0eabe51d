/*
 * Pairs a button string with a list of LicenceBean entries, which stays null until assigned.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.util.List;

public class QualLicenceBean {
    public String button;
    public List<LicenceBean> licence;


}
