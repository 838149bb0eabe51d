/*
 * Keeps one shared VipDataManager that holds a cached vipInfo field and passes VIP-info refresh
 * requests to PublicHttp; upVipData never writes vipInfo itself.
 */
package com.daltaro.guoling.main.page_min.vip;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.vip_bean.VipInfo;

public final class VipDataManager {
    public VipInfo vipInfo;
    public static VipDataManager instance;

    /**
     * Creates the instance on first use. The second null check, made inside the class lock, stops
     * two threads that both passed the first check from each creating one.
     */
    public static VipDataManager getInstance() {
        if (instance == null) {
            synchronized (VipDataManager.class) {
                if (instance == null) {
                    instance = new VipDataManager();
                }
            }
        }
        return instance;
    }

    public void upVipData(OnAppListener.OnHttpListener listener) {
        PublicHttp.getInstance().getVipInfo(listener);
    }
}
