/*
 * Callback for the delivery-time request made by OrderXluActivity. On success it copies the order
 * time and the expected time into the activity's two text views and passes the freight line to the
 * PlaceXluView. A null content leaves all three views as they were.
 */
package com.daltaro.guoling.module.order;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.mod_bean.XluBean;
import com.lzy.okgo.model.Response;

class OrderXluActivity$1 extends StringCallBack<HttpRoot<XluBean>> {
    final OrderXluActivity activity;
    public OrderXluActivity$1(OrderXluActivity activity,Context context){super(context);this.activity=activity;}
    @Override
    public void onSuccessPerfect(Response<HttpRoot<XluBean>> response) {
        if (response.body().content!=null){
            activity.otimeView.setText(response.body().content.order_time);
            activity.dtimeView.setText(response.body().content.expected_time);
            activity.xluView.setData(response.body().content.freight_line);
        }
    }
}
