/*
 * Hosts three coupon tabs (unused, used and expired) and shows the matching CouponStatusFragment
 * in a child container. onCreateView builds the view once and caches it in rootView, so later
 * calls return the same tabs and child fragments. Tabs are added in a first pass and given custom
 * text views in a second. The first tab is styled as selected and its fragment shown, and later
 * tab changes go through MeansTabListener.
 */
package com.daltaro.guoling.module.means.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.module.means.MeansTabListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class MeansCouponFragment extends Fragment
{
  public CouponStatusFragment allTab;
  public CouponStatusFragment usedTab;
  public CouponStatusFragment expiredTab;
  public TabLayout tabLayout;
  public View rootView;
  
  /**
   * The child fragment manager keeps the tab pages inside this fragment's fragment_coupon
   * container; commit applies the change asynchronously.
   */
  public final void replaceFragment(Fragment fragment)
  {
    FragmentManager fragmentManager = this.getChildFragmentManager();
    
    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.replace(R.id.fragment_coupon, fragment);
    ft.commit();
  }
  
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
  {
    if (this.rootView == null)
    {
      View view = layoutInflater.inflate(R.layout.fragment_means_coupon, viewGroup, false);
      this.rootView = view;
      this.tabLayout = ((TabLayout)view.findViewById(R.id.coupon_means_tab));
      // Status codes 0, 1 and -1 follow the tab title order below.
      this.allTab = CouponStatusFragment.newInstance(0);
      this.usedTab = CouponStatusFragment.newInstance(1);
      this.expiredTab = CouponStatusFragment.newInstance(-1);
      ArrayList tabTitles = new ArrayList();
      
      // Clears any tabs already present so that only the three below exist.
      this.tabLayout.removeAllTabs();
      tabTitles.add("未使用");
      tabTitles.add("已使用");
      tabTitles.add("已过期");

      for (int tabIndex = 0; tabIndex < tabTitles.size(); tabIndex++)
      {
        TabLayout.Tab tab = this.tabLayout.newTab();
        tab.setText((CharSequence)tabTitles.get(tabIndex));
        
        // Only the first tab is selected, since the tab count is 0 only when it is added.
        boolean selected = this.tabLayout.getTabCount() == 0;
        
        TabLayout tabLayout = this.tabLayout;
        
        tabLayout.addTab(tab, selected);
      }
      
      // This second pass styles every tab at 13sp, then gives index 0 bold 14sp text and shows its
      // fragment.
      for (int tabIndex = 0; tabIndex < tabTitles.size(); tabIndex++)
      {
          TabLayout.Tab tab = this.tabLayout.getTabAt(tabIndex);
          tab.setCustomView(R.layout.tab_item_text);
          
          View tabCustomView = tab.getCustomView();
          Objects.requireNonNull(tabCustomView);
          TextView textView = (TextView)tabCustomView.findViewById(R.id.tv_tab_name);
          textView.setText((CharSequence)tabTitles.get(tabIndex));
          textView.setTextSize(13);
          
          if (tabIndex == 0)
          {
              textView.setSelected(true);
              textView.getPaint().setFakeBoldText(true);
              textView.setTextSize(14);
              replaceFragment(this.allTab);
          }
      }

      // The listener is added after the initial selection, so building the tabs does not trigger
      // it; it handles later selections with code 1.
      this.tabLayout.addOnTabSelectedListener(new MeansTabListener(this,1));
    }
    return this.rootView;
  }
}
