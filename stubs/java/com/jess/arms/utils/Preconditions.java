// Stand-in for the MVPArms framework's Preconditions, written from the app's calls.
package com.jess.arms.utils;

import androidx.annotation.Nullable;

/** Argument and state checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns the reference; throws NullPointerException if it is null. */
    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Returns the reference; throws NullPointerException naming what is null. */
    public static <T> T checkNotNull(@Nullable T reference, @Nullable String name) {
        if (reference == null) {
            // Here the message is the name followed by " is null"; MVPArms, like Guava, uses the
            // given message text as it is.
            throw new NullPointerException(name + " is null");
        }
        return reference;
    }

    /** Throws IllegalStateException with the message if the expression is false. */
    public static void checkState(boolean expression, @Nullable String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
