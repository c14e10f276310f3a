// Stand-in for the MVPArms framework's ImageLoader, written from the app's calls.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

/** Application-wide image loader handed out by AppComponent.imageLoader(); delegates to its strategy. */
public final class ImageLoader {

    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@Nullable BaseImageLoaderStrategy strategy) {
        // Falls back to Glide on null; MVPArms's ImageLoader instead requires a strategy set in
        // applyOptions.
        this.mStrategy = strategy == null ? new GlideImageLoaderStrategy() : strategy;
    }

    public void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        mStrategy.loadImage(context, url, imageView);
    }

    public void clear(@NonNull Context context, @NonNull ImageView imageView) {
        mStrategy.clear(context, imageView);
    }
}
