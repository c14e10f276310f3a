package com.meltetec.musiclink.app.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.meltetec.musiclink.app.Constants;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * Static helpers shared by the screens and presenters.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The signed-in user's id, stored under Constants.KEY_UID at sign-in; null when signed out. */
    public static String getUid() {
        return MMKV.defaultMMKV().decodeString(Constants.KEY_UID);
    }

    public static Locale getSystemLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
    }

    /** Shows the app in the given language from now on. */
    public static void applyLanguage(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = Utils.getApp().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
