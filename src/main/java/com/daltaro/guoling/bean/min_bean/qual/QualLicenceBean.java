/*
 * Pairs a button string with a list of LicenceBean entries from the user_bean package.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import com.daltaro.guoling.bean.user_bean.LicenceBean;

import java.util.List;

public class QualLicenceBean {
    public String button;
    public List<LicenceBean> licence;
}
