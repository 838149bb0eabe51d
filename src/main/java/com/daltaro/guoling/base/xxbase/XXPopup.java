/*
 * Every constructor packs its arguments into a five-slot array of text, okText, noText, ok and no,
 * which iniCreateData unpacks; that slot order is shared between them and must stay in step.
 * initView fills the fixed layout from those fields. initListener wires both buttons through one
 * helper that dispatches on the listener's type.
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
 * Centered message popup on the simple_dialog_pop layout, without a title. With no cancel text and
 * no cancel listener only the confirm button shows. Either button runs its listener (a
 * View.OnClickListener, or an OnViewChangeListener called with XXDialogPop.POPOK / POPNO) and then
 * closes the popup.
 */
public class XXPopup extends BaseXPopup {
    private String text;
    private String okText;
    private String noText;
    /**
     * Held as Object because either listener type may be stored; call picks the matching interface
     * when clicked.
     */
    private Object okListener;
    private Object noListener;

    private TextView simple_dlg_title;
    private TextView simple_dlg_context;
    private TextView simple_dlg_no;
    private TextView simple_dlg_ok;
    private LinearLayout simple_dlg_lyout;
    private View simple_dlg_title_line;
    private View simple_dlg_but_line;

    public XXPopup(Context context, String text) {
        // Text only: just the confirm button shows, and it only closes the popup.
        super(context, BASE_POP_CENTER, new Object[]{text, null, null, null, null});
    }

    public XXPopup(Context context, String text, View.OnClickListener ok) {
        super(context, BASE_POP_CENTER, new Object[]{text, null, null, ok, null});
    }

    public XXPopup(Context context, String text, OnAppListener.OnViewChangeListener ok) {
        super(context, BASE_POP_CENTER, new Object[]{text, null, null, ok, null});
    }

    public XXPopup(Context context, String text, String okText, View.OnClickListener ok) {
        super(context, BASE_POP_CENTER, new Object[]{text, okText, null, ok, null});
    }

    /**
     * A cancel text is always passed here, so the cancel button shows even when no is null.
     */
    public XXPopup(Context context, String text, View.OnClickListener ok, View.OnClickListener no) {
        super(context, BASE_POP_CENTER, new Object[]{text, null, "取消", ok, no});
    }

    public XXPopup(Context context, String text, String okText, String noText, View.OnClickListener ok, View.OnClickListener no) {
        super(context, BASE_POP_CENTER, new Object[]{text, okText, noText, ok, no});
    }

    @Override
    public void iniCreateData(Object... objects) {
        // Runs inside the super constructor, before the content view is built.
        text = (String) objects[0];
        // Casts assume the slot order above; a non-String in slots 1 or 2 throws
        // ClassCastException.
        okText = (String) objects[1];
        noText = (String) objects[2];
        okListener = objects[3];
        noListener = objects[4];
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_dialog_pop;
    }

    @Override
    public void initView() {
        super.initView();
        simple_dlg_title_line = findViewById(R.id.simple_dlg_title_line);
        simple_dlg_but_line = findViewById(R.id.simple_dlg_but_line);
        simple_dlg_title = findViewById(R.id.simple_dlg_title);
        simple_dlg_context = findViewById(R.id.simple_dlg_context);
        simple_dlg_lyout = findViewById(R.id.simple_dlg_lyout);
        simple_dlg_no = findViewById(R.id.simple_dlg_clear);
        simple_dlg_ok = findViewById(R.id.simple_dlg_ok);
        setWidthSize(simple_dlg_lyout, 0.75);

        // This popup never shows a title, so the title and its divider are hidden whatever the
        // layout sets.
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_context.setText(text);
        // A null okText falls back to the built-in confirm label.
        simple_dlg_ok.setText(okText == null ? "确定" : okText);
        // Cancel is hidden only when both its text and its listener are null. Either one alone
        // shows it, with the default cancel label when noText is null.
        if (noText == null && noListener == null) {
            simple_dlg_no.setVisibility(View.GONE);
            simple_dlg_but_line.setVisibility(View.GONE);
        } else {
            simple_dlg_no.setText(noText == null ? "取消" : noText);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        simple_dlg_ok.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener runs before hide, so if it throws, the popup stays open.
                call(okListener, view, XXDialogPop.POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // POPNO lets one OnViewChangeListener used for both buttons tell cancel from
                // confirm.
                call(noListener, view, XXDialogPop.POPNO);
                hide();
            }
        });
    }

    /**
     * Null, or any other type, matches neither branch, so the button just closes the popup.
     */
    private static void call(Object listener, View view, int code) {
        if (listener instanceof View.OnClickListener) {
            ((View.OnClickListener) listener).onClick(view);
        } else if (listener instanceof OnAppListener.OnViewChangeListener) {
            ((OnAppListener.OnViewChangeListener) listener).onCallback(code);
        }
    }
}
