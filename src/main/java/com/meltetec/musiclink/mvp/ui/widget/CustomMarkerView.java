/*
 * Marker for MPAndroidChart highlights. refreshContent fills the date and count labels from the
 * highlighted entry. draw paints a dot bitmap centred on the point, then a filled rounded box with
 * a small triangular arrow toward the point, then the inflated label view inside the box. The box
 * sits above the point unless there is too little room above it, in which case it flips below with
 * the arrow pointing up. Drawing happens on a translated canvas that is saved first and restored
 * at the end, so the chart's later drawing is unaffected.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.meltetec.musiclink.R;

import java.util.Locale;

/**
 * 折线图标记
 */
public class CustomMarkerView extends MarkerView {
    /**
     * Pixel sizes converted from dp once per instance.
     */
    private final int ARROW_HEIGHT = SizeUtils.dp2px(5);
    private final int ARROW_WIDTH = SizeUtils.dp2px(10);
    private final float ARROW_OFFSET = SizeUtils.dp2px(2);
    private final float BG_CORNER = SizeUtils.dp2px(4);
    private final TextView mTvDate;
    private final TextView mTvCount;
    /**
     * Dot bitmap size, used to centre the dot on the point and to keep the box clear of it.
     */
    private int bitmapWidth, bitmapHeight;
    private Bitmap bitmapForDot;

    public CustomMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        mTvDate = findViewById(R.id.tv_date);
        mTvCount = findViewById(R.id.tv_count);
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dot);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x and y are truncated to int, e.g. x 12.7 gives "12" and y 3.9 gives "3 visits".
        mTvDate.setText(String.valueOf(Float.valueOf(e.getX()).intValue()));
        mTvCount.setText(String.format(Locale.getDefault(), "%d visits", Float.valueOf(e.getY()).intValue()));
        // The base MarkerView measures and lays out the view here, so getWidth and getHeight in
        // draw match the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // With no chart attached, the default marker drawing is used.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint paintBg = new Paint();
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setAntiAlias(true);
        paintBg.setColor(Color.parseColor("#0063FF"));

        Paint paintArrow = new Paint();
        paintArrow.setStyle(Paint.Style.FILL);
        paintArrow.setAntiAlias(true);
        paintArrow.setColor(Color.parseColor("#0063FF"));

        // Size of the inflated label view, which is also the size of the painted box.
        float w = getWidth();
        float h = getHeight();

        // From here to restoreToCount, the origin is the highlighted point.
        int saveId = canvas.save(); // 保存canvas的状态（位置、缩放、旋转）
        canvas.translate(posX, posY); // 更改canvas坐标系
        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2.0f, -bitmapHeight / 2.0f, null);

        // The flip test compares posY with the full stack above the point: half the dot, the
        // offset, the arrow and the box; e.g. dot 20, offset 4, arrow 10, box 60 gives 84, so any
        // posY under 84 puts the marker below.
        Path arrowPath = new Path(); // Path负责绘制一条路径
        // Y轴方向刚好超出图表边框，切换背景方向
        if (posY < (ARROW_HEIGHT + h + ARROW_OFFSET) + bitmapHeight / 2.0f) {
            // 向下移动到点的下方绘制
            canvas.translate(0, (ARROW_HEIGHT + h + ARROW_OFFSET) + bitmapHeight / 2.0f);
            // 标记在点下方，箭头朝上
            arrowPath.moveTo(0, -(ARROW_HEIGHT + h));
            // Arrow tip is ARROW_HEIGHT above the box's top edge, and its base lies BG_CORNER
            // inside the box so the triangle joins the box past the rounded corner.
            arrowPath.lineTo(ARROW_WIDTH / 2f, -(h - BG_CORNER));
            arrowPath.lineTo(-ARROW_WIDTH / 2f, -(h - BG_CORNER));
            arrowPath.lineTo(0, -(ARROW_HEIGHT + h));

            // 矩形背景
            RectF rectf = new RectF(-w / 2.0f, -h, w / 2.0f, 0);
            canvas.drawPath(arrowPath, paintArrow); // 绘制箭头
            canvas.drawRoundRect(rectf, BG_CORNER, BG_CORNER, paintBg);
            // Moves the origin to the box's top-left so the label view is drawn inside the box.
            canvas.translate(-w / 2.0f, -h);
        } else { // 标记在点上方，箭头朝下
            // Origin moves to the box's top edge, leaving the arrow, the offset and half the dot
            // between the box's bottom and the point; the arrow tip points down toward the point.
            canvas.translate(0, -h - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2.0f);
            arrowPath.moveTo(0, ARROW_HEIGHT + h);
            arrowPath.lineTo(ARROW_WIDTH / 2f, h - BG_CORNER);
            arrowPath.lineTo(-ARROW_WIDTH / 2f, h - BG_CORNER);
            arrowPath.lineTo(0, ARROW_HEIGHT + h);

            // 矩形背景
            RectF rectf = new RectF(-w / 2.0f, 0, w / 2.0f, h);
            canvas.drawPath(arrowPath, paintArrow);
            canvas.drawRoundRect(rectf, BG_CORNER, BG_CORNER, paintBg);
            // The origin ends at the box's top-left, as in the other branch.
            canvas.translate(-w / 2.0f, 0);
        }

        // Renders the inflated label view at the current origin; restoreToCount then undoes all
        // the translations.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
