/*
 * Glide helpers that put a picture URL or resource into an ImageView. Each one decides what to
 * show for an empty URL: the goods_default_imageurl from UserStore's config, a local drawable, a
 * cleared view, or nothing. Requests go through the application context MyApp.instance, so they
 * follow the app lifecycle, not an activity's. Many public methods are thin aliases for
 * loadImageOrClear, loadImageWithDefault, loadImageWithPlaceholder or loadResourceImage.
 */
package com.daltaro.guoling.tools;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import display.DensityUtils;
import com.daltaro.guoling.manage.UserStore;

public abstract class ImageLoader {
    /**
     * For an empty URL, Glide clears the view, cancelling any pending request for it; no default
     * picture is looked up.
     */
    public static void loadImageOrClear(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            Glide.with(MyApp.instance).clear(imageView);
        } else {
            Glide.with(MyApp.instance).load(str).into(imageView);
        }
    }

    /**
     * icon_img_default serves as both placeholder and error image, with the same empty-URL
     * fallback as loadImageWithPlaceholder.
     */
    public static void loadImage(ImageView imageView, String str) {
        loadImageWithPlaceholder(imageView, str, R.drawable.icon_img_default, R.drawable.icon_img_default);
    }

    /**
     * Fallback chain: empty URL, then the configured goods_default_imageurl, then icon_img_default
     * set directly. For example, with no URL and an empty config value, the view gets
     * icon_img_default and no Glide request is made.
     */
    public static void loadImageWithDefault(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            str = UserStore.getConfig().goods_default_imageurl;
        }
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_img_default);
        } else {
            // A null view is ignored only when a URL is available; the resource branch above needs
            // a non-null view.
            if (imageView == null) {
                return;
            }
            Glide.with(MyApp.instance).load((Object) str).placeholder(R.drawable.icon_img_default).into(imageView);
        }
    }

    /**
     * i is the placeholder while loading; i2 is both the error image and the image set directly
     * when neither the URL nor the configured default exists.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String str, int i, int i2) {
        if (TextUtils.isEmpty(str)) {
            str = UserStore.getConfig().goods_default_imageurl;
        }
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(i2);
        } else {
            Glide.with(MyApp.instance).load((Object) str).placeholder(i).error(i2).into(imageView);
        }
    }

    /**
     * override(150) makes Glide decode for a 150 by 150 target size; loadMediumThumbnail does the
     * same at 350.
     */
    public static void loadSmallThumbnail(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            str = UserStore.getConfig().goods_default_imageurl;
        }
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_img_default);
        } else {
            Glide.with(MyApp.instance).load((Object) str).override(150).placeholder(R.drawable.icon_img_default).into(imageView);
        }
    }

    public static void loadMediumThumbnail(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            str = UserStore.getConfig().goods_default_imageurl;
        }
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_img_default);
        } else {
            Glide.with(MyApp.instance).load((Object) str).override(350).placeholder(R.drawable.icon_img_default).into(imageView);
        }
    }

    /**
     * A null view is ignored. An empty URL loads the resource id i through Glide instead, with no
     * lookup of the configured default.
     */
    public static void loadImageOrResource(ImageView imageView, String str, int i) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            loadResourceImage(imageView, i);
        } else {
            Glide.with(MyApp.instance).load((Object) str).into(imageView);
        }
    }

    /**
     * Loading the resource through Glide also replaces any pending URL request on the same view.
     */
    public static void loadResourceImage(ImageView imageView, int i) {
        Glide.with(MyApp.instance).load(Integer.valueOf(i)).into(imageView);
    }

    /**
     * No configured default here: an empty URL shows the add-qualification icon, otherwise the URL
     * loads with no placeholder.
     */
    public static void loadQualificationImage(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_qualification_add);
        } else {
            Glide.with(MyApp.instance).load((Object) str).into(imageView);
        }
    }

    /**
     * icon_ctempty is both the empty-URL image and the loading placeholder.
     */
    public static void loadEmptyPlaceholderImage(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_ctempty);
        } else {
            Glide.with(MyApp.instance).load((Object) str).placeholder(R.drawable.icon_ctempty).into(imageView);
        }
    }

    /**
     * bitmapTransform applies 15dp rounded corners; an empty URL sets the default banner drawable
     * directly, without rounding.
     */
    public static void loadRoundedBanner(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_default_banner_adv);
        } else {
            Glide.with(MyApp.instance).load((Object) str).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(MyApp.instance, 15.0f)))).into(imageView);
        }
    }

    public static void loadBannerImage(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_default_banner_adv);
        } else {
            Glide.with(MyApp.instance).load((Object) str).placeholder(R.drawable.icon_default_banner_adv).into(imageView);
        }
    }

    /**
     * Unlike loadImageWithDefault, it leaves the view untouched when neither the URL nor the
     * configured default exists, so any earlier image stays visible.
     */
    public static void loadImageIfPresent(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            str = UserStore.getConfig().goods_default_imageurl;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Glide.with(MyApp.instance).load((Object) str).placeholder(R.drawable.icon_img_default).into(imageView);
    }

    /**
     * Same behavior as loadImageOrClear.
     */
    public static void loadOrClearImage(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            Glide.with(MyApp.instance).clear(imageView);
        } else {
            Glide.with(MyApp.instance).load((Object) str).into(imageView);
        }
    }

    /**
     * Clears on an empty URL, otherwise loads with override 350; loadLargeImageOrClear does the
     * same with 750.
     */
    public static void loadMediumImageOrClear(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            Glide.with(MyApp.instance).clear(imageView);
        } else {
            Glide.with(MyApp.instance).load((Object) str).override(350).into(imageView);
        }
    }

    public static void loadLargeImageOrClear(ImageView imageView, String str) {
        if (TextUtils.isEmpty(str)) {
            Glide.with(MyApp.instance).clear(imageView);
        } else {
            Glide.with(MyApp.instance).load((Object) str).override(750).into(imageView);
        }
    }

    public static void load(ImageView imageView, String str) {
        loadImage(imageView, str);
    }

    public static void loadResource(ImageView imageView, int resId) {
        loadResourceImage(imageView, resId);
    }

    /**
     * Goods, order and list pictures: like loadImageWithDefault.
     */
    public static void loadItemImage(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    public static void loadOrderPicture(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    public static void loadGoodsImage(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    public static void loadRecommendImage(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    public static void loadHotGoodsImage(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    public static void loadPromImage(ImageView imageView, String str) {
        loadImageWithDefault(imageView, str);
    }

    /**
     * Backgrounds, banners, ads and popups: the picture or nothing.
     */
    public static void loadBackground(ImageView imageView, String str) {
        loadImageOrClear(imageView, str);
    }

    public static void loadBackdrop(ImageView imageView, String str) {
        loadImageOrClear(imageView, str);
    }

    public static void loadAdImage(ImageView imageView, String str) {
        loadImageOrClear(imageView, str);
    }

    public static void loadBanner(ImageView imageView, String str) {
        loadImageOrClear(imageView, str);
    }

    public static void loadPopupImage(ImageView imageView, String str) {
        loadImageOrClear(imageView, str);
    }

    /**
     * One resource serves as both placeholder and error image.
     */
    public static void loadWithPlaceholder(ImageView imageView, String str, int placeholder) {
        loadImageWithPlaceholder(imageView, str, placeholder, placeholder);
    }

    public static void loadWithPlaceholder(ImageView imageView, String str, int placeholder, int error) {
        loadImageWithPlaceholder(imageView, str, placeholder, error);
    }

    /**
     * Same as the four-argument loadWithPlaceholder.
     */
    public static void loadWithPlaceholderAndError(ImageView imageView, String str, int placeholder, int error) {
        loadImageWithPlaceholder(imageView, str, placeholder, error);
    }

    /**
     * A tab icon: a drawable resource id (local tabs) or a picture URL (tabs from the server).
     */
    public static void loadNavIcon(ImageView imageView, Object img) {
        // Any Number is taken as a resource id via intValue. A null img clears the view, and any
        // other object is loaded as a URL through its toString.
        if (img instanceof Number) {
            imageView.setImageResource(((Number) img).intValue());
        } else {
            loadImageOrClear(imageView, img == null ? null : img.toString());
        }
    }
}
