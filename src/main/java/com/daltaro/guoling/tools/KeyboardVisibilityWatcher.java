/*
 * Detects the soft keyboard opening and closing on each global layout of the watched view by
 * comparing the root view's height with the window's visible frame. A shown/hidden flag makes it
 * react only when that state changes. When the keyboard closes, each registered watcher whose type
 * is not 0 has its target cleared of focus as an EditText.
 */
package com.daltaro.guoling.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.Iterator;
import java.util.LinkedList;

import keyboard.KeyboardStateCallback;
import keyboard.NumberInputWatcher;

// 监听键盘显示/隐藏，触发回调操作
public final class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * Starts false and flips only when the gap crosses the threshold, so repeated layouts while
     * the keyboard stays open fire nothing.
     */
    public boolean keyboardShown;
    /**
     * Untyped list whose items are cast to NumberInputWatcher when read; null entries are skipped.
     */
    public final LinkedList listeners = new LinkedList();

    public KeyboardVisibilityWatcher(View view) {
        this.view = view;
        this.keyboardShown = false;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        // The height hidden from the window: a root of 2000 px with a visible frame from top 0 to
        // bottom 1200 gives 800, which counts as keyboard up.
        int i = this.view.getRootView().getHeight() - (rect.bottom - rect.top);
        // 根视图高度与可见区域高度相差超过100像素时视为键盘弹出
        if (!this.keyboardShown && i > 100) {
            this.keyboardShown = true;
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                NumberInputWatcher watcher = (NumberInputWatcher)iterator.next();
                if (watcher != null) {
                    switch (watcher.type) {
                        // 键盘显示时执行
                        case 0:
                            ((KeyboardStateCallback)watcher.target).getClass();
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (this.keyboardShown && i < 100) {
            this.keyboardShown = false;
            Iterator iterator = this.listeners.iterator();

            // 键盘消失时执行
            while(iterator.hasNext()) {
                NumberInputWatcher watcher = (NumberInputWatcher)iterator.next();
                if (watcher != null) {
                    switch (watcher.type) {
                        case 0:
                            ((KeyboardStateCallback)watcher.target).getClass();
                            break;
                        default:
                            // Any watcher with a non-zero type must carry an EditText target, or
                            // this cast throws.
                            EditText editText = (EditText)watcher.target;
                            // Focus in touch mode is switched off around clearFocus so that focus
                            // cannot land straight back on this field, then switched on again so
                            // the user can still tap into it.
                            editText.setFocusableInTouchMode(false);
                            editText.clearFocus();
                            editText.setFocusableInTouchMode(true);
                            break;
                    }
                }
            }
        }

    }
}
