/*
 * Supplies the empty-state view for the library's LoadMutual by inflating the goods-list empty
 * layout with the context given at construction.
 */
package com.daltaro.guoling.base.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltaro.guoling.R;
import com.lornelio.xbase.ui.load.LoadMutual;

public class CustomLoadMutual extends LoadMutual {

        private Context context;

        public CustomLoadMutual(Context context) {
            this.context=context;
        
        }

        @Override
        public View createEmptyView(ViewGroup parent) {
            // Without a context nothing can be inflated, so null is returned as the empty view.
            if(context==null){
                return null;
            }
            // attachToRoot is false, so the parent's layout params are applied but adding the view
            // is left to the caller.
            return LayoutInflater.from(context).inflate(R.layout.layout_goods_list_empty,parent,false);
        }
}
