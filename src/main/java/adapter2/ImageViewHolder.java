/*
 * Holds one grid image cell for MultiTypeAdapter's mode 0. The adapter stores the image URL in url
 * and loads the picture during binding. A tap on the image opens PicturePreviewActivity with that
 * URL under the "url" extra. The adapter's context is cast to BaseActivity on click, so mode-0
 * adapters need an activity context.
 */
package adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.ui.activits.PicturePreviewActivity;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ImageView imageView;
    /**
     * Filled by MultiTypeAdapter.onBindViewHolder; stays null until the holder is first bound.
     */
    public String url;
    
    public ImageViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.iv_img);
        
        imageView.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(final View v) {
        // Taps before binding, or on an empty URL, open nothing.
        if (TextUtils.isEmpty(url))
            return;
        Context context = (BaseActivity) adapter.context;
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
