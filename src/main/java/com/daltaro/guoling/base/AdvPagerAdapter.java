/*
 * Supplies banner pages for a looping pager: each page inflates an image view, loads the HomeItem
 * picture into it, and tags the view with that item so one shared click handler can open it. The
 * list is held by reference, so a caller that edits it and then notifies the adapter changes what
 * is shown.
 */
package com.daltaro.guoling.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.common.LoopPagerAdapter;

import java.util.List;

import app.util2.AppUtils;

public class AdvPagerAdapter extends LoopPagerAdapter implements View.OnClickListener {

    private Context context;

    private List<HomeItem> advBeans;

    public AdvPagerAdapter(Context context, List<HomeItem> advBeans){
        this.context = context;
        this.advBeans = advBeans;
    }

    @Override
    public int getSize() {
        return advBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container,  int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpage_base_adv,container,false);
        ImageView imgView = view.findViewById(R.id.iv_img);

        // The looped position is mapped back through getCount; a negative result adds no page and
        // returns null.
        position = getCount(position);
        if (position >= 0) {
            HomeItem data = advBeans.get(position);
            ImageLoader.loadImageWithDefault(imgView, data.getImg());
            imgView.setTag(data);
            imgView.setOnClickListener(this);
            container.addView(view);
            return view;
        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,   Object object) {
        container.removeView((View)object);
    }

    long clickTime = 0;
    @Override
    public void onClick(View v) {
        // clickTime starts at 0, so the first click always passes, and it is shared by every page:
        // after a click at 10000 ms, one at 11500 ms is ignored and one at 12001 ms goes through.
        if(System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            try {
                HomeItem homearea = (HomeItem) v.getTag();
                AppUtils.openHomeItem(context,homearea);
            }catch (Exception e){}

        }
    }
}
