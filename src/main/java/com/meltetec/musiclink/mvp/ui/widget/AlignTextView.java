/*
 * Draws TextView text with letters spread evenly so each wrapped line fills the width between the
 * paddings, while the final line stays left-aligned. onDraw walks the layout's lines and passes
 * each line to be stretched to drawScaledText, which measures the spare width and splits it into
 * equal gaps between characters. Text that is not a plain String is drawn the normal way. The
 * alignOnlyOneLine attribute makes a text of exactly one line stretch too. setTextColor keeps the
 * paint colour in step because drawing goes straight through getPaint().
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meltetec.musiclink.R;

/**
 * A TextView that supports justify alignment.
 */
public class AlignTextView extends AppCompatTextView {
    /**
     * Read from the alignOnlyOneLine XML attribute, default false; when true and the layout has
     * exactly one line, that line is stretched instead of drawn as-is.
     */
    private boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        typedArray.recycle();
        // Re-applies the current colour so the overridden setTextColor copies it into the paint
        // that onDraw uses.
        setTextColor(getCurrentTextColor());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw draws with getPaint() rather than through the layout, so the paint itself must
        // carry the text colour.
        getPaint().setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Spanned or other CharSequence types use the standard drawing, since the code below
        // indexes into a String and would ignore any spans.
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }

        String content = (String) text;
        Layout textLayout = getLayout();

        for (int i = 0; i < textLayout.getLineCount(); i++) {
            // getLineBaseline is relative to the layout, so the top padding is added to get the
            // canvas y.
            int lineY = textLayout.getLineBaseline(i) + getPaddingTop();
            final int lineStart = textLayout.getLineStart(i);
            final int lineEnd = textLayout.getLineEnd(i);
            // getDesiredWidth gives the line's natural width, from which drawScaledText works out
            // the spare space.
            if (alignOnlyOneLine && textLayout.getLineCount() == 1) { // only one line, just align
                drawScaledText(canvas, content.substring(lineStart, lineEnd), lineY,
                        StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint()));
            } else { // just align the line except the last line
                // The last line is drawn unstretched from its start to the end of the text, and
                // the method returns because no lines remain.
                if (i == textLayout.getLineCount() - 1) {
                    canvas.drawText(content.substring(lineStart), getPaddingLeft(), lineY, getPaint());
                    return;
                }
                drawScaledText(canvas, content.substring(lineStart, lineEnd), lineY,
                        StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint()));
            }
        }
    }

    private void drawScaledText(Canvas canvas, String lineText, float lineY, float lineWidth) {
        if (lineText.length() < 1) {
            return;
        }
        float x = getPaddingLeft();
        // A line ending in a newline closes a paragraph and is drawn unstretched; a single
        // character has no gaps and is drawn plain too, which also keeps the division below from
        // dividing by zero.
        boolean lastLine = lineText.charAt(lineText.length() - 1) == '\n';
        int intervals = lineText.length() - 1;
        if (lastLine || intervals == 0) {
            canvas.drawText(lineText, x, lineY, getPaint());
            return;
        }
        float width = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / intervals;

        // Each character is drawn on its own at x, then x moves on by that character's width plus
        // the gap, so the last one ends near the right padding.
        for (int i = 0; i < lineText.length(); i++) {
            String c = String.valueOf(lineText.charAt(i));
            float cWidth = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, lineY, getPaint());
            x += cWidth + width;
        }
    }
}
