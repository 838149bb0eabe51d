/*
 * Wraps a single HomeBannerRoot under the field name banner.
 */
package com.daltaro.guoling.bean.ywy;

import com.daltaro.guoling.bean.home_bean.HomeBannerRoot;

public class YwyHomeRoot {

    public HomeBannerRoot banner;
}
