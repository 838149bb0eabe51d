/*
 * Wraps a RecyclerView row view and carries a public ImageView field.
 */
package app.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/*图片ViewHolder*/
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View view){
        super(view);
    }
}
