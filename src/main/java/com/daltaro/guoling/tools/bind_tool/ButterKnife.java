/*
 * Binds the annotated fields and methods of any object to views under a root view, using
 * reflection. bind fills fields from BindView and BindViews ids first, then attaches listeners
 * built from methods marked OnClick, OnLongClick, OnTouch and OnCheckedChanged. The public
 * dispatch methods call a handler with the event's values. invokeMethod trims those values to the
 * handler's parameter count, so a handler may take all of them, a leading part, or none. Failures
 * while setting fields are swallowed, and failures while invoking a handler are logged.
 */
package com.daltaro.guoling.tools.bind_tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.apkfuns.logutils.LogUtils;
import androidx.appcompat.app.ViewClickRouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import invoker.CheckedChangeInvoker;
import invoker.LongClickInvoker;
import invoker.TouchInvoker;

/**
 * View绑定工具类：通过注解绑定视图字段和事件方法
 */
public class ButterKnife {
    /**
     * 绑定指定视图到界面
     */
    public static void bind(Activity target) {
        // Searches the decor view, so an id anywhere in the activity window is found, provided the
        // content view has already been set.
        bind(target, target.getWindow().getDecorView());
    }

    /**
     * 绑定弹出框的视图到界面
     */
    public static void bind(Dialog target) {
        // Unlike the Activity overload, failures here, such as a dialog with no window, are logged
        // rather than thrown.
        try {
            bind(target, target.getWindow().getDecorView());
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 绑定指定视图到界面
     */
    public static void bind(Object target, View source) {
        // 绑定字段：找界面上的特定视图并设置到字段上
        bindFields(target, source);
        // 绑定方法：找界面上的特定视图设置监听器
        bindMethods(target, source);

    }

    /**
     * 遍历目标对象的所有字段，找到带有 BindView 或 BindViews 注解的字段，
     * 绑定注解value值对应的控件（或控件列表）给字段
     */
    private static void bindFields(Object target, View source) {
        // getDeclaredFields returns private fields but only those of this exact class, not of its
        // superclasses.
        Field[] fields = target.getClass().getDeclaredFields();
        for (Field field : fields) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                bindField(target, source, field, bindView.value());
            }
            BindViews bindViews = field.getAnnotation(BindViews.class);
            if (bindViews != null) {
                bindFieldList(target, source, field, bindViews.value());
            }
        }
    }

    /**
     * 遍历目标对象的所有方法，找到带有 OnClick, OnLongClick, OnTouch, OnCheckedChanged 注解的方法
     * 设置它们的点击、长按、触摸和选中状态变化监听器
     */
    private static void bindMethods(Object target, View source) {
        // Declared-method order is unspecified, so when two methods claim the same id for the same
        // event type, which listener ends up attached is not defined.
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick != null) {
                setClick(target, source, method, onClick.value());
            }
            OnLongClick onLongClick = method.getAnnotation(OnLongClick.class);
            if (onLongClick != null) {
                setLongClick(target, source, method, onLongClick.value());
            }
            OnTouch onTouch = method.getAnnotation(OnTouch.class);
            if (onTouch != null) {
                setTouch(target, source, method, onTouch.value());
            }
            OnCheckedChanged onCheckedChanged = method.getAnnotation(OnCheckedChanged.class);
            if (onCheckedChanged != null) {
                setCheckedChange(target, source, method, onCheckedChanged.value());
            }
        }
    }

    private static void bindField(Object target, View source, Field field, int id) {
        try {
            field.setAccessible(true);
            // An unknown id gives null, which is stored as is; a type mismatch throws, is ignored,
            // and leaves the field unchanged.
            field.set(target, source.findViewById(id));
        } catch (Exception e) {
        }
    }

    private static void bindFieldList(Object target, View source, Field field, int[] id) {
        try {
            ArrayList<View> viewList = new ArrayList<View>();
            for (int i : id) {
                // A missing id adds a null entry, so list positions still line up with the id
                // array.
                viewList.add(source.findViewById(i));
            }
            // The field's type must accept an ArrayList, or the assignment fails silently.
            field.setAccessible(true);
            field.set(target, viewList);
        } catch (Exception e) {
        }
    }

    private static void setCheckedChange(Object target, View source, Method method, int[] ids) {
        for (int i : ids) {
            View view = source.findViewById(i);
            // instanceof also rejects null, so ids with no view are skipped.
            if (view instanceof CompoundButton) {
                ((CompoundButton) view).setOnCheckedChangeListener(new CheckedChangeInvoker(method, target));
            }
        }
    }

    private static void setClick(Object target, View source, Method method, int[] ids) {
        for (int i : ids) {
            View view = source.findViewById(i);
            if (view != null) {
                // Each view gets its own new listener, which replaces any click listener it
                // already had.
                view.setOnClickListener(new ViewClickRouter(target, 3, method));
            }
        }
    }

    private static void setLongClick(Object target, View source, Method method, int[] ids) {
        for (int i : ids) {
            View view = source.findViewById(i);
            if (view != null) {
                view.setOnLongClickListener(new LongClickInvoker(method, target));
            }
        }
    }

    private static void setTouch(Object target, View source, Method method, int[] ids) {
        for (int i : ids) {
            View view = source.findViewById(i);
            if (view != null) {
                view.setOnTouchListener(new TouchInvoker(method, target));
            }
        }
    }

    public static boolean dispatchLongClick(Object target, Method method, View source) {
        invokeMethod(target, method, source);
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

    public static void dispatchClick(Object target, Method method, View source) {
        invokeMethod(target, method, source);
    }

    public static void dispatchCheckedChange(Object target, Method method, CompoundButton source, boolean isCheck) {
        // The button comes first and the new checked state second, so a handler taking both must
        // declare them in that order.
        invokeMethod(target, method, source, isCheck);
    }

    public static boolean dispatchTouch(Object target, Method method, View source, MotionEvent event) {
        invokeMethod(target, method, source, event);
        // Every event is reported as consumed, so the view's own touch handling, clicks included,
        // does not run.
        return true;
    }

    private static void invokeMethod(Object target, Method method, Object... args) {
        try {
            // Allows private handler methods to be called.
            method.setAccessible(true);

            Class<?>[] params = method.getParameterTypes();
            int paramLen = params.length;
            // A touch handler declared as (View) gets [view, event] trimmed to [view], and a
            // handler with no parameters gets nothing.
            if (paramLen == 0) {
                method.invoke(target);
            } else if (args != null && args.length >= paramLen) {
                Object[] newArgs = new Object[paramLen];
                System.arraycopy(args, 0, newArgs, 0, paramLen);
                method.invoke(target, newArgs);
            } else {
                // With fewer values than parameters, invoke throws IllegalArgumentException, which
                // is logged below.
                method.invoke(target, args);
            }
        } catch (Exception e) {
            // An exception thrown inside the handler arrives wrapped in InvocationTargetException
            // and is logged here, not rethrown.
            LogUtils.e(e);
        }
    }
}
