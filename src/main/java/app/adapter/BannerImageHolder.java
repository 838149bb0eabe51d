/*
 * Holds a row view for RecyclerView. The constructor does not set imageView, so it stays null
 * until assigned.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerImageHolder(View view) {
        super(view);
    }
}
