/*
 * onStartCrop moves the work to an io thread and answers the picker on the main thread with either
 * the result Intent or a crop error carrying the Throwable. crop opens the source three times
 * through openInput, because each read uses up its stream: once for the size, once for the EXIF
 * rotation and once for the pixels. The crop rectangle and output size are worked out in upright
 * source pixels before any pixels are decoded, then mapped onto the sampled, rotated bitmap. Any
 * IOException thrown in crop reaches onFail.
 */
package com.meltetec.musiclink.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked image for the picker, without a crop screen: the largest centred part of the
 * image with the options' aspect ratio is cut out, scaled down to fit the options' maximum size
 * and written as a JPEG to the picker's destination. The result goes back to the picker the way a
 * crop activity's result would, through the picker fragment's onActivityResult.
 */
public class ImageFileCropEngine implements CropFileEngine {

    /**
     * Quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 90;

    /**
     * Read on every crop: the aspect ratio and the maximum size only apply when above 0, so 0
     * keeps the whole image or its full size.
     */
    private final UCropOptionsBuilder.Options mOptions;

    public ImageFileCropEngine(UCropOptionsBuilder.Options options) {
        mOptions = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        final Context context = fragment.getContext();
        // A fragment without a context is not attached; then nothing is cropped and no result is
        // sent.
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Decoding and encoding run on an io thread; the picker is answered on the main thread.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<Intent>() {
            @Override
            public Intent doInBackground() throws IOException {
                return crop(appContext.getContentResolver(), srcUri, destinationUri);
            }

            @Override
            public void onSuccess(Intent result) {
                // A fragment removed while the io task ran is not answered.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (fragment.isAdded()) {
                    Intent error = new Intent();
                    // The picker reads a failed crop from EXTRA_ERROR together with
                    // RESULT_CROP_ERROR, as it would from a crop activity.
                    error.putExtra(Crop.EXTRA_ERROR, t);
                    fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, error);
                }
            }
        });
    }

    /**
     * Writes the cropped image to destination and returns the extras the picker reads from a crop
     * result: the output Uri, the output size, its aspect ratio and where the crop starts in the
     * (upright) source image.
     */
    private Intent crop(ContentResolver resolver, Uri source, Uri destination) throws IOException {
        if (source == null || destination == null) {
            throw new FileNotFoundException("No image to crop");
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(resolver, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // BitmapFactory leaves the bounds at -1 when it cannot read the stream, so an unreadable
        // source fails here before any memory is spent on pixels.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Unreadable image: " + source);
        }

        // Camera pictures are often stored sideways with an EXIF orientation; the crop is taken
        // from the image as it is shown.
        int rotation = 0;
        try (InputStream in = openInput(resolver, source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException ignored) {
            // No readable EXIF data: the image is used as stored.
        }
        // For 90 or 270 degrees the stored width and height swap, so all sizes below are those of
        // the image as shown.
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;

        // The largest centred area with the requested aspect ratio.
        int cropWidth = width;
        int cropHeight = height;
        if (mOptions.aspectRatioX > 0 && mOptions.aspectRatioY > 0) {
            float ratio = mOptions.aspectRatioX / mOptions.aspectRatioY;
            // Example with ratio 1 (1:1) and an upright 4000x3000 image: 4000/3000 > 1, so the
            // sides are trimmed and the crop is 3000x3000. A 3000x4000 image is trimmed at top and
            // bottom instead. Math.max keeps a side at least 1 pixel for extreme ratios.
            if ((float) width / height > ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        // Continuing the example: offsetX = (4000 - 3000) / 2 = 500 and offsetY = 0.
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;

        // Scaled down (never up) to fit the maximum size.
        float scale = 1f;
        // With a limit of 1000x1000 the 3000x3000 crop gives scale = min(1, 1000/3000) ≈ 0.333 and
        // a 1000x1000 output. A limit of 0 is ignored, and scale starts at 1, so a small crop
        // keeps its size.
        if (mOptions.maxResultWidth > 0) {
            scale = Math.min(scale, (float) mOptions.maxResultWidth / cropWidth);
        }
        if (mOptions.maxResultHeight > 0) {
            scale = Math.min(scale, (float) mOptions.maxResultHeight / cropHeight);
        }
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));

        // Decodes at the smallest power-of-two reduction that still covers the output size.
        int sampleSize = 1;
        // For the 3000-pixel crop and 1000-pixel output: 3000/2 = 1500 ≥ 1000 gives sampleSize 2,
        // then 3000/4 = 750 < 1000 stops. The image decodes at about half size (2000x1500), which
        // still has more pixels than the output needs.
        while (cropWidth / (sampleSize * 2) >= outWidth && cropHeight / (sampleSize * 2) >= outHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap decoded;
        try (InputStream in = openInput(resolver, source)) {
            decoded = BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        if (decoded == null) {
            throw new IOException("Unreadable image: " + source);
        }

        Bitmap upright = decoded;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The rotation is applied to the decoded pixels here, which is why the rectangle below
            // is mapped with the upright sizes.
            upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            decoded.recycle();
        }

        // The crop area in the decoded bitmap's pixels, which may be a sampled-down copy.
        float factorX = (float) upright.getWidth() / width;
        float factorY = (float) upright.getHeight() / height;
        Rect from = new Rect(Math.round(offsetX * factorX), Math.round(offsetY * factorY),
                Math.round((offsetX + cropWidth) * factorX), Math.round((offsetY + cropHeight) * factorY));
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // JPEG has no transparency: transparent parts of a PNG become white instead of black.
        canvas.drawColor(Color.WHITE);
        // The source rectangle is stretched to fill the whole output, with filtering for the
        // downscale.
        canvas.drawBitmap(upright, from, new RectF(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        upright.recycle();

        // Opening a file Uri for writing needs its directory to exist, so missing parent
        // directories are made first; content Uris are left to their provider.
        if (ContentResolver.SCHEME_FILE.equals(destination.getScheme()) && destination.getPath() != null) {
            File parent = new File(destination.getPath()).getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
        }
        try (OutputStream out = resolver.openOutputStream(destination)) {
            // A null stream and a failed compress both become an IOException, which reaches
            // onFail.
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Cannot write " + destination);
            }
        } finally {
            // The output bitmap is recycled whether or not the write succeeded.
            result.recycle();
        }

        Intent intent = new Intent();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, outWidth);
        intent.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, outHeight);
        intent.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) outWidth / outHeight);
        // The offsets are in upright source pixels, not in output pixels.
        intent.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX);
        intent.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY);
        return intent;
    }

    private static InputStream openInput(ContentResolver resolver, Uri source) throws FileNotFoundException {
        // ContentResolver.openInputStream may return null; turning that into FileNotFoundException
        // lets callers deal with one exception type.
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + source);
        }
        return in;
    }
}
