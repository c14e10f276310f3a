// Stand-in for Tencent MMKV, written from the app's calls. The real library's native code cannot
// load on the JVM (Robolectric), so this one keeps the values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Key-value store over the SharedPreferences file "mmkv.default". Values are read back leniently:
 * a number decodes as any number type, a Parcelable is stored as its marshalled Parcel in Base64.
 * initialize(Context) must be called before defaultMMKV(), as with the real library.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    /** Binds MMKV to the application; returns the storage directory. */
    public static synchronized String initialize(@NonNull Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sDefault = null;
        // This stub never creates or uses the returned path; values go to the SharedPreferences
        // file, whereas real MMKV keeps its data files in that directory.
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /** The default store. Throws IllegalStateException before initialize. */
    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        // apply() writes to disk in the background, so a value may never reach disk if the process
        // dies right away; real MMKV's memory-mapped write survives that.
        mPrefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, @Nullable String value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            mPrefs.edit().putString(key, value).apply();
        }
        return true;
    }

    /** Stores the Parcelable's marshalled Parcel; a null value removes the key. */
    public boolean encode(String key, @Nullable Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            mPrefs.edit().putString(key, data).apply();
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = mPrefs.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue() != 0;
        }
        return defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = mPrefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return defaultValue;
    }

    @Nullable
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        Object value = mPrefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Nullable
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    /** The Parcelable stored under the key, rebuilt through the class's CREATOR; the default if absent. */
    @Nullable
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, @Nullable T defaultValue) {
        String data = decodeString(key);
        if (data == null) {
            return defaultValue;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException notParcel) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return tClass.cast(creatorOf(tClass).createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    public boolean contains(String key) {
        return mPrefs.contains(key);
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).apply();
    }

    /** Removes every value. */
    public void clearAll() {
        mPrefs.edit().clear().apply();
    }

    /** Removes every value (the SharedPreferences.Editor form of clearAll). */
    public MMKV clear() {
        // Real MMKV implements SharedPreferences and its Editor, so its clear() returns an Editor;
        // this class implements neither.
        clearAll();
        return this;
    }

    private static Parcelable.Creator<?> creatorOf(Class<?> type) {
        try {
            Field field = type.getField("CREATOR");
            return (Parcelable.Creator<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no public static CREATOR", e);
        }
    }
}
