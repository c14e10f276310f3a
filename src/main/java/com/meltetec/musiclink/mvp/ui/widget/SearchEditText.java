/*
 * A single-line field that debounces text changes. Every edit cancels and re-posts one shared
 * Runnable on the view's handler, so the listener fires once, 500 ms after the last edit, with the
 * text as it is at that moment. A call still pending when the view leaves its window is dropped.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A one-line search box: the keyboard shows a search key (IME_ACTION_SEARCH, handled by the
 * caller's OnEditorActionListener), and the text listener gets the text once typing pauses, so a
 * search that goes to the server is not sent for every key.
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * How long the text must stay unchanged before the listener is called.
     */
    private static final long TEXT_CHANGED_DELAY_MS = 500;

    private OnTextChangedListener mOnTextChangedListener;

    /**
     * One instance is used for every post, which is what lets removeCallbacks cancel the pending
     * call. It reads the text when it runs, not when it was posted.
     */
    private final Runnable mNotifyTextChanged = () -> {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(getText() == null ? "" : getText().toString());
        }
    };

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // The search key, unless the layout asks for another action.
        if ((getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Only the action bits were tested, so other imeOptions flags from the layout are kept
            // and the search action is added only when no action was chosen.
            setImeOptions(getImeOptions() | EditorInfo.IME_ACTION_SEARCH);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change restarts the wait.
                removeCallbacks(mNotifyTextChanged);
                // Nothing is posted without a listener. A listener set later fires only after the
                // next edit.
                if (mOnTextChangedListener != null) {
                    postDelayed(mNotifyTextChanged, TEXT_CHANGED_DELAY_MS);
                }
            }
        });
    }

    /**
     * Called with the field's text once it has stayed unchanged for half a second.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        // Passing null stops further posts. A call that is already posted checks for null when it
        // runs, so it then does nothing.
        mOnTextChangedListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending call so the listener never runs for a view that has left its window.
        removeCallbacks(mNotifyTextChanged);
        super.onDetachedFromWindow();
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
