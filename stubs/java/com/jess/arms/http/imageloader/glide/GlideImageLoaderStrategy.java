// Stand-in for the MVPArms framework's GlideImageLoaderStrategy, written from the app's calls.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/** Image loading through Glide. */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    public GlideImageLoaderStrategy() {
    }

    @Override
    public void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        // Uses Glide's defaults, without the placeholder, error and cache options MVPArms's
        // strategy reads from its config.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void clear(@NonNull Context context, @NonNull ImageView imageView) {
        Glide.with(context).clear(imageView);
    }
}
