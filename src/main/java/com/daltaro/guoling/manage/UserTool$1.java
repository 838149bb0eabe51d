/*
 * This TypeToken subclass keeps the List<UserLevelBean> type at runtime, so getUserLevels can
 * parse the stored level list.
 */
package com.daltaro.guoling.manage;

import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserTool$1 extends TypeToken<List<UserLevelBean>> {
    public UserTool$1() {
    }
}
