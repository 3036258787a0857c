/*
 * Loads images into ImageViews through Glide and attaches a session cookie, built from the stored
 * "auth_token", to the request. buildGlideUrl wraps a URL with the Cookie header that buildCookie
 * produces. loadImage always uses that wrapped URL, while loadImageWithFill uses it only for
 * http(s) URLs and passes other sources to Glide unchanged. Both loaders skip the disk cache, and
 * both print any exception instead of rethrowing it.
 */
package com.yy.yfgl.storage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;

public class ImageLoader {
    public static void clearImageCache() {
        try {
            // Clears only Glide's in-memory cache and leaves the disk cache alone; any exception
            // is printed and swallowed.
            Glide.get(ZApplication.getAppContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static GlideUrl buildGlideUrl(String url, Context context) {
        LazyHeaders headers = new LazyHeaders.Builder().addHeader("Cookie", buildCookie(context)).build();
        return new GlideUrl(url, headers);
    }

    private static String buildCookie(Context context) {
        StringBuilder cookie = new StringBuilder();
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        String token = prefsHelper.getString("auth_token");
        // The header holds a single pair, so a token "abc" gives "JSESSIONID=abc".
        cookie.append("JSESSIONID=" + token);
        return cookie.toString();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        try {
            // Center-crops the image, re-encodes it at quality 50, caches nothing on disk and
            // shows the default drawable while loading.
            RequestOptions requestOptions = RequestOptions.centerCropTransform()
                    .encodeQuality(50)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_default_img);
            // The application context ties the request to the app's lifetime rather than to a
            // screen, so leaving the screen does not cancel it.
            Glide.with(context.getApplicationContext())
                    .load(ImageLoader.buildGlideUrl(url, context))
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithFill(Context context, String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // fitCenter keeps the whole image visible. The fill colour appears while the image
            // loads and again if loading fails.
            requestOptions.fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.color.image_fill_color)
                    .error(R.color.image_fill_color)
                    ;
            // Remote images are loaded with the session cookie attached
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                Glide.with(context)
                        .load(ImageLoader.buildGlideUrl(url, context))
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                // Non-http values, such as local paths or empty strings, reach Glide as they are
                // and carry no cookie.
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
