/*
 * Loads URL images into ImageViews through Glide, with an overload that adds a string cache
 * signature.
 */
package com.solvatra.framework.images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

/**
 * 图片加载（Glide）
 */
public class ImageUtils {

    public static void loadImages(Context context, String url, ImageView imageView) {
        // Glide's default cache key is the URL, so a repeated URL is served from cache.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * rand 作为缓存签名：验证码地址相同时，新的 rand 也会重新加载图片
     */
    public static void loadImages(Context context, String url, ImageView imageView, String rand) {
        Glide.with(context).load(url).signature(new StringSignature(rand)).into(imageView);
    }
}
