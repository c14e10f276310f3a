/*
 * Besides stateless helpers, two pieces of state are shared. PLATFORM_NAMES is filled once in the
 * static initialiser and only read afterwards. The country names are read from assets on the first
 * lookup and then cached under the class lock. Every method that reads a time goes through
 * parseUtc, which reads in UTC; times are written either in UTC (utcFormat) or in the device's
 * zone (utc2Local). Two JVM system properties can redirect image loading and uploads; both are
 * read at each call, so a later change applies to the next call.
 */
package com.meltetec.musiclink.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.qiniu.android.common.FixedZone;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import timber.log.Timber;

/**
 * Static helpers shared by the screens and presenters.
 */
public final class CommonUtils {

    /**
     * The host a link is served on when it has no domain of its own (the screens show
     * "links.example/abc" for such links).
     */
    private static final String DEFAULT_LINK_DOMAIN = "links.example";

    /**
     * JVM system property naming the Qiniu upload host as "host:port" (plain http). Without it the
     * SDK's own zone is used.
     */
    private static final String UPLOAD_HOST_PROPERTY = "musiclink.upload.host";

    /**
     * JVM system property naming the URL images are loaded from by key, ending in "/". Without it
     * the CDN of {@link Constants#NEW_CDN_HOST} is used.
     */
    private static final String CDN_URL_PROPERTY = "musiclink.cdn.url";

    /**
     * Same rule the register screen spells out in its toasts: 6 to 16 characters, letters and
     * digits only.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * 6 to 26 letters, digits, "-" or "_" (shortcode_format_invalid_hint and
     * shortcode_length_invalid_hint); also used for subdomain records.
     */
    private static final Pattern SHORTCODE = Pattern.compile("^[A-Za-z0-9_-]{6,26}$");

    /**
     * Time formats the server and the screens write UTC times in, longest first so that a shorter
     * one never matches just the beginning of a longer value.
     */
    private static final String[] UTC_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
    };

    /**
     * Display names of the platform keys that are not just the key with a capital letter.
     */
    private static final Map<String, String> PLATFORM_NAMES = new HashMap<>();

    static {
        // Keys are lower case because getPlatformName lower-cases the key before the lookup; a key
        // added with capitals would never be found.
        PLATFORM_NAMES.put("7digital", "7digital");
        PLATFORM_NAMES.put("8tracks", "8tracks");
        PLATFORM_NAMES.put("amazonalexa", "Amazon Alexa");
        PLATFORM_NAMES.put("amazonmusic", "Amazon Music");
        PLATFORM_NAMES.put("applemusic", "Apple Music");
        PLATFORM_NAMES.put("awa", "AWA");
        PLATFORM_NAMES.put("bugs", "Bugs!");
        PLATFORM_NAMES.put("emusic", "eMusic");
        PLATFORM_NAMES.put("flo", "FLO");
        PLATFORM_NAMES.put("googleplay", "Google Play");
        PLATFORM_NAMES.put("googleplaymusic", "Google Play Music");
        PLATFORM_NAMES.put("hardwax", "Hard Wax");
        PLATFORM_NAMES.put("hdtracks", "HDtracks");
        PLATFORM_NAMES.put("iheartradio", "iHeartRadio");
        PLATFORM_NAMES.put("itunes", "iTunes");
        PLATFORM_NAMES.put("jiosaavn", "JioSaavn");
        PLATFORM_NAMES.put("joox", "JOOX");
        PLATFORM_NAMES.put("kkbox", "KKBOX");
        PLATFORM_NAMES.put("linemusic", "LINE MUSIC");
        PLATFORM_NAMES.put("linkedin", "LinkedIn");
        PLATFORM_NAMES.put("migumusic", "Migu Music");
        PLATFORM_NAMES.put("mixerbox", "MixerBox");
        PLATFORM_NAMES.put("moove", "MOOV");
        PLATFORM_NAMES.put("muamusic", "MUA Music");
        PLATFORM_NAMES.put("neteasecloudmusic", "NetEase Cloud Music");
        PLATFORM_NAMES.put("qq", "QQ Music");
        PLATFORM_NAMES.put("simfyafrica", "Simfy Africa");
        PLATFORM_NAMES.put("soundcloud", "SoundCloud");
        PLATFORM_NAMES.put("suamusica", "Sua Música");
        PLATFORM_NAMES.put("tidal", "TIDAL");
        PLATFORM_NAMES.put("vibe", "VIBE");
        PLATFORM_NAMES.put("wangyi", "NetEase Music");
        PLATFORM_NAMES.put("whatpeopleplay", "WhatPeoplePlay");
        PLATFORM_NAMES.put("wimp", "WiMP");
        PLATFORM_NAMES.put("wynkmusic", "Wynk Music");
        PLATFORM_NAMES.put("yandex", "Yandex Music");
        PLATFORM_NAMES.put("youseemusik", "YouSee Musik");
        PLATFORM_NAMES.put("youtube", "YouTube");
        PLATFORM_NAMES.put("youtubemusic", "YouTube Music");
        PLATFORM_NAMES.put("zingmp3", "Zing MP3");
    }

    /**
     * Country names by upper-case ISO code, read once from assets/countrys.json.
     */
    private static Map<String, String> sCountryNames;

    /**
     * Only static members; no instances.
     */
    private CommonUtils() {
    }

    /** The signed-in user's id, stored under Constants.KEY_UID at sign-in; null when signed out. */
    public static String getUid() {
        return MMKV.defaultMMKV().decodeString(Constants.KEY_UID);
    }

    public static Locale getSystemLocale() {
        // Resources.getSystem reports the device's language, unaffected by applyLanguage, which
        // changes only the app's resources; getLangCode reads the app's side.
        Configuration configuration = Resources.getSystem().getConfiguration();
        // Before API 24 a configuration had a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
    }

    /** Shows the app in the given language from now on. */
    public static void applyLanguage(Locale locale) {
        // Locale.setDefault also changes formatting that uses the default locale, such as
        // calculatePercentage.
        Locale.setDefault(locale);
        Resources resources = Utils.getApp().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Only the application Resources are updated; nothing here recreates an activity.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language code of the language the app is shown in, e.g. "en", as the help pages take it
     * in their lang parameter.
     */
    public static String getLangCode() {
        Configuration configuration = Utils.getApp().getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
        return locale.getLanguage();
    }

    /**
     * The local path of a picked image: a content URI is resolved to its file, and kept as it is
     * when it can't be; any other path is returned unchanged.
     */
    public static String toFilePath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
            File file = UriUtils.uri2File(Uri.parse(path));
            if (file != null) {
                return file.getPath();
            }
        }
        return path;
    }

    /**
     * The URL an image is loaded from. Uploads store only their key (e.g. "avatar/abc.png"),
     * which is served from the CDN (or the musiclink.cdn.url setting); full URLs and local URIs
     * are returned unchanged, and an empty value stays empty so that Glide shows the placeholder.
     */
    public static String getImageLoadUrl(String pathOrKey) {
        if (TextUtils.isEmpty(pathOrKey)) {
            return pathOrKey;
        }
        // The scheme check ignores case, but the value returned keeps the caller's case.
        String lower = pathOrKey.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("content:") || lower.startsWith("android.resource:")) {
            return pathOrKey;
        }
        String key = pathOrKey;
        // Leading slashes are dropped because the base URL already ends in "/": "/avatar/a.png"
        // and "avatar/a.png" both become base + "avatar/a.png".
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return System.getProperty(CDN_URL_PROPERTY, Constants.NEW_CDN_HOST) + key;
    }

    /**
     * The drawable bundled for a platform or device key, named ic_&lt;key&gt; (ic_spotify,
     * ic_mobile, ...). 0 when there is none, which Glide shows as an empty image.
     */
    public static int getResource(String name, Context context) {
        if (TextUtils.isEmpty(name) || context == null) {
            return 0;
        }
        // The name is lower-cased because resource names are, so "Mobile" finds ic_mobile;
        // getIdentifier gives 0 when no such drawable exists.
        return context.getResources().getIdentifier("ic_" + name.toLowerCase(Locale.ROOT),
                "drawable", context.getPackageName());
    }

    /**
     * The public address of a link: [record.]domain/link on its own domain, or on the default
     * domain when it has none; with "https://" in front when withScheme is true.
     */
    public static String getLinkPreviewUrl(LinkBean link, boolean withScheme) {
        if (link == null) {
            return null;
        }
        String domain = TextUtils.isEmpty(link.domain) ? DEFAULT_LINK_DOMAIN : link.domain;
        // Example: record R, domain D and link L give R.D/L; without a record the result is D/L.
        String host = TextUtils.isEmpty(link.record) ? domain : String.format("%s.%s", link.record, domain);
        String url = String.format("%s/%s", host, link.link);
        return withScheme ? "https://" + url : url;
    }

    /**
     * Puts the text on the clipboard. The callers show their own "copied" toast.
     */
    public static void copyText(CharSequence text, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and nothing is reported.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Encrypts a password with the server's RSA public key, Base64 encoded. The cipher has no
     * padding, so the same password always gives the same text: the server compares it as sent,
     * and the screens rely on equal passwords giving equal results.
     */
    public static String encryptPwd(String pwd) {
        try {
            // The key constant is Base64 text of an X.509 encoded public key.
            byte[] keyBytes = Base64.decode(Constants.RSA_PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The password goes in as UTF-8 bytes. Crypto failures, including input too long for
            // the key, come out as IllegalStateException; a null password throws
            // NullPointerException from getBytes.
            byte[] encrypted = cipher.doFinal(pwd.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Password encryption failed", e);
        }
    }

    public static boolean isPassword(String pwd) {
        // Examples: "abc123" passes; "abc12" is too short and "abc_123" has a character outside
        // letters and digits.
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static boolean isShortcode(CharSequence shortcode) {
        // "my-link_1" passes; five characters or a "." fail.
        return shortcode != null && SHORTCODE.matcher(shortcode).matches();
    }

    /**
     * Whether the text is a web address, with or without a scheme ("https://a.com/x", "a.com").
     */
    public static boolean checkUrl(String url) {
        // matches() requires the whole text to be the address, so spaces around a URL make it
        // fail.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Whether a UTC time lies in the past. An empty or unreadable time has not expired.
     */
    public static boolean hasExpired(String utc) {
        Date date = parseUtc(utc, null);
        // Any of UTC_PATTERNS is accepted; a time at this millisecond or later counts as not
        // expired.
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    /**
     * The form the screens send times in, "yyyy-MM-dd'T'HH:mm:ss'Z'", read and written in UTC.
     */
    public static SimpleDateFormat utcFormat() {
        // A new format is made on each call, since SimpleDateFormat keeps state while parsing and
        // formatting and must not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERNS[1], Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * A UTC time written in one of the server's formats, shown in the device's time zone with the
     * given pattern. English names are used, as the event screens parse the text back with
     * Locale.ENGLISH. Empty input gives "", unreadable input is returned unchanged.
     */
    public static String utc2Local(String utc, String pattern) {
        // A null inPattern makes parseUtc try every pattern in UTC_PATTERNS.
        return utc2Local(utc, null, pattern);
    }

    /**
     * As utc2Local(String, String), for a UTC time written with inPattern.
     */
    public static String utc2Local(String utc, String inPattern, String outPattern) {
        if (TextUtils.isEmpty(utc)) {
            return "";
        }
        Date date = parseUtc(utc, inPattern);
        if (date == null) {
            return utc;
        }
        SimpleDateFormat format = new SimpleDateFormat(outPattern, Locale.ENGLISH);
        // Output is in the device's zone: 08:00 UTC shows as 10:00 on a device two hours ahead.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    /**
     * The days of the month of the last n days, oldest first and ending today, e.g. "29", "30",
     * "1"; the charts use them as numeric x values.
     */
    public static List<String> getPastDay(int days) {
        List<String> pastDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The calendar first steps back days - 1 days so the last value is today: days = 3 gives
        // the day two days ago, yesterday and today. 0 or less gives an empty list.
        calendar.add(Calendar.DAY_OF_MONTH, -(days - 1));
        for (int i = 0; i < days; i++) {
            pastDays.add(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return pastDays;
    }

    /**
     * The hours of the last 24 hours, oldest first and ending with the current hour.
     */
    public static int[] get24Hours() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int[] hours = new int[24];
        for (int i = 0; i < 24; i++) {
            // Example at 14:xx: hours[0] = 15, hours[9] = 0 and hours[23] = (14 + 1 + 23) % 24 =
            // 14, the current hour.
            hours[i] = (currentHour + 1 + i) % 24;
        }
        return hours;
    }

    /**
     * The display name of a platform key, e.g. "applemusic" gives "Apple Music"; keys without a
     * known name get a capital first letter.
     */
    public static String getPlatformName(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return "";
        }
        String name = PLATFORM_NAMES.get(platform.toLowerCase(Locale.ROOT));
        // Unknown keys keep their own spelling apart from the first letter: "abc" gives "Abc".
        return name != null ? name : StringUtils.upperFirstLetter(platform);
    }

    public static String getCountryByCode(String code) {
        // Same result as getCountryNameByCode.
        return getCountryNameByCode(code);
    }

    /**
     * The country name for an ISO country code, from the bundled country list (the one the
     * territory picker shows) or, for codes it does not have, from the platform's locale data.
     */
    public static String getCountryNameByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Codes are matched in upper case, the case the list's keys are stored in.
        String name = getCountryNames().get(code.toUpperCase(Locale.ROOT));
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Locale data gives the name in the device's language; when it gives nothing, the code
        // itself is returned.
        String displayCountry = new Locale("", code).getDisplayCountry();
        return TextUtils.isEmpty(displayCountry) ? code : displayCountry;
    }

    /**
     * count as a percentage of total with two decimals, e.g. "12.50%"; "0.00%" when total is 0.
     */
    public static String calculatePercentage(int count, int total) {
        // Example: count 1 of total 8 gives 12.5, shown as "12.50%". The default locale sets the
        // decimal mark, so some languages show "12,50%".
        double percentage = total == 0 ? 0 : 100d * count / total;
        return String.format(Locale.getDefault(), "%.2f%%", percentage);
    }

    /**
     * A drawable resource cropped to the view and rounded by radius dp, for use as the thumbnail
     * (placeholder) of a cover that is drawn the same way.
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int placeholderId, float radius) {
        // CenterCrop runs before the rounding, so the corners are cut from the cropped image;
        // radius is converted from dp to pixels and the margin is 0.
        return Glide.with(context)
                .load(placeholderId)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(radius), 0))));
    }

    /**
     * Whether Glide may start a load for this context: not for an activity that is finishing or
     * destroyed (Glide throws for those).
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Context current = context;
        // Walks down the wrapper chain, such as a themed wrapper around an activity, until an
        // Activity is found; a null base or one that points to itself ends the walk.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application and other non-activity contexts are always usable.
        return true;
    }

    /**
     * Upload settings for Qiniu. The JVM system property musiclink.upload.host ("host:port") sends
     * uploads to that host over plain http; without it the SDK picks its own zone.
     */
    public static com.qiniu.android.storage.Configuration getConfiguration() {
        com.qiniu.android.storage.Configuration.Builder builder = new com.qiniu.android.storage.Configuration.Builder();
        String uploadHost = System.getProperty(UPLOAD_HOST_PROPERTY);
        if (!TextUtils.isEmpty(uploadHost)) {
            // A single fixed host; https is turned off because the property names a plain http
            // host.
            builder.zone(new FixedZone(new String[]{uploadHost})).useHttps(false);
        }
        return builder.build();
    }

    /**
     * Parses a UTC time with the given pattern, or with any of UTC_PATTERNS when it is null. The
     * whole text must match; null when it does not.
     */
    private static Date parseUtc(String utc, String pattern) {
        if (TextUtils.isEmpty(utc)) {
            return null;
        }
        // Spaces around the time are ignored.
        String text = utc.trim();
        String[] patterns = pattern == null ? UTC_PATTERNS : new String[]{pattern};
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // Text left over after a pattern's end counts as no match. A value with seconds and
            // "Z" but no milliseconds fails the first pattern at the "." and is read by the
            // second.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Static synchronized, so threads calling at the same time read the asset only once; the map
     * is never reloaded afterwards.
     */
    private static synchronized Map<String, String> getCountryNames() {
        if (sCountryNames == null) {
            Map<String, String> names = new HashMap<>();
            String json = ResourceUtils.readAssets2String("countrys.json");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // On a JSON error the names read before it are kept. An empty or missing asset
                    // leaves the map empty, so every lookup falls back to the locale data.
                    JSONArray countries = new JSONArray(json);
                    for (int i = 0; i < countries.length(); i++) {
                        JSONObject country = countries.getJSONObject(i);
                        // Keys are upper-cased, so lookups work whatever case the asset writes its
                        // codes in.
                        names.put(country.getString("code").toUpperCase(Locale.ROOT), country.getString("country"));
                    }
                } catch (JSONException e) {
                    Timber.w(e);
                }
            }
            sCountryNames = names;
        }
        return sCountryNames;
    }
}
