/*
 * Sort bar with five tabs. Clicks on the first four run selectTab, which tracks the selected index
 * and a sort direction and recolors labels and arrows, then report code 101 with selectedIndex and
 * sortState. The fifth tab reports 101 with 4 and changes no state.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import java.util.ArrayList;

public class GoodsTopView extends BaseXViewGroup {

    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    public LinearLayout layoutThree;
    public LinearLayout layoutFour;
    public LinearLayout layoutFive;

    public TextView textOne;
    public TextView textTwo;
    public TextView textThree;
    public TextView textFour;
    public TextView textFive;

    public ImageView imgOne;
    public ImageView imgTwo;
    public ImageView imgThree;

    /**
     * Raw lists indexed by tab position: textViews holds the five labels and arrowViews only three
     * arrow images, so only tabs 0 to 2 have arrows.
     */
    public ArrayList textViews;
    public ArrayList arrowViews;

    /**
     * sortState is 0 before any selection, 2 after a selection showing the up arrow and 1 showing
     * the down arrow; selectedIndex starts at 0, the first tab.
     */
    public int sortState = 0;
    public int selectedIndex = 0;

    public GoodsTopView(Context context) {
        super(context);
    }

    public GoodsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        layoutOne = findViewById(R.id.view_gtop_one);
        layoutTwo = findViewById(R.id.view_gtop_two);
        layoutThree = findViewById(R.id.view_gtop_three);
        layoutFour = findViewById(R.id.view_gtop_four);
        layoutFive = findViewById(R.id.view_gtop_five);

        textOne = findViewById(R.id.view_gtop_one_text);
        textTwo = findViewById(R.id.view_gtop_two_text);
        textThree = findViewById(R.id.view_gtop_three_text);
        textFour = findViewById(R.id.view_gtop_four_text);
        textFive = findViewById(R.id.view_gtop_five_text);

        imgOne = findViewById(R.id.view_gtop_one_img);
        imgTwo = findViewById(R.id.view_gtop_two_img);
        imgThree = findViewById(R.id.view_gtop_three_img);

        textViews = new ArrayList();
        textViews.add(textOne);
        textViews.add(textTwo);
        textViews.add(textThree);
        textViews.add(textFour);
        textViews.add(textFive);

        arrowViews = new ArrayList();
        arrowViews.add(imgOne);
        arrowViews.add(imgTwo);
        arrowViews.add(imgThree);

        setOnClick(new View[]{
                layoutOne,
                layoutTwo,
                layoutThree,
                layoutFour,
                layoutFive
        });
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.view_gtop_one:
                selectTab(textOne);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_two:
                selectTab(textTwo);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_three:
                selectTab(textThree);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_four:
                selectTab(textFour);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_five:
                // The fifth tab skips selectTab, so the first four keep their colors and the
                // previous index and direction.
                getListener().onCallback(101, 4);
                break;
        }
    }

    /**
     * Walks every label, highlighting the one matching textView and graying the rest; a view not
     * in the list leaves all tabs grayed and the state unchanged.
     */
    public final void selectTab(TextView textView) {
        for (int i = 0; i < textViews.size(); i++) {
            if (textViews.get(i) == textView) {
                // Switching to another tab forces sortState to 1 so the branch below turns it into
                // 2, meaning a newly chosen tab always starts with the up arrow.
                if (selectedIndex != i) {
                    sortState = 1;
                    selectedIndex = i;
                }
                // Trace: first click on tab 0 (index 0, state 0) gives state 2 and the up arrow, a
                // second click gives 1 and down, a third gives 2 again; then clicking tab 1 sets
                // index 1, state 1, then 2.
                if (sortState == 1 || sortState == 0) {
                    sortState = 2;
                    ((TextView) textViews.get(i)).setTextColor(getContext().getColor(R.color.C1));

                    // The size and null checks skip the arrow for tabs 3 and 4, which have none.
                    if (arrowViews.size() > i && arrowViews.get(i) != null)
                        ((ImageView) arrowViews.get(i)).setImageResource (R.drawable.icon_list_up);
                } else if (sortState == 2) {
                    sortState = 1;
                    ((TextView) textViews.get(i)).setTextColor(getContext().getColor(R.color.C1));

                    if (arrowViews.size() > i && arrowViews.get(i) != null)
                        ((ImageView) arrowViews.get(i)).setImageResource(R.drawable.icon_list_down);
                }
            }else {
                ((TextView) textViews.get(i)).setTextColor(getContext().getColor(R.color.C3));
                // Every unselected tab is grayed and its arrow cleared on each call.
                if (arrowViews.size() > i && arrowViews.get(i) != null)
                    ((ImageView) arrowViews.get(i)).setImageResource (R.drawable.icon_list_null);
            }
        }
    }
}
