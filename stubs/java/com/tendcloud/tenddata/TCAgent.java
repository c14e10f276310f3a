// Stand-in for TalkingData analytics' TCAgent, written from the app's calls. It records and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

/** Analytics entry points; all do nothing. */
public final class TCAgent {

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
