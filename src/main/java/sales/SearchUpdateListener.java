/*
 * Applies a search entered elsewhere to XliangActivity's list. It copies the keyword and time
 * range from the PostSearchBean in objs[0] into the activity's own searchBean, then gives that
 * bean to the list view and reloads it.
 */
package sales;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

public final class SearchUpdateListener implements OnAppListener.OnViewChangeListener {
    
    public final XliangActivity activity;
    
    public SearchUpdateListener(XliangActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCallback(int i, Object... objs) {
        PostSearchBean searchBean = (PostSearchBean) objs[0];
        // Only these three fields are copied, so sort settings stored on the same bean by
        // SortChangeListener are kept.
        activity.searchBean.edt_string = searchBean.edt_string;
        activity.searchBean.start_time = searchBean.start_time;
        activity.searchBean.end_time = searchBean.end_time;
        
        activity.listView.searchBean = activity.searchBean;
        
        activity.listView.refreshLoading();
    }
}
