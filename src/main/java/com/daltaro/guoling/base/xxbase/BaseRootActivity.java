/*
 * Builds every page's view tree in code: a vertical LinearLayout with a zero-height view at top
 * and bottom handed to XXImmersionBar, and a FrameLayout in the middle that takes the remaining
 * height. The loading view shares that frame with the page, so showing and hiding it only toggles
 * between VISIBLE and INVISIBLE. Event-bus registration is paired between onCreate and onDestroy
 * through isRegisterEventBus, so that method must return the same value both times. Subclasses
 * must not call setContentView themselves; they build on top of the frame in onCreateNormal.
 */
package com.daltaro.guoling.base.xxbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daltaro.guoling.base.loading.BaseLoadingView;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.event.MyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Root of BaseXActivity and BaseActivity: puts the page layout (getLayoutRootId) between a
 * status-bar and a navigation-bar placeholder sized by XXImmersionBar, lays a loading overlay over
 * it, then hands over to onCreateNormal.
 */
public abstract class BaseRootActivity extends AppCompatActivity {

    /**
     * Created first in onCreate and null before that.
     */
    public XXImmersionBar mImmersionBar;
    private BaseLoadingView mBaseLoadingView;

    /**
     * Layout set as the page root; 0 or -1 leaves the content frame empty.
     */
    public abstract int getLayoutRootId();

    public XXImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = XXImmersionBar.with(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View statusBar = new View(this);
        // Both bar placeholders start at height 0; their only other use here is being passed to
        // setBarViews below.
        root.addView(statusBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 lets the content frame fill all the space left between the two
        // bars.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View navigationBar = new View(this);
        root.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        int layoutId = getLayoutRootId();
        if (layoutId != 0 && layoutId != -1) {
            // Inflated with content as parent but not attached, then added with match-parent
            // params, which replace any size in the layout's root.
            content.addView(LayoutInflater.from(this).inflate(layoutId, content, false),
                    new FrameLayout.LayoutParams(-1, -1));
        }
        // Added after the page, so it covers it while shown; it starts hidden.
        mBaseLoadingView = new BaseLoadingView(this);
        // Click interception is on unless showLoadingView(boolean) changes it.
        mBaseLoadingView.InterceptClick(true);
        mBaseLoadingView.setVisibility(View.INVISIBLE);
        content.addView(mBaseLoadingView, new FrameLayout.LayoutParams(-1, -1));
        // The bar views are handed to XXImmersionBar only after the whole tree is set as the
        // content.
        setContentView(root);

        mImmersionBar.setBarViews(statusBar, navigationBar).init();
        // Registered before the page is built: pages post events to themselves while they set up
        // (MainActivity's first tab selection), and those must arrive.
        if (isRegisterEventBus()) {
            MyEvent.register(this);
        }
        onCreateNormal(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Uses the same check as onCreate, so a subclass that registered is always unregistered
        // here.
        if (isRegisterEventBus()) {
            MyEvent.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Pages that return true get MsgEvents in onEventBusCome while they exist.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Declared here so any registering page has a subscriber method, which EventBus registration
     * requires. Pages override it to handle their events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent msgEvent) {
    }

    /**
     * Runs once the root layout is set; subclasses build their page here.
     */
    public void onCreateNormal(Bundle savedInstanceState) {
    }

    public void InterceptClick(boolean isIntercept) {
        if (mBaseLoadingView != null) {
            mBaseLoadingView.InterceptClick(isIntercept);
        }
    }

    public void showLoadingView() {
        // The visibility check makes repeated calls do nothing.
        if (mBaseLoadingView != null && mBaseLoadingView.getVisibility() != View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingView(boolean isIntercept) {
        // Interception changes only when the cover is actually being shown; if it is already
        // visible, the argument is ignored.
        if (mBaseLoadingView != null && mBaseLoadingView.getVisibility() != View.VISIBLE) {
            InterceptClick(isIntercept);
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        // Only a visible cover is hidden; it goes to INVISIBLE, not GONE, matching its start
        // state.
        if (mBaseLoadingView != null && mBaseLoadingView.getVisibility() == View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the soft keyboard of the view that has focus in the given activity, if any.
     */
    public void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) return;
        // The keyboard is hidden through the focused view's window token, so without focus there
        // is nothing to hide.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
