/*
 * Groups the app's callback interfaces as nested types. Four take an int action code plus varargs
 * data, one asks for a retry, one reports a share as success, cancel or error, and one passes an
 * action with a single object. Action constants belong to their own interface.
 */
package com.daltaro.guoling.base;

public interface OnAppListener {
    //fragment回调
    interface OnfragListener{
        int ACTION_LOGIN_LOGINPASSWORD = 0;
        int ACTION_LOGIN_LOGINDYNAMIC = 1;
        void onFragmentCallback(int action, Object ... data);
    }
    //View切换
    interface OnViewChangeListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;
        void onCallback(int action, Object ... data);
    }
    //Http回调
    interface OnHttpListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;
        void onCallback(int action, Object ... data);
    }
    interface OnWindowListener{
        void onCallback(int action, Object ... data);
    }
    //错误重试回调
    interface OnErrorListener {
        void onRetry();
    }
    interface OnShareListener {
        void success();
        void cancel();
        void error();
    }
    //互交
    interface OnInteractionListener{
        void onInteraction(int action, Object obj);
    }
}
