/*
 * Draws a circular progress ring: a light full circle with an orange arc sweeping clockwise from
 * the top. startView sets a target, then a background thread raises nowNumber by one every 70 ms
 * and posts a redraw. The view treats itself as square, taking both diameter and centre from its
 * measured width.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StartYuanView  extends View {
    private Paint paint;
    private int max = 100;//最大值 等于刻度数
    private  int  measuredWidth;
    private int rundwidth=10;//圆环大小
    private int bigNumber = 0;//要读的数值
    private int nowNumber = 0;//现在读到的刻度

    public StartYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public void startView(int startNumber) {
        this.bigNumber=startNumber;//赋值
        //线程调用
        if (thread.getState() != Thread.State.NEW) {
            thread.interrupt();
            thread = new Thread(thread);
        }
        thread.start();
    }

    //通过线程间隔调用 POST去重绘
    Thread thread = new Thread() {
        @Override
        public void run() {
            // nowNumber is never reset, so a later call continues counting from the current value.
            while (nowNumber < bigNumber) {//只循环到这个界面所需要的数值
                try {
                    nowNumber++;
                    Thread.sleep(70);//循环间隔毫秒
                } catch (InterruptedException e) {
                    return;
                }
                postInvalidate();
            }
        }

    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint();
        paint.setAntiAlias(true);
        measuredWidth=getMeasuredWidth();
        //画白圆
        paint.setStyle(Paint.Style.STROKE);
        //设置画笔的厚度，单位为像素
        paint.setStrokeWidth(rundwidth);
        //设置画笔的颜色
        paint.setColor(Color.parseColor("#fefefe"));
        // The radius is reduced by half the stroke so the ring stays inside the view: width 200
        // and stroke 10 give radius 95.
        canvas.drawCircle(measuredWidth / 2, measuredWidth / 2, (measuredWidth / 2) - (rundwidth / 2), paint);
        //画橙色圆弧  传入的参数,从哪个坐标开始画到第二个坐标
        RectF rectF = new RectF(rundwidth / 2, rundwidth / 2, measuredWidth - (rundwidth / 2), measuredWidth - (rundwidth / 2));
        paint.setColor(Color.parseColor("#ff8000"));

        //把所有刻度分布在360个角度
        canvas.drawArc(rectF, -90, 360*nowNumber/max, false, paint);

    }


}
