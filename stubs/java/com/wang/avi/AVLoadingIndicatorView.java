// Stands in for AVLoadingIndicatorView: a View drawing one dot; show()/hide() toggle its visibility.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** XML: app:indicatorColor (color), app:indicatorName (recorded only). */
public class AVLoadingIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mIndicatorName;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.WHITE;
        if (attrs != null) {
            // Only attributes written on the tag are read; values from a style or theme are
            // ignored, unlike the real view.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("indicatorColor".equals(name)) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    if (resId != 0) {
                        try {
                            color = context.getColor(resId);
                        } catch (RuntimeException ignored) {
                            // keep the default colour
                        }
                    } else {
                        color = attrs.getAttributeIntValue(i, color);
                    }
                } else if ("indicatorName".equals(name)) {
                    mIndicatorName = attrs.getAttributeValue(i);
                }
            }
        }
        mPaint.setColor(color);
    }

    public void show() {
        // Takes effect at once; the real view delays showing and keeps a minimum show time.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
