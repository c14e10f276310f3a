// Stand-in for Google Play services (com.google.android.gms.common.api): a failed API call.
package com.google.android.gms.common.api;

/** Carries the {@link Status} of a failed call; the message is "CODE: status message". */
public class ApiException extends Exception {

    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
