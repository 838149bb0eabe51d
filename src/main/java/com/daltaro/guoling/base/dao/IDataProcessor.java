/*
 * In sendProcess it adds a default channel parameter and, for a signed-in user, a token header; in
 * onReceive it hands any ResponseData code to the auth error handler.
 */
package com.daltaro.guoling.base.dao;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.DataProcessor;
import com.lornelio.xbase.qk.model.CommonModel;

public class IDataProcessor implements DataProcessor {
    @Override
    public void sendProcess(CommonModel commonModel) {
        // channel is set to "1" only when a parameter map exists and has no channel yet, so a
        // caller's own value is kept.
        if(commonModel.getParameter_obj() !=null && !commonModel.getParameter_obj().containsKey("channel")){
            commonModel.put("channel","1");
        }

        if (UserStore.isLoggedIn()) {
            commonModel.putHeader("token", UserStore.getToken());
            LogUtils.e(UserStore.getToken());
        }
    }

    @Override
    public void onErr(ERR err) {

    }

    @Override
    public boolean onReceive(String s, Object o) {
        // Errors from auth handling are swallowed, and the method always returns false.
        try {
            if(o instanceof ResponseData){
                CommonUtils.handleAuthError(((ResponseData) o).getCode());
            }
        }catch (Exception e){

        }
        return false;
    }
}
