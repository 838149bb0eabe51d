/*
 * Holds an icon view and a title view for one RecyclerView row; the constructor assigns neither,
 * so both start null.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageTextViewHolder extends RecyclerView.ViewHolder {

	public ImageView ivIcon;
	public TextView tvTitle;

	public ImageTextViewHolder(View convertView) {
		super(convertView);

	}

}
