// Stands in for XPopup's BasePopupView: a full-screen overlay added to the activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * show() inflates getImplLayoutId() into a container child (getPopupContentView()) and adds this
 * view to the activity's android.R.id.content; onCreate() (once) and the callback's
 * onCreated/beforeShow/onShow then run in a task posted to the main looper. dismiss() removes the
 * view at once and calls onDismiss() and the callback's onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private static final int SHADOW_COLOR = Color.argb(0x7F, 0, 0, 0);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout container;
    private boolean created;
    private boolean showing;
    private Runnable pendingShow;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Builds the child that holds the implementation layout; subclasses place it. */
    FrameLayout createContainer() {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return frame;
    }

    /** The container holding the inflated getImplLayoutId() layout (null before the first show()). */
    public View getPopupContentView() {
        return container;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (container == null) {
            container = createContainer();
            // A click on the popup body must not reach the outside-touch handler.
            container.setClickable(true);
            addView(container);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            }
        }
        // The shadow is set at once; XPopup fades it in with an animator.
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        pendingShow = () -> {
            pendingShow = null;
            if (!showing) {
                return;
            }
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (!created) {
                created = true;
                onCreate();
                if (callback != null) {
                    callback.onCreated();
                }
            }
            if (callback != null) {
                callback.beforeShow();
            }
            PopupAnimator animator = getPopupAnimator();
            if (animator != null) {
                animator.initAnimator();
                animator.animateShow();
            }
            if (callback != null) {
                callback.onShow();
            }
        };
        handler.post(pendingShow);
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void dismissWith(Runnable after) {
        if (!showing) {
            return;
        }
        showing = false;
        if (pendingShow != null) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
        }
        // The view is removed at once. XPopup first plays the dismiss animation, and only when it
        // ends does it remove the view and run after.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (created) {
            onDismiss();
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onDismiss();
            }
        }
        if (after != null) {
            after.run();
        }
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback == null || !callback.onBackPressed()) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
