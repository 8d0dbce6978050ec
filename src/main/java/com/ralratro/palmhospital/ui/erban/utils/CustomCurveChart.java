package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.List;

/**
 * 折线/曲线图：横轴xLabel，纵轴yLabel（数值刻度，自下而上），每组数据一条线
 */
public class CustomCurveChart extends View {

    private String[] xLabel;
    private String[] yLabel;
    private List<int[]> data;
    private List<Integer> color;
    //true 画平滑曲线，false 画折线
    private boolean showCurve;
    private Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCurveChart(Context context, String[] xLabel, String[] yLabel, List<int[]> data, List<Integer> color, boolean showCurve) {
        super(context);
        this.xLabel = xLabel;
        this.yLabel = yLabel;
        this.data = data;
        this.color = color;
        this.showCurve = showCurve;
        float density = getResources().getDisplayMetrics().density;
        mAxisPaint.setColor(0xFFCCCCCC);
        mAxisPaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yLabel == null || yLabel.length < 2) {
            return;
        }
        float textHeight = mTextPaint.getTextSize();
        float left = mTextPaint.measureText(yLabel[yLabel.length - 1]) + textHeight;
        float top = textHeight;
        float right = getWidth() - textHeight;
        float bottom = getHeight() - textHeight * 2;
        float yMin = Float.parseFloat(yLabel[0]);
        float yMax = Float.parseFloat(yLabel[yLabel.length - 1]);

        //纵轴刻度和横向网格线
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yLabel.length; i++) {
            float y = bottom - (bottom - top) * i / (yLabel.length - 1);
            canvas.drawLine(left, y, right, y, mAxisPaint);
            canvas.drawText(yLabel[i], left - textHeight / 2, y + textHeight / 3, mTextPaint);
        }
        canvas.drawLine(left, top, left, bottom, mAxisPaint);
        if (xLabel == null || xLabel.length == 0) {
            return;
        }

        //横轴刻度
        float stepX = xLabel.length > 1 ? (right - left - textHeight) / (xLabel.length - 1) : 0;
        float startX = left + textHeight / 2;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabel.length; i++) {
            canvas.drawText(xLabel[i], startX + stepX * i, bottom + textHeight * 1.5f, mTextPaint);
        }

        //数据线
        for (int n = 0; n < data.size(); n++) {
            int[] values = data.get(n);
            mLinePaint.setColor(getResources().getColor(color.get(n)));
            Path path = new Path();
            float prevX = 0, prevY = 0;
            int count = Math.min(values.length, xLabel.length);
            for (int i = 0; i < count; i++) {
                float x = startX + stepX * i;
                float y = bottom - (bottom - top) * (values[i] - yMin) / (yMax - yMin);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (showCurve) {
                    float midX = (prevX + x) / 2;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, mLinePaint);
        }
    }
}
