/*
 * An AppCompatImageView subclass that adds no behaviour of its own; its three constructors pass
 * their arguments unchanged to the parent, so it can be created in code or inflated from layout
 * XML.
 */
package com.daltaro.guoling.main.page_min.red_lucky.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimationImageView extends androidx.appcompat.widget.AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
