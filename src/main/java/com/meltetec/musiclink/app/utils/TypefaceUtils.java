/*
 * Uses reflection to replace a named static Typeface field with a font loaded from the app's
 * assets.
 */
package com.meltetec.musiclink.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Replaces one of Typeface's static default fonts (e.g. "SERIF") with a font from the assets, so
 * that views using that family show the app's font.
 */
public final class TypefaceUtils {

    private TypefaceUtils() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // This runs outside the try, so anything createFromAsset throws is not caught here and
        // reaches the caller.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unknown field name or a refused write is only logged. The old default then stays,
            // and Typeface objects already held by views never change.
            Timber.w(e);
        }
    }
}
