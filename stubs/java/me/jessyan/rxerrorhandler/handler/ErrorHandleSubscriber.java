// Stand-in for RxErrorHandler's ErrorHandleSubscriber, written from the app's calls.
package me.jessyan.rxerrorhandler.handler;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Observer whose default onError hands the error to the RxErrorHandler (and so to the app's
 * ResponseErrorListener). Subclasses implement onNext and may override onError.
 * It declares no fields or methods a subclass body could pick up by mistake (all state is private).
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        if (mHandler != null) {
            mHandler.handleError(t);
        } else {
            Log.w("ErrorHandleSubscriber", "Error with no RxErrorHandler", t);
        }
    }
}
