/*
 * Draws a round progress indicator: a filled circle of radius radius, and once progress is above
 * 0, a full ring plus an arc that starts at the top. The constructor reads five styled attributes
 * with fallback values, derives outerRadius and the text metrics from them, and builds one Paint
 * per drawn element. setProgress stores the value and requests a redraw. onDraw then recomputes
 * the centre from the current size and sweeps progress/max of a full turn.
 */
package com.eldero.jmportal.business.launch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldero.jmportal.business.launch.R;

public class RoundProgressBar extends View {
    public Paint circlePaint;// 圆形画笔
    public Paint roundPaint;// 圆环画笔
    public Paint ringPaint;// 圆弧画笔
    public Paint textPaint;// 百分比画笔
    public int circleColor;// 圆形颜色
    public int roundColor;// 圆环颜色
    public int ringColor;// 圆弧颜色
    public float strokeWidth; // 圆环宽度
    public int centerX;// 圆心x坐标
    public int centerY;// 圆心y坐标
    public float textOffset;
    public float radius; // 内圆半径
    public float outerRadius;
    /**
     * progress is divided by max without clamping. For example, a progress of 50 sweeps 180
     * degrees and 150 sweeps 540 degrees.
     */
    public final int max = 100;
    public int progress;
    
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, 0, 0);
        // 获取自定义属性和默认值
        this.roundColor = array.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
        // getDimension returns pixels, and the raw fallbacks are used as-is: 80 px for radius and
        // 10 px for the stroke.
        this.radius = array.getDimension(R.styleable.RoundProgressBar_radiuss, 80);
        this.strokeWidth = array.getDimension(R.styleable.RoundProgressBar_strokeWidths, 10);
        this.circleColor = array.getColor(R.styleable.RoundProgressBar_circleColor, Color.WHITE);
        this.ringColor = array.getColor(R.styleable.RoundProgressBar_ringColor, Color.WHITE);
        // recycle comes after every attribute read, since the TypedArray must not be used
        // afterwards.
        array.recycle();
        // The stroke's centre line sits half a stroke outside the filled circle, so the ring hugs
        // its edge. With the defaults this is 80 + 10 / 2 = 85 px.
        outerRadius = radius + strokeWidth / 2;
        // 圆心画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        // 圆环画笔
        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);
        roundPaint.setColor(roundColor); // 设置画笔颜色
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setStrokeWidth(strokeWidth); // 设置画笔宽度
        // 圆弧画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth); // 设置画笔宽度
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
        // The text size follows the radius, which gives 40 with the default radius of 80.
        textPaint.setTextSize(radius / 2);
        // 文字绘制偏移矫正，可以使得进度数字绝对居中
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textOffset is the line height, descent minus ascent, rounded up to a whole pixel.
        textOffset = (int)Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        // 获取宽和高
        centerX = getWidth() / 2;
        // The centre is taken from the current width and height on every draw, so the circle stays
        // centred after a resize.
        centerY = getHeight() / 2;
        // 实心圆
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // The ring and arc appear only for positive progress. The arc starts at -90 degrees, the
        // top, and runs clockwise, so a progress of 25 draws a quarter turn.
        if (progress > 0) {
            RectF oval = new RectF();
            oval.left = centerX - outerRadius; // 圆弧左上角x坐标
            oval.top = centerY - outerRadius;// 圆弧左上角y坐标
            oval.right = oval.left + (outerRadius * 2); // 圆弧右下角x坐标
            // The oval is a square of side 2 × outerRadius centred on the view, 170 px wide with
            // the defaults, so the arc runs along the ring.
            oval.bottom = oval.top + (outerRadius * 2);// 圆弧右下角y坐标
            // 绘制圆环
            canvas.drawCircle(centerX, centerY, radius + strokeWidth / 2, roundPaint);
            // 绘制圆弧
            canvas.drawArc(oval, -90, 360 * ((float)progress / max), false, ringPaint);
            String text = progress + "%";
            float textWidth = textPaint.measureText(text, 0, text.length());
            canvas.drawText("", centerX - textWidth / 2f, centerY + textOffset / 4, textPaint);
        }
    }
    
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate schedules onDraw, so setProgress can be called from a thread other than
        // the UI thread.
        this.postInvalidate();
    }
}
