/*
 * Builds modal alert dialogs from one shared layout with a title, a text or custom content area,
 * an optional close icon and up to two buttons. The static createHint helpers configure a Builder,
 * call create, and show the dialog only when the activity is not finishing. Their button listeners
 * forward clicks to an OnClickBack. Builder.create decides what is shown: an empty button label
 * hides that button, a custom view replaces the text content, and the finished dialog can only be
 * closed through its buttons or close icon.
 */
package com.lornelio.xbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.xbase.R;

/**
 * 警告弹出框。
 */
public final class DialogUI {

    /**
     * Callback for the two helper buttons; onLeft maps to the negative button and onRight to the
     * positive one.
     */
    public interface OnClickBack {

        void onLeft(DialogInterface dialog);

        void onRight(DialogInterface dialog);

    }

    /**
     * Single-button hint with the label "确定" and no callback, so the click only dismisses.
     */
    public static void createHint(Activity activity, String message) {
        createHintOne(activity, message, "确定", null);
    }

    /**
     * Has only a positive button, so back.onLeft is never called. The title is set without a
     * gravity, so the Builder's default Gravity.CENTER applies.
     */
    public static void createHintOne(Activity activity, String message, String right, OnClickBack back) {
        Dialog dialog = new DialogUI.Builder(activity)
                .setTitle("温馨提示")
                .setContent(message)
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed; the click then only dismisses.
                        if (back != null)
                            back.onRight(dialog);
                        dialog.dismiss();
                    }
                })
                .create();
        // The dialog is built before this check, but it is shown only while the activity is not
        // finishing.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Two-button dialog with caller-chosen title and labels. Passing an empty left or right label
     * hides that button, because create hides buttons whose text is empty.
     */
    public static void createHint(Activity activity, String title, String message, String left, String right, OnClickBack back) {
        Dialog dialog = new DialogUI.Builder(activity)
                .setTitle(title, Gravity.CENTER)
                .setContent(message)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builder.create dismisses the dialog before it calls this negative
                        // listener, so onLeft runs on a dialog that is already dismissed.
                        if (back != null)
                            back.onLeft(dialog);
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (back != null)
                            back.onRight(dialog);
                        dialog.dismiss();
                    }
                })
                .create();
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Same layout as the six-argument overload, with the fixed title "温馨提示" and a negative button
     * labelled "取消".
     */
    public static void createHint(Activity activity, String message, String right, OnClickBack back) {
        Dialog dialog = new DialogUI.Builder(activity)
                .setTitle("温馨提示", Gravity.CENTER)
                .setContent(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (back != null)
                            back.onLeft(dialog);
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (back != null)
                            back.onRight(dialog);
                        dialog.dismiss();
                    }
                })
                .create();
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }


    /**
     * Collects settings through chainable setters and applies them in create. Fields left unset
     * keep the defaults from the constructor.
     */
    public static class Builder {

        private String title;
        private int gravity;
        private String strContent;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private Context context;
        private Dialog dialog;
        private int themeResId;

        /**
         * With isShowTitle true and no title set, create shows "提示".
         */
        private boolean isShowTitle;// 是否显示标题，默认显示
        private boolean close = false;//是否显示关闭按钮
        private int negativeColor;
        private int positiveColor;

        /**
         * Uses R.style.lb_dialog_custom as the theme. The other defaults are a centered title, no
         * close icon, and fixed negative and positive text colors.
         */
        public Builder(Context context) {
            themeResId = R.style.lb_dialog_custom;
            isShowTitle = true;
            gravity = Gravity.CENTER;
            close = false;
            negativeColor = Color.parseColor("#999999");
            positiveColor = Color.parseColor("#03ce97");
            this.context = context;
        }

        /**
         * Same defaults as the one-argument constructor, but with a caller-supplied theme.
         */
        public Builder(Context context, int themeResId) {
            isShowTitle = true;
            gravity = Gravity.CENTER;
            close = false;
            negativeColor = Color.parseColor("#999999");
            positiveColor = Color.parseColor("#03ce97");
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * 设置是否显示关闭按钮
         */
        public Builder setClose(boolean isNeet) {
            this.close = isNeet;
            return this;
        }

        /**
         * A non-null view takes precedence over any string set with setContent(String).
         */
        public Builder setContent(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Keeps the current gravity, which is Gravity.CENTER unless changed.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title, int gravity) {
            this.title = title;
            this.gravity = gravity;
            return this;
        }

        public Builder setContent(String content) {
            this.strContent = content;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(String negativeText, int selColor,
                                         DialogInterface.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeColor = selColor;
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(String positiveText, int selColor,
                                         DialogInterface.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveColor = selColor;
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * When false, create hides the title view and leaves the close icon as the layout defines
         * it, without a click listener.
         */
        public DialogUI.Builder setShowTitle(boolean show) {
            isShowTitle = show;
            return this;
        }

        /**
         * Creates a new Dialog on each call and stores it in the dialog field. The click listeners
         * read that field at click time.
         */
        public Dialog create() {
            dialog = new Dialog(context, themeResId);
            //加载布局样式
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.xbase_dialog_layout_custom, null);
            // 加载dialog的标题
            TextView text_title = ((TextView) layout.findViewById(R.id.tv_title));
            ImageView close_btn = layout.findViewById(R.id.iv_btn_close);
            // 加载dialog的内容
            TextView text_content = ((TextView) layout.findViewById(R.id.c_message));
            //确认按钮
            TextView btn_yes = ((TextView) layout.findViewById(R.id.c_positiveButton));
            //取消按钮
            TextView btn_no = ((TextView) layout.findViewById(R.id.c_negativeButton));
            //内容容器
            LinearLayout ll_content = ((LinearLayout) layout.findViewById(R.id.c_content));
            //设置标题，如果传过来的标题为空或者没有赋值，就会弹出“提示”
            if (isShowTitle) {
                // Gravity is applied only for a non-empty title; the fallback "提示" keeps the
                // layout's own gravity.
                if (TextUtils.isEmpty(title))
                    text_title.setText("提示");
                else {
                    text_title.setText(title);
                    text_title.setGravity(gravity);
                }
                close_btn.setVisibility(close ? View.VISIBLE : View.GONE);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else layout.findViewById(R.id.tv_title).setVisibility(View.GONE);
            // A custom view clears every existing child of the content container, so strContent is
            // not applied in that case.
            if (contentView != null) {
                ll_content.removeAllViews();
                ll_content.addView(contentView);
            } else
                text_content.setText(strContent);
            // An empty or null label hides the button and attaches no listener to it.
            if (TextUtils.isEmpty(positiveText))
                btn_yes.setVisibility(View.GONE);
            else {
                btn_yes.setText(positiveText);
                btn_yes.setTextColor(positiveColor);
                // The positive button runs the listener first and then dismisses, so the listener
                // still sees an open dialog.
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (positiveListener != null)
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            }
            if (TextUtils.isEmpty(negativeText))
                btn_no.setVisibility(View.GONE);
            else {
                btn_no.setText(negativeText);
                btn_no.setTextColor(negativeColor);
                // Unlike the positive button, this dismisses first and then notifies the listener.
                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (negativeListener != null)
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Back presses and outside touches cannot close the dialog, so the only ways out are
            // the buttons and the close icon.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
