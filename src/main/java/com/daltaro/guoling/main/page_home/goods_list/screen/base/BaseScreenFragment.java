/*
 * Gives the filter fragments access to their host activity. getScreenUI returns it as a
 * ScreenHost, or null when the fragment is detached or hosted elsewhere, and getWords reads the
 * shared GoodsWords from it.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

import screen.ScreenHost;

public class BaseScreenFragment extends Fragment {
    private GoodsWords words;
    public final ScreenHost getScreenUI(){
        FragmentActivity activity = getActivity();
        if (activity instanceof ScreenHost){
            return (ScreenHost) activity;
        }
        return null;
    }
    // Taken from the hosting goods list activity once and cached
    public final GoodsWords getWords(){
        if(words != null){
            return words;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ScreenHost){
            ScreenHost screenHost = (ScreenHost) activity;
            // A ScreenHost here must be a GoodsListActivity or the cast throws; a null result is
            // not cached, so later calls look again.
            words = ((GoodsListActivity) screenHost).words;
        }
        return words;
    }
}
