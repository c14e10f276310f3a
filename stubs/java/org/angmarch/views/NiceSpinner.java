// Stands in for NiceSpinner: a TextView showing the selected item; a click opens a PopupWindow list.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * performClick() opens a PopupWindow whose content view is a ListView of all items; clicking a
 * row selects it, updates the text, dismisses the popup and calls the listener.
 * setSelectedIndex() does not call the listener. XML: app:textTint, app:arrowTint (colors),
 * app:hideArrow (boolean).
 */
public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private OnSpinnerItemSelectedListener mOnSpinnerItemSelectedListener;
    private PopupWindow mPopupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int arrowColor = Color.GRAY;
        boolean hideArrow = false;
        if (attrs != null) {
            // Only attributes written on the tag are read; values from a style or theme are
            // ignored, unlike the real spinner.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("textTint".equals(name)) {
                    setTextColor(readColor(attrs, i, getCurrentTextColor()));
                } else if ("arrowTint".equals(name)) {
                    arrowColor = readColor(attrs, i, arrowColor);
                } else if ("hideArrow".equals(name)) {
                    hideArrow = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        if (!hideArrow) {
            int size = Math.round(10 * getResources().getDisplayMetrics().density);
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(size, 0);
            path.lineTo(size / 2f, size / 2f);
            path.close();
            ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, size, size));
            arrow.getPaint().setColor(arrowColor);
            arrow.setBounds(0, 0, size, size / 2);
            setCompoundDrawablesRelative(null, null, arrow, null);
            setCompoundDrawablePadding(size / 2);
        }
    }

    private int readColor(AttributeSet attrs, int index, int fallback) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) {
            try {
                return getContext().getColor(resId);
            } catch (RuntimeException ignored) {
                return fallback;
            }
        }
        return attrs.getAttributeIntValue(index, fallback);
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        mSelectedIndex = 0;
        updateText();
    }

    public Object getSelectedItem() {
        return getItemAtPosition(mSelectedIndex);
    }

    public Object getItemAtPosition(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            updateText();
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mOnSpinnerItemSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && !mItems.isEmpty()) {
            showDropDown();
            return true;
        }
        return handled;
    }

    private void updateText() {
        Object item = getSelectedItem();
        setText(item == null ? "" : String.valueOf(item));
    }

    private void showDropDown() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        ListView listView = new ListView(getContext());
        // Lists every item, the selected one included; the real spinner leaves the selected item
        // out of its dropdown.
        listView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopupWindow = new PopupWindow(listView, getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedIndex = position;
            updateText();
            mPopupWindow.dismiss();
            if (mOnSpinnerItemSelectedListener != null) {
                mOnSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });
        mPopupWindow.showAsDropDown(this);
    }
}
