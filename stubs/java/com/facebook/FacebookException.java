// Stand-in for the Facebook SDK (com.facebook): the SDK's error type.
package com.facebook;

/** An error of the Facebook SDK, handed to {@link FacebookCallback#onError}. */
public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
