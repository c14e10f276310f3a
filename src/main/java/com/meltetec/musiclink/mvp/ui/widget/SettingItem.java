/*
 * Provides a reusable settings row made of a title, an icon, an arrow and two dividers, configured
 * from XML attributes. Inflating from XML runs the two-argument constructor. It inflates the row
 * into itself, applies the theme's selectable background for touch feedback, and shows or hides
 * each part according to its attribute. setTitle changes the text later.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltetec.musiclink.R;

public class SettingItem extends ConstraintLayout {

    private TextView mTvTitle;

    /**
     * This constructor inflates nothing, so mTvTitle stays null; setTitle depends on the
     * two-argument constructor having run.
     */
    public SettingItem(Context context) {
        super(context);
    }


    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground to a resource id, then reads that
        // attribute's drawable from it to use as the row background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        TypedArray array = this.getContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable backgroundDrawable = array.getDrawable(0);
        setBackground(backgroundDrawable);
        mTvTitle = findViewById(R.id.tv_title);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        ImageView ivArrow = findViewById(R.id.iv_arrow);
        View viewDivider1 = findViewById(R.id.view_divider);
        View viewDivider2 = findViewById(R.id.view_divider2);
        TypedArray itemAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        if (itemAttributes != null) {
            CharSequence title = itemAttributes.getText(R.styleable.SettingItem_title);
            Drawable src = itemAttributes.getDrawable(R.styleable.SettingItem_icon);
            if (title != null) {
                mTvTitle.setText(title);
            }

            if (src != null) {
                ivLogo.setImageDrawable(src);
            }

            // When an attribute is absent, the inset divider and the arrow are shown and the
            // full-width divider is hidden.
            boolean showDivider1 = itemAttributes.getBoolean(R.styleable.SettingItem_showDivider, true);
            viewDivider1.setVisibility(showDivider1 ? VISIBLE : GONE);

            boolean showDivider2 = itemAttributes.getBoolean(R.styleable.SettingItem_showFullDivider, false);
            viewDivider2.setVisibility(showDivider2 ? VISIBLE : GONE);

            boolean showArrow = itemAttributes.getBoolean(R.styleable.SettingItem_showArrow, true);
            ivArrow.setVisibility(showArrow ? VISIBLE : GONE);

            // Recycles the attribute array after the last read, as TypedArray requires.
            itemAttributes.recycle();
        }

    }


    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
