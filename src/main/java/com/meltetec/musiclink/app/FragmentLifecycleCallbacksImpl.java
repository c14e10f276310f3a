package com.meltetec.musiclink.app;

import androidx.fragment.app.FragmentManager;

/**
 * Registered for every fragment through GlobalConfiguration; the app has no fragment-wide hooks.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
