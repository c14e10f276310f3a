// Stand-in for the MVPArms framework's image loading strategy, written from the app's calls.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** How ImageLoader loads images. The app sets GlideImageLoaderStrategy. */
public interface BaseImageLoaderStrategy {

    /** Loads the image at url into the view. */
    void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView);

    /** Cancels any load into the view. */
    void clear(@NonNull Context context, @NonNull ImageView imageView);
}
