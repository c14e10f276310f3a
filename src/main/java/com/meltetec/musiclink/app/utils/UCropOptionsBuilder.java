/*
 * Collects crop settings through chained setters and copies them into an immutable Options object
 * when build is called.
 */
package com.meltetec.musiclink.app.utils;

/**
 * Builds the crop settings handed to ImageFileCropEngine: the aspect ratio of the cropped image
 * and the largest size it may have. Unset values leave the picked image's own shape and size.
 */
public class UCropOptionsBuilder {

    /**
     * All four fields start at 0, which Options reads as not set. A setter that is never called
     * therefore leaves its setting unset.
     */
    private float mAspectRatioX;
    private float mAspectRatioY;
    private int mMaxResultWidth;
    private int mMaxResultHeight;

    /**
     * The width to height ratio of the result, e.g. (1, 1) for a square.
     */
    public UCropOptionsBuilder withAspectRatio(float x, float y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }

    /**
     * A larger crop is scaled down to fit within width x height pixels.
     */
    public UCropOptionsBuilder withMaxResultSize(int width, int height) {
        mMaxResultWidth = width;
        mMaxResultHeight = height;
        return this;
    }

    /**
     * Copies the current values, so later changes to the builder do not alter an Options already
     * built. build can be called more than once.
     */
    public Options build() {
        return new Options(mAspectRatioX, mAspectRatioY, mMaxResultWidth, mMaxResultHeight);
    }

    /**
     * Crop settings; 0 means "not set".
     */
    public static final class Options {
        public final float aspectRatioX;
        public final float aspectRatioY;
        public final int maxResultWidth;
        public final int maxResultHeight;

        /**
         * The constructor is package-private, so code outside this package gets an Options only
         * through the builder.
         */
        Options(float aspectRatioX, float aspectRatioY, int maxResultWidth, int maxResultHeight) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.maxResultWidth = maxResultWidth;
            this.maxResultHeight = maxResultHeight;
        }
    }
}
