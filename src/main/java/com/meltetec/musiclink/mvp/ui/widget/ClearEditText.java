/*
 * An edit field with a tap-to-clear icon in its end compound-drawable slot. The field listens to
 * itself for focus and text changes: both decide whether the icon sits in that slot. onTouchEvent
 * treats a tap inside the slot as a clear only while the icon is shown. The shake animation is
 * separate and only moves the view.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.meltetec.musiclink.R;

/**
 * An EditText with a clear button at its end. The button shows while the field has focus and
 * text, and a tap on it empties the field. setShakeAnimation shakes the field to point at a
 * missing value.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The clear icon, kept even while hidden. Hiding puts null into the end slot, so
     * getCompoundDrawables()[2] tells whether the icon is currently shown.
     */
    private Drawable mClearDrawable;
    /**
     * Last focus state seen by onFocusChange. Text changes made while the field is unfocused, such
     * as setText from code, leave the icon as it is.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An end drawable set in XML is used as the button; otherwise the app's clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_clear);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables draws a drawable only within bounds the caller has set, so the
            // icon is given its intrinsic size here once.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // The icon starts hidden, even when the layout supplied an end drawable.
        setClearIconVisible(false);
        // The field is its own focus listener. An outside setOnFocusChangeListener call would
        // replace it, and the icon would stop following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the button area clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the strip between the full right padding, which includes the
            // drawable, and the plain right padding. Example: width 300, total right padding 60,
            // padding 12 means an x between 240 and 288 clears.
            boolean onButton = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (onButton) {
                setText("");
                // The event is consumed, so the base class does not also handle this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (mHasFocus) {
            // This check runs on every change, so the icon appears with the first character and
            // disappears when the last one goes, including through the clear tap itself.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Shakes the field sideways, counts times within one second.
     */
    public void setShakeAnimation(int counts) {
        // CycleInterpolator(counts) runs the 10 px offset through counts sine cycles in 1000 ms,
        // so the view swings up to 10 px either side. For example, 3 gives three back-and-forth
        // shakes.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        startAnimation(translateAnimation);
    }
}
