/*
 * Turns a sort header click into sort settings on XliangActivity's searchBean and reloads the list
 * view. objs[0] is the column title and objs[2] the click state; objs[1] is not read.
 */
package sales;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

public final class SortChangeListener implements OnAppListener.OnViewChangeListener {
    
    public final XliangActivity activity;
    
    public SortChangeListener(XliangActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCallback(int i, Object... objs) {
        String title = (String) objs[0];
        // objs needs at least three entries, and objs[2] must be an Integer.
        int click = (int) objs[2];
        
        // Sales amount maps to field "0", buyer count to "2" and cumulative sales to "1". An
        // unknown title changes nothing but still reloads. A click state other than 1 or 2 keeps
        // the previous sortOrder.
        switch (title) {
          case "销售额":
              activity.searchBean.sortField = "0";
              if (click == 2) {//降序
                  activity.searchBean.sortOrder = "desc";
              }
              if (click == 1) {//升序
                  activity.searchBean.sortOrder = "asc";
              }
              break;
          case "购买人数":
              activity.searchBean.sortField = "2";
              if (click == 2) {//降序
                  activity.searchBean.sortOrder = "desc";
              }
              if (click == 1) {//升序
                  activity.searchBean.sortOrder = "asc";
              }
              break;
          case "累计销售":
              activity.searchBean.sortField = "1";
              if (click == 2) {//降序
                  activity.searchBean.sortOrder = "desc";
              }
              if (click == 1) {//升序
                  activity.searchBean.sortOrder = "asc";
              }
              break;
          
        }
        // The list gets the activity's bean, which may already carry search terms from
        // SearchUpdateListener.
        activity.listView.searchBean = activity.searchBean;
        
        activity.listView.refreshLoading();
    }
    
}
