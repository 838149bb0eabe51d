/*
 * Base popup that loads a shared shell layout and inflates the subclass layout into the shell's
 * inner frame. A type code sets the frame's size params and the popup gravity in onViewCreated,
 * and it picks the slide for the show and dismiss animations. isShowTopAnima overrides those
 * animations for every type. Constructors cast the context to an Activity, adopt it as the
 * view-change listener when it implements that interface, and in most cases hand extra arguments
 * to iniCreateData. After the content is inflated, the initCreate, initView, initListener and
 * initData hooks run in that order.
 */
package com.daltaro.guoling.base.xxbase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.map.AnimationBuilder;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/***
 * Description:更强的基类Popup
 */
public abstract class BaseXPopup extends BasePopupWindow {
    /**
     * Changed only through setAutoHide, which also switches outside-touch dismissal to match.
     */
    private boolean isDimss = true;//点击是否关闭
    private FrameLayout simple_xlayout;
    /**
     * Cast from the constructor's context, so every constructor requires an Activity.
     */
    public Activity context;
    /**
     * Constructors without a type leave type at 0, which matches none of these codes, so no
     * gravity or frame params are set and animations come only from isShowTopAnima.
     */
    public static final int BASE_POP_BUTTOM = 0X001;
    public static final int BASE_POP_CENTER = 0X002;
    public static final int BASE_POP_TOP = 0X003;
    public static final int BASE_POP_RIGHT = 0X004;

    private OnAppListener.OnViewChangeListener viewChangeListener;

    /**
     * Turns off blur and makes the popup background transparent.
     */
    public void clearBackground() {
        this.setBlurBackgroundEnable(false);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    public OnAppListener.OnViewChangeListener getListener() {
        // Returns a new no-op listener when none is set, so callers can invoke onCallback without
        // a null check.
        return viewChangeListener == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {

            }
        } : viewChangeListener;
    }

    public abstract int getLayoutId();

    public void hide() {
        this.dismiss();
    }

    public void initCreate() {
    }

    public void initData() {
    }

    public void initListener() {
    }


    public void initView() {
    }

    public boolean isShowTopAnima() {
        return false;
    }

    public void iniCreateData(Object... objects) {
    }

    @Override
    public boolean onBackPressed() {
        // With auto-hide off, the back press goes to the host activity instead of the popup's own
        // back handling.
        if (!isDimss) {
            getContext().onBackPressed();
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The top slide takes precedence over the type. Example: a BASE_POP_BUTTOM popup with
        // isShowTopAnima true leaves toward the top.
        if (isShowTopAnima()) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            animationBuilder.addAnimation(TranslationConfig.TO_TOP);
            return animationBuilder.createOutAnimation();
        }
        // Bottom popups slide from their resting place down off-screen, and right popups slide off
        // to the right.
        if (type == BASE_POP_BUTTOM) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            TranslationConfig bottomToTopAnimation = new TranslationConfig();
            bottomToTopAnimation.from(Direction.IDLE);
            bottomToTopAnimation.to(Direction.BOTTOM);
            animationBuilder.addAnimation(bottomToTopAnimation);
            return animationBuilder.createOutAnimation();
        }
        if (type == BASE_POP_RIGHT) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            TranslationConfig bottomToTopAnimation = new TranslationConfig();
            bottomToTopAnimation.from(Direction.IDLE);
            bottomToTopAnimation.to(Direction.RIGHT);
            animationBuilder.addAnimation(bottomToTopAnimation);
            return animationBuilder.createOutAnimation();
        }
        // BASE_POP_CENTER and BASE_POP_TOP without isShowTopAnima get no dismiss animation from
        // this method.
        return null;
    }

    @Override
    public Animation onCreateShowAnimation() {
        if (isShowTopAnima()) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            animationBuilder.addAnimation(TranslationConfig.FROM_TOP);
            return animationBuilder.createInAnimation();
        }
        // Mirrors the dismiss case: the popup enters from the bottom or right edge and stops at
        // rest.
        if (type == BASE_POP_BUTTOM) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            TranslationConfig bottomToTopAnimation = new TranslationConfig();
            bottomToTopAnimation.from(Direction.BOTTOM);
            bottomToTopAnimation.to(Direction.IDLE);
            animationBuilder.addAnimation(bottomToTopAnimation);
            return animationBuilder.createInAnimation();
        }
        if (type == BASE_POP_RIGHT) {
            AnimationBuilder animationBuilder = new AnimationBuilder(19);
            TranslationConfig bottomToTopAnimation = new TranslationConfig();
            bottomToTopAnimation.from(Direction.RIGHT);
            bottomToTopAnimation.to(Direction.IDLE);
            animationBuilder.addAnimation(bottomToTopAnimation);
            return animationBuilder.createInAnimation();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view) {
        // The shell layout must contain this id, or the params calls below fail.
        simple_xlayout = findViewById(R.id.simple_xlayout);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Bottom, center and top popups span the width
        // and wrap their height; right popups wrap their width and span the height.
        if (type == BASE_POP_BUTTOM || type == BASE_POP_CENTER || type == BASE_POP_TOP) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        } else if (type == BASE_POP_RIGHT) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -1));
        }
        // -1 marks a missing layout and is rejected; otherwise the content is inflated straight
        // into the frame.
        if (getLayoutId() == -1) {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        } else {
            View.inflate(getContext(), getLayoutId(), simple_xlayout);
        }
        if (type == BASE_POP_BUTTOM) {
            this.setPopupGravity(Gravity.BOTTOM);
        }
        if (type == BASE_POP_CENTER) {
            this.setPopupGravity(Gravity.CENTER);
        }
        if (type == BASE_POP_TOP) {
            this.setPopupGravity(Gravity.TOP);
        }
        if (type == BASE_POP_RIGHT) {
            this.setPopupGravity(Gravity.RIGHT);
        }

        this.setOverlayMask(true);
        this.setOverlayNavigationBarMode(536870912);
        // The hooks run after the content is inflated and gravity is set, so initView can find the
        // content views.
        initCreate();
        initView();
        initListener();
        initData();
    }

    /**
     * Keeps back handling in step with outside-touch dismissal; false blocks both.
     */
    public void setAutoHide(boolean isDimss) {
        this.isDimss = isDimss;
        this.setOutSideDismiss(isDimss);
    }

    /**
     * The id must exist among the popup's views, or findViewById returns null and this call
     * throws.
     */
    public void setHideId(int id) {
        this.findViewById(id).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hide();
            }
        });
    }

    private int type;

    public void setKeyBoard(View root) {
        this.setKeyboardAdaptionMode(root, 589824);
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    public void setWidthSize(View contentView, double radio) {
        WindowManager manager = (WindowManager) MyApp.instance.getSystemService(Context.WINDOW_SERVICE);
        // The width is the display width times radio, truncated to int. Example: 1080 × 0.5 = 540.
        int width = (int) ((double) manager.getDefaultDisplay().getWidth() * radio);
        // The view must already have layout params, which it has once inflated with a parent or
        // added to one.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.width = width;
        contentView.setLayoutParams(lp);
    }

    /**
     * show() places the popup without an anchor, while show(View) positions it relative to the
     * given view.
     */
    public void show() {
        showPopupWindow();
    }

    public BaseXPopup(Context context) {
        super(context);
        this.context = (Activity) context;
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, boolean isSameDirection, int type, Object... objects) {
        super(context);
        this.context = (Activity) context;
        // iniCreateData runs before type is assigned and before the subclass's own field
        // initialisers run, so a field set here that also has an initialiser is overwritten
        // afterwards.
        this.iniCreateData(objects);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        if (isSameDirection)
            this.setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE);
        this.type = type;
        this.setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, Object... objects) {
        super(context);
        this.context = (Activity) context;
        this.iniCreateData(objects);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.setContentView(R.layout.simple_xpop);
    }

    public void setKeyBoard() {
        this.setKeyboardAdaptionMode(655360);
    }

    public void show(View view) {
        showPopupWindow(view);
    }

    public BaseXPopup(Context context, int type, Object... objects) {
        super(context);
        this.context = (Activity) context;
        this.iniCreateData(objects);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        this.setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, int type) {
        super(context);
        this.context = (Activity) context;
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        this.setContentView(R.layout.simple_xpop);
    }

}
