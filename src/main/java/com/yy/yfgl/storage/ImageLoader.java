package com.yy.yfgl.storage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.n.i_2;
import com.bumptech.glide.load.o.g_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.p.e_2;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;

public class ImageLoader {
    public static void clearImageCache() {
        try {
            b_2.c(ZApplication.getAppContext()).b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static g_2 buildGlideUrl(String url, Context context) {
        // The cookie is rebuilt on every call, so it carries whatever token is stored at that
        // moment.
        j_2 headers = new j_2.a().b("Cookie", buildCookie(context)).c();
        return new g_2(url, headers);
    }

    private static String buildCookie(Context context) {
        StringBuilder cookie = new StringBuilder();
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        // The stored auth_token is sent as the JSESSIONID cookie. If no token is stored, the
        // header still goes out with that value.
        String token = prefsHelper.getString("auth_token");
        cookie.append("JSESSIONID=" + token);
        return cookie.toString();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        try {
            e_2 requestOptions = e_2.e()
                    .n(50)
                    .k(i_2.b)
                    .Z(R.drawable.ic_default_img);
            b_2.s(context.getApplicationContext())
                    .q(ImageLoader.buildGlideUrl(url, context))
                    .a(requestOptions)
                    .l(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithFill(Context context, String url, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions.p()
                    .k(i_2.b)
                    .Z(R.color.image_fill_color)
                    .o(R.color.image_fill_color)
                    ;
            // Remote images are loaded with the session cookie attached
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                b_2.s(context)
                        .q(ImageLoader.buildGlideUrl(url, context))
                        .a(requestOptions)
                        .l(imageView);
            } else {
                b_2.s(context)
                        .r(url)
                        .a(requestOptions)
                        .l(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
