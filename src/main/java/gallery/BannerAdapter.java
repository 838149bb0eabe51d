/*
 * Builds each gallery page in code as a FrameLayout: for video entries a VideoView under an
 * ImageView, for other entries only the ImageView. getItemViewType picks the layout,
 * onCreateHolder builds it, and onBindView finds the views by child position, so the three must
 * stay in step.
 */
package gallery;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.common.GoodsMedia;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.List;

/**
 * Goods detail gallery: GoodsMedia pages, type 1 a video shown by its cover until tapped, any
 * other type a plain image (the banner listener opens those enlarged).
 */
public final class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Object, RecyclerView.ViewHolder> {

    public Context context;

    public BannerAdapter(List list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's position into the data index before the GoodsMedia is
        // read; only media type 1 yields view type 1, every other type gives 2.
        return ((GoodsMedia) getRealData(getRealPosition(position))).getType() == 1 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The context field is optional; when it is null the parent's context builds the views.
        Context ctx = context != null ? context : parent.getContext();
        FrameLayout root = new FrameLayout(ctx);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        if (viewType == 1) {
            VideoView video = new VideoView(ctx);
            root.addView(video, new FrameLayout.LayoutParams(-1, -1, android.view.Gravity.CENTER));
        }
        // The ImageView is always added last, so it lies over the video and is the last child in
        // both layouts, which is how onBindView finds it.
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
        GoodsMedia media = (GoodsMedia) data;
        FrameLayout root = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) root.getChildAt(root.getChildCount() - 1);
        // A recycled video holder may still have its cover hidden from an earlier tap, so the
        // image is made visible again before binding.
        image.setVisibility(android.view.View.VISIBLE);
        if (media.getType() == 1) {
            VideoView video = (VideoView) root.getChildAt(0);
            ImageLoader.loadImage(image, media.getCover());
            // The cover stands until tapped; then the video plays in its place.
            image.setOnClickListener(v -> {
                image.setVisibility(android.view.View.GONE);
                video.setVideoURI(Uri.parse(media.getUrl()));
                video.start();
            });
        } else {
            ImageLoader.loadImage(image, media.getUrl());
        }
    }
}
