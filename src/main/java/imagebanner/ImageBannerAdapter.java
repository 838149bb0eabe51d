/*
 * Adds no behaviour of its own: the url list and type pass unchanged to banner.BannerAdapter.
 */
package imagebanner;

import java.util.List;

import banner.BannerAdapter;

/** Image banner of the list screens: one image url a page (types 6 and 9 of banner.BannerAdapter). */
public class ImageBannerAdapter extends BannerAdapter {
    public ImageBannerAdapter(List<String> urls, int type) {
        super(urls, type);
    }
}
