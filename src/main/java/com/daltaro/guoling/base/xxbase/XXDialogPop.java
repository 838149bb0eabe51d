/*
 * Shows a dialog with a title, a message and two buttons, built on BaseXPopup with the
 * simple_dialog_pop layout. initView looks up the text views, buttons and divider lines, and the
 * setDialog overloads depend on those lookups. initListener wires default handlers that send POPOK
 * or POPNO to getListener() and then hide the dialog. Overloads that take listeners replace those
 * handlers, so the code goes to the given listener instead. The overloads only set views to GONE
 * and never back to VISIBLE, so parts hidden by one call stay hidden for later calls on the same
 * instance.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 描    述: 自定义Dialog
 */
public class XXDialogPop extends BaseXPopup {
    private TextView simple_dlg_title;
    private TextView simple_dlg_context;
    private TextView simple_dlg_no;
    private TextView simple_dlg_ok;
    private LinearLayout simple_dlg_lyout;
    private View simple_dlg_title_line;
    private View simple_dlg_but_line;
    /**
     * These codes are passed to onCallback: POPOK for the right/ok button and POPNO for the
     * left/cancel button.
     */
    public static final  int POPOK=0X111;
    public static final  int POPNO=0X222;



    @Override
    public int getLayoutId() {
        return R.layout.simple_dialog_pop;
    }


    public XXDialogPop(Context context) {
        super(context, 2);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The callback runs before hide(), so it sees the dialog still showing.
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
               getListener().onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getListener().onCallback(POPNO);
                hide();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        simple_dlg_title_line = findViewById(R.id.simple_dlg_title_line);
        simple_dlg_but_line = findViewById(R.id.simple_dlg_but_line);
        simple_dlg_title = findViewById(R.id.simple_dlg_title);
        simple_dlg_context = findViewById(R.id.simple_dlg_context);
        simple_dlg_lyout = findViewById(R.id.simple_dlg_lyout);
        // The cancel button's view id is simple_dlg_clear.
        simple_dlg_no = findViewById(R.id.simple_dlg_clear);
        simple_dlg_ok = findViewById(R.id.simple_dlg_ok);
        //设置宽度
        setWidthSize(simple_dlg_lyout, 0.75);
    }



    //自定义【没有listener】
    public void setDialog(String title, String text, String left, String right) {
        // Sets texts only. It leaves visibility and click handlers unchanged and, unlike the other
        // overloads, returns nothing for chaining.
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(text);
        simple_dlg_no.setText(left);
        simple_dlg_ok.setText(right);
    }

    /**
     * 【隐藏标题,按钮】
     * 自定义【没有listener】
     */
    public XXDialogPop setDialogOkt(String text, String right) {
        // Single-button form: only the message and the ok button remain, and clicks still use the
        // default handlers from initListener.
        simple_dlg_context.setText(text);
        simple_dlg_ok.setText(right);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }


    /**
     * 自定义有listener
     *
     * @param text    内容
     * @param left    左边按键内容
     * @param right   右边按键内容
     * @param ok      尽量内部类静态变量
     * @param no  尽量内部类静态变量
     */
    public XXDialogPop setDialog(String text, String left, String right, OnAppListener.OnViewChangeListener  no,OnAppListener.OnViewChangeListener ok) {
        // Note the parameter order: no comes before ok. Both must be non-null, or the click
        // throws. The title and its line are hidden.
        simple_dlg_context.setText(text);
        simple_dlg_no.setText(left);
        simple_dlg_ok.setText(right);
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ok.onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                no.onCallback(POPNO);
                hide();
            }
        });
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        return this;
    }
    /**
     * 自定义有listener
     *
     * @param title   标题
     * @param text    内容
     * @param left    左边按键内容
     * @param right   右边按键内容
     * @param ok      尽量内部类静态变量
     * @param no  尽量内部类静态变量
     */
    public XXDialogPop setDialog(String title,String text, String left, String right, OnAppListener.OnViewChangeListener  no,OnAppListener.OnViewChangeListener ok) {
        // Same as the five-argument form, but the title is set rather than hidden, though it stays
        // GONE if an earlier call hid it.
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(text);
        simple_dlg_no.setText(left);
        simple_dlg_ok.setText(right);
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ok.onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                no.onCallback(POPNO);
                hide();
            }
        });
        return this;
    }
    //隐藏取消
    public XXDialogPop setDialog(String title, String text) {
        // The cancel button and its divider are hidden; the ok button keeps its current label and
        // the default handler.
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(text);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }

    public XXDialogPop setDialog(String text) {
        // Message-only form with just the ok button, which keeps its current label.
        simple_dlg_context.setText(text);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }

    public XXDialogPop setDialog(String text, String right, OnAppListener.OnViewChangeListener ok) {
        // Only the ok handler is replaced; the hidden cancel button keeps its earlier handler.
        simple_dlg_context.setText(text);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        simple_dlg_ok.setText(right);
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ok.onCallback(POPOK);
                hide();
            }
        });
        return this;
    }
    public XXDialogPop setDialog(String text, OnAppListener.OnViewChangeListener no,OnAppListener.OnViewChangeListener ok) {
        // Button labels are left as they are, either from the layout or from an earlier call.
        simple_dlg_context.setText(text);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                no.onCallback(POPNO);
                hide();
            }
        });
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ok.onCallback(POPOK);
                hide();
            }
        });
        return this;
    }

    public XXDialogPop setDialog(String title, String text, String right) {
        // Title, message and a single ok button; the ok button keeps the default listener from
        // initListener.
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(text);
        simple_dlg_ok.setText(right);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }
}
