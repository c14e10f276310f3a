// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.charts): a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the data, axes, legend and marker set on it and draws the data sets plainly
 * in {@link #onDraw}: value range scaled to the view, left-axis labels and grid, x labels, the
 * lines (straight, stepped or smoothed), fills, circles, values, and the marker over the selected
 * value. A touch selects the entry nearest in x. Zoom, drag and animation are not performed. The
 * y range of both axes follows the left axis's fixed minimum when set, else the data.
 */
public class LineChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean dragEnabled = true;
    private Highlight highlight;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Layout of the last computation: content rectangle and the value range it shows.
    private final RectF content = new RectF();
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(220, 220, 220));
        gridPaint.setStrokeWidth(Math.max(1f, density));
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(Color.GRAY);
        axisLinePaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(Math.max(1f, density));
        setWillNotDraw(false);
    }

    // ---- components -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Accepted and not drawn. */
    public void setDescription(Description description) {
    }

    /** The view drawn over the selected value; it is told the entry through refreshContent. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Accepted: zoom is not performed. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** No animation is run: the data is shown at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    // ---- data -------------------------------------------------------------------------------

    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Call after the data's entries changed; recomputes ranges and drops a stale selection. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            if (highlight != null && findEntry(highlight) == null) {
                highlight = null;
            }
        } else {
            highlight = null;
        }
        invalidate();
    }

    /** Selects the given value, or clears the selection with null. */
    private void highlightValue(Highlight h) {
        this.highlight = h;
        invalidate();
    }

    private Entry findEntry(Highlight h) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getValues()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                computeLayout();
                // Drag only stops the parent from intercepting, so the selection follows the
                // finger and nothing pans; a touch never clears the selection either, whereas in
                // the library tapping the selected value again deselects it.
                highlightValue(nearestHighlight(event.getX()));
                if (dragEnabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Highlight nearestHighlight(float touchX) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float d = Math.abs(toPixelX(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    // ---- drawing ----------------------------------------------------------------------------

    private boolean legendShown() {
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE || data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Computes the shown value range and the content rectangle for the current size. */
    private void computeLayout() {
        minX = data.getXMin();
        maxX = data.getXMax();
        if (maxX <= minX) {
            minX -= 0.5f;
            maxX += 0.5f;
        }
        minY = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
        maxY = data.getYMax();
        float span = maxY - minY;
        // Headroom of 10% of the span goes only above the data (data 0..50 shows 0..55) and none
        // below; the library's y axes by default also leave 10% below unless a minimum is fixed.
        maxY += span > 0 ? span * 0.1f : 1f;
        if (maxY <= minY) {
            maxY = minY + 1f;
        }

        float density = getResources().getDisplayMetrics().density;
        float pad = 8f * density;
        float textHeight = textPaint.getTextSize();
        float labelWidth = Math.max(textPaint.measureText(format(maxY)), textPaint.measureText(format(minY)));
        float left = getPaddingLeft() + pad + (axisLeft.isEnabled() ? labelWidth + pad / 2 : 0);
        float right = getWidth() - getPaddingRight() - pad - (axisRight.isEnabled() ? labelWidth + pad / 2 : 0);
        XAxis.XAxisPosition pos = xAxis.getPosition();
        boolean labelsTop = xAxis.isEnabled() && (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED);
        boolean labelsBottom = xAxis.isEnabled() && (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED);
        float top = getPaddingTop() + pad + (labelsTop ? textHeight + pad / 2 : 0);
        float bottom = getHeight() - getPaddingBottom() - pad - (labelsBottom ? textHeight + pad / 2 : 0)
                - (legendShown() ? textHeight + pad : 0);
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float toPixelX(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeLayout();
        drawYAxes(canvas);
        drawXAxis(canvas);
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawHighlight(canvas);
        drawLegend(canvas);
    }

    private void drawYAxes(Canvas canvas) {
        // The step is rounded up to 1, 2 or 5 times a power of ten from the range split into 5
        // parts here (6 for x): span 55 / 5 = 11, normalized 1.1, step 20, labels 0, 20, 40; the
        // library's default of 6 labels and its own rounding can give steps such as 3 or 4.
        float step = niceStep(maxY - minY, 5, axisLeft.isGranularityEnabled() ? axisLeft.getGranularity() : 0f);
        gridPaint.setPathEffect(axisLeft.getGridDashPathEffect());
        float first = (float) (Math.ceil(minY / step) * step);
        for (float v = first; v <= maxY + step * 1e-3f; v += step) {
            float y = toPixelY(v);
            // Grid lines follow the left axis alone, so with it disabled none are drawn, while the
            // library also draws the right axis's grid, which is on by default.
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                Path grid = new Path();
                grid.moveTo(content.left, y);
                grid.lineTo(content.right, y);
                canvas.drawPath(grid, gridPaint);
            }
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(v), content.left - 4, y + textPaint.getTextSize() / 3, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(v), content.right + 4, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        gridPaint.setPathEffect(null);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, axisLinePaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, axisLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = xAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED || pos == XAxis.XAxisPosition.TOP_INSIDE;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
        if (top) {
            canvas.drawLine(content.left, content.top, content.right, content.top, axisLinePaint);
        }
        if (bottom) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisLinePaint);
        }
        float step = niceStep(maxX - minX, 6, xAxis.isGranularityEnabled() ? xAxis.getGranularity() : 0f);
        float first = (float) (Math.ceil(minX / step) * step);
        float textSize = textPaint.getTextSize();
        textPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setPathEffect(xAxis.getGridDashPathEffect());
        for (float v = first; v <= maxX + step * 1e-3f; v += step) {
            float x = toPixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                Path grid = new Path();
                grid.moveTo(x, content.top);
                grid.lineTo(x, content.bottom);
                canvas.drawPath(grid, gridPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(format(v), x, content.top - 4, textPaint);
            } else if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(format(v), x, content.top + textSize + 2, textPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(format(v), x, content.bottom + textSize + 2, textPaint);
            } else if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(format(v), x, content.bottom - 4, textPaint);
            }
        }
        gridPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        Path line = new Path();
        float firstX = 0;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = toPixelX(values.get(i).getX());
            float y = toPixelY(values.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
                firstX = x;
            } else {
                switch (set.getMode()) {
                    case STEPPED:
                        line.lineTo(x, prevY);
                        line.lineTo(x, y);
                        break;
                    // Both modes draw the same curve with both control points at the horizontal
                    // midpoint, which is the library's HORIZONTAL_BEZIER shape; the library's
                    // CUBIC_BEZIER instead derives control points from neighbouring entries and
                    // the set's cubic intensity.
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float cx = (prevX + x) / 2f;
                        line.cubicTo(cx, prevY, cx, y, x, y);
                        break;
                    default:
                        line.lineTo(x, y);
                        break;
                }
            }
            prevX = x;
            prevY = y;
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(firstX, content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                fillPaint.setColor(set.getColor());
                // Alpha is fixed at 85, the library's default fill alpha; the library uses the
                // set's own fill alpha.
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }

        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, linePaint);

        for (Entry e : values) {
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                circlePaint.setColor(set.getCircleColor());
                // Circles are drawn solid; the library by default also draws a hole of the set's
                // circle hole radius and color in each.
                canvas.drawCircle(x, y, set.getCircleRadius() * density, circlePaint);
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(e.getY()), x, y - set.getCircleRadius() * density - 4, textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        Entry entry = findEntry(highlight);
        if (set == null || entry == null) {
            return;
        }
        float x = toPixelX(entry.getX());
        float y = toPixelY(entry.getY());
        if (set.isHighlightEnabled()) {
            highlightPaint.setColor(set.getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, highlightPaint);
            canvas.drawLine(content.left, y, content.right, y, highlightPaint);
        }
        if (marker != null) {
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        float textSize = textPaint.getTextSize();
        float x = content.left;
        float baseline = getHeight() - getPaddingBottom() - textSize / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            if (legend.getForm() != Legend.LegendForm.EMPTY) {
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, fillPaint);
            }
            x += textSize * 1.2f;
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + textSize;
        }
    }

    /** A round label step near range/count, at least the granularity (when above 0). */
    private static float niceStep(float range, int count, float granularity) {
        float raw = range / count;
        float step;
        if (!(raw > 0) || Float.isInfinite(raw)) {
            step = 1f;
        } else {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normalized = raw / magnitude;
            double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
            step = (float) (nice * magnitude);
        }
        return granularity > 0 && step < granularity ? granularity : step;
    }

    private static String format(float value) {
        // Whole values print without decimals and others with one; the library's default
        // formatters choose the decimal count from the axis step or the data.
        if (value == Math.rint(value) && Math.abs(value) < 1e9) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
