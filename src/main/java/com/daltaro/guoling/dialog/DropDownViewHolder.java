/*
 * Caches a dropdown row's label so DropDownAdapter skips findViewById on reuse.
 */
package com.daltaro.guoling.dialog;

import android.widget.TextView;

public final class DropDownViewHolder {
    public TextView label;
}
