/*
 * Floating overlay window that holds a small live view and can be dragged around the screen.
 * iniCreate builds the WindowManager parameters, iniView finds the children and initListener wires
 * their taps. onInterceptTouchEvent records where the finger went down and takes over the gesture
 * only after it moves past the touch slop. onTouchEvent then moves the window so that the same
 * point of the view stays under the finger. The touch offsets are shared between the two touch
 * methods, so a DOWN must be seen before the MOVEs it anchors.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.tool;

import animation.AvatarClickListener;
import animation.ClickDispatcher;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class FloatView extends BaseXViewGroup
{
    public ImageView clearButton ;
    public RelativeLayout liveLayout ;
    public FrameLayout liveFrame ;


    public WindowManager windowManager;       //窗口管理
    public WindowManager.LayoutParams layoutParams;   //窗口参数

    public int touchOffsetX, touchOffsetY; // 手指按下的偏移量
    public int downRawX, downRawY;            // 手指按下的绝对坐标

    public FloatView(Context context){super(context);}

    @Override
    public int getLayoutId(){return R.layout.float_live_view;}

    @Override
    public final void iniCreate(Context context)
    {
        super.iniCreate(context);
        // 获得窗口管理器
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The parameters are only applied when the view is added to or updated in this window
        // manager. This object is kept and reused for every drag update.
        layoutParams = new WindowManager.LayoutParams();
        // 设置悬浮窗的窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // For android 8.0 and up
        {
            // TYPE_APPLICATION_OVERLAY is required from Android 8.0 on, and older releases use
            // TYPE_SYSTEM_ALERT. Both draw over other apps' windows, which Android allows only
            // with the overlay permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The window never takes key focus, so keyboard input stays with the window behind it,
        // while touches still arrive.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP; // 相对来自于左上角
        // Width is 200dp converted to pixels, truncated, then scaled to 9/16. At density 3.0 this
        // gives 600 px, and 600*9/16 is 337 after integer division, against a 600 px height.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getContext().getResources().getDisplayMetrics()) * 9 / 16;
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getContext().getResources().getDisplayMetrics());
        // The window starts wherever the touch offsets point at this moment. With their default of
        // 0 it opens at the top-left corner.
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    @Override
    public final void iniView()
    {
        super.iniView();
        // initListener dereferences these views, so it relies on this method having run first.
        liveFrame = findViewById(R.id.float_live);
        clearButton = findViewById(R.id.float_clear);
        liveLayout = findViewById(R.id.float_live_lyout);
    }

    @Override
    public final void initListener()
    {
        super.initListener();
        // Plain taps reach these listeners only because interception waits for movement past the
        // slop.
        liveLayout.setOnClickListener(new ClickDispatcher(this,0));
        clearButton.setOnClickListener(new AvatarClickListener(0));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        // On DOWN this returns false, so children still receive the gesture and a tap is never
        // stolen.
        boolean intercepted = false;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // 获取相对View的坐标，即以此View左上角为原点
                touchOffsetX = (int) event.getX();

                double y = event.getY();
                Context context = getContext();
                // A missing status_bar_height resource gives id 0, and 0 is then added instead of
                // a height.
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // 纵向偏移加上状态栏高度
                touchOffsetY = (int) (y + (resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0));

                // The raw down point is the reference for the slop test on MOVE, independent of
                // where the window sits.
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                intercepted = false;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float dx = Math.abs(event.getRawX() - downRawX);
                float dy = Math.abs(event.getRawY() - downRawY);
                // Each axis is tested on its own rather than by diagonal distance. With a slop of
                // 24 px, a move of 20 px in both x and y is not intercepted.
                if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || dy > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                {
                    // 移动距离超过触摸阈值时拦截事件，交给onTouchEvent拖动窗口
                    intercepted = true;
                }
                break;
            }default:
            {
                // UP, CANCEL and any other action never intercept.
                intercepted = false;
                break;
            }
        }
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
            {
                // MOVEs arrive here after interception. Example: raw (500,900) with offsets
                // (40,112) puts the window's top-left at (460,788).
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                // 更新浮动窗口位置参数
                layoutParams.x = moveX - touchOffsetX;          // 新位置X坐标
                layoutParams.y = moveY - touchOffsetY;          // 新位置Y坐标
                // updateViewLayout needs this view to be attached to the same window manager
                // already; otherwise it throws IllegalArgumentException.
                windowManager.updateViewLayout(this, layoutParams); // 刷新显示
            }
        }
        return super.onTouchEvent(event);
    }
}
