// Stand-in for the pie chart library's PieChart view (not served by the registries): draws one
// ring slice per entry of the data set in the set's colours, leaves the hole in the middle, and
// writes each slice's value through the data's formatter, inside the slice or outside on a line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    /** Radii in percent of the pie's radius. */
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    /** Angle of the first slice's start, clockwise from 3 o'clock. */
    public float rotationAngle = 270f;
    /** Room around the pie: left, top, right, bottom, in dp. */
    public float[] extraOffsets = new float[4];
    /**
     * Rotation and per-tap highlighting are only stored here, because this view handles no
     * touches, unlike the library's PieChart, which turns the pie when dragged and highlights a
     * tapped slice.
     */
    public boolean rotationEnabled = true;
    public boolean highlightPerTapEnabled = true;
    public boolean drawEntryLabels = true;
    /**
     * The centre-text switch and typeface are only stored, and this stub never draws a centre
     * text, while the library writes one in the hole when it is set.
     */
    public boolean drawCenterText = true;
    public Typeface centerTextTypeface = Typeface.DEFAULT;
    /**
     * This stub never draws the legend, whatever its switch says, unlike the library's chart,
     * which draws the legend by default.
     */
    public Legend legend = new Legend();
    public Description description = new Description();
    public ChartData data;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
    }

    public void setCenterTextTypeface(Typeface centerTextTypeface) {
        this.centerTextTypeface = centerTextTypeface;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT);
        if (description.text.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(8 * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
        if (data == null || data.dataSet == null) {
            return;
        }
        PieDataSet set = data.dataSet;
        float total = 0;
        for (PieEntry entry : set.entries) {
            total += entry.value;
        }
        float left = getPaddingLeft() + extraOffsets[0] * dp;
        float top = getPaddingTop() + extraOffsets[1] * dp;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * dp;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * dp;
        float textSize = data.valueTextSize * dp;
        boolean outside = data.drawValues && set.valuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(right - left, bottom - top) / 2 - set.selectionShift
                - (outside ? set.valueLineLength * dp + textSize : 0);
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        float hole = radius * holeRadius / 100f;
        // Each slice is a stroked arc between the hole and the rim, so the hole stays undrawn.
        float mid = (radius + hole) / 2;
        RectF ring = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        float gap = set.entries.size() > 1 ? (float) Math.toDegrees(set.sliceSpace * dp / mid) : 0;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < set.entries.size(); i++) {
            PieEntry entry = set.entries.get(i);
            float sweep = entry.value / total * 360f;
            int color = set.colors.isEmpty() ? Color.GRAY : set.colors.get(i % set.colors.size());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius - hole);
            paint.setColor(color);
            canvas.drawArc(ring, angle + gap / 2, Math.max(sweep - gap, 0), false, paint);

            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            paint.setStyle(Paint.Style.FILL);
            if (drawEntryLabels && entry.label != null && entry.label.length() > 0) {
                paint.setColor(Color.WHITE);
                canvas.drawText(entry.label, cx + cos * mid, cy + sin * mid, paint);
            }
            if (data.drawValues) {
                String text = data.formatter != null ? data.formatter.getFormattedValue(entry.value) : String.valueOf(entry.value);
                int textColor = set.valueTextColors.isEmpty() ? Color.BLACK
                        : set.valueTextColors.get(i % set.valueTextColors.size());
                if (outside) {
                    float end = radius + set.valueLineLength * dp;
                    paint.setStrokeWidth(dp);
                    paint.setColor(set.valueLineSliceColor ? color : Color.BLACK);
                    canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * end, cy + sin * end, paint);
                    paint.setColor(textColor);
                    paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, cx + cos * end + (cos >= 0 ? dp * 2 : -dp * 2),
                            cy + sin * end + textSize / 3, paint);
                    paint.setTextAlign(Paint.Align.CENTER);
                } else {
                    paint.setColor(textColor);
                    canvas.drawText(text, cx + cos * mid, cy + sin * mid + textSize, paint);
                }
            }
            angle += sweep;
        }
        if (transparentCircleRadius > holeRadius) {
            float outer = radius * transparentCircleRadius / 100f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outer - hole);
            paint.setColor(0x64FFFFFF);
            canvas.drawCircle(cx, cy, (outer + hole) / 2, paint);
        }
    }
}
