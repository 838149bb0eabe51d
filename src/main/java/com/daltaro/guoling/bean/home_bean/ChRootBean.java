package com.daltaro.guoling.bean.home_bean;

import java.util.List;

/**
 * 中医诊所
 */
public class ChRootBean {

    /**
     * Each section may be null when absent; ChineseHerbNewGoods is a single banner, not a list.
     */
    public List<HomeBanner> ChineseHerbBanner;//诊所banner1

    public List<HomeBanner> ChineseHerbNavigation;//诊所导航

    public HomeBanner ChineseHerbNewGoods;//新品专区

    public List<HomeBanner> ChineseHerbAuthenticMedicinalMaterials;//药材地道
    public List<HomeBanner> ChineseHerbClinicColumn;//中医诊所专栏
    public List<HomeBanner> ChineseHerbCustomize;//定制直购

}
