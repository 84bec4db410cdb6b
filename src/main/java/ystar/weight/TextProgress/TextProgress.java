/*
 * Draws a horizontal rounded progress bar with a percentage label under it. onDraw first paints
 * the full-width background track (left half-disc, middle rectangle, right half-disc), then a fill
 * of the same shape up to progress percent of the view width, then the label at the fill's end.
 * The shared state is progress, set through setProgress, which triggers a redraw, and the bar
 * height hei. Every draw call builds its paints afresh from the color resource fields.
 */
package ystar.weight.TextProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cr.nxjyz_android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class TextProgress extends View {

    Context  mContext;

    /**
     * Color resource id of the fill and the label, resolved through ColorUtils each time a paint
     * is built.
     */
    int paintcolor= R.color.orrange_fe99;

    /**
     * Color resource id of the background track.
     */
    int bgpaintcolor= R.color.gray_fo;

    int strokeWidth = 10;

    /**
     * Percent of the width to fill; it is not clamped, and a negative value leaves only the track
     * drawn.
     */
    int progress = 0;


    /**
     * Bar height in pixels; it is also the diameter of the rounded end caps, so hei/2 is their
     * radius.
     */
    int hei = ConvertUtils.dp2px(6);

    public TextProgress(Context context) {
        super(context);

        initview(context);
    }
    public TextProgress(Context context, AttributeSet attrs) {


        super(context, attrs);
        initview(context);

    }

    private void initview(Context context) {

        mContext = context;

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int x = widthMeasureSpec;//  为宽度宽
        // Height is the bar itself plus another hei and 30 px of room for the label drawn below
        // it.
        int y = 2*hei+30;
        setMeasuredDimension(x, y);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track goes first so that the fill drawn after it covers it.
        drawbg(canvas);

        drawprogress(canvas);

    }

    /**
     *  画进度
     * @param canvas
     */

    private void drawprogress(Canvas canvas) {



        if(progress<0) {

            return;

        }

        drawleft(canvas);

        drawprogress1(canvas);

        drawText(canvas);
    }

    /**
     *  w无论 dp多少  为左侧的 一个半圆
     * @param canvas
     */
    public void drawleft(Canvas canvas) {


        // Pixels per percent is width/100 rounded to two decimals, so 600 px gives 6.0;
        // drawprogress1 and drawText use the same scale.
        float x=new BigDecimal(getWidth()).divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN).floatValue();



            float xx =x * progress;

            // The cap grows with the fill until its width passes hei/2, then snaps to the full
            // diameter hei. With hei 12 and 6 px per percent, 1% gives a half-disc 6 px wide and 6
            // px tall, and 2% (12 > 6) gives the full 12 px cap.
            if(x * progress>hei/2){

                xx = hei;
            }
        float hh = xx/2;

        // Angles 90 through 270 with the chord closed and FILL style give the left half of the
        // oval, vertically centred on hei/2.
        canvas.drawArc(new RectF(

                0,

                hei/2-hh,

                xx,

                hei/2+hh),

                90,

                180,

                false,

                initPaint());


    }


    /**
     *  w无论 dp多少  为 中间部分
     * @param canvas
     */
    public void drawprogress1(Canvas canvas) {


        float x=new BigDecimal(getWidth()).divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN).floatValue();



        float xx =x * progress;


        //如果超出一个半圆 继续画圆角矩形
        if(xx<=hei/2){
            // While the fill is not past the left cap's radius, the cap alone shows it.
            return;
        }

        //如果剩余 距离不足 hei/2
        if(hei/2>getWidth()-xx){

            // Both branches end the body at xx - hei/2, since width - hei/2 - (width - xx) reduces
            // to that.
            float remainingWidth=getWidth()-xx;

            canvas.drawRect(new RectF(hei/2, 0, getWidth()-hei/2-remainingWidth, hei), initPaint());

            drawright(canvas,getWidth()-hei/2-remainingWidth);
        }else {

            // A right cap fits only past 1.5 * hei. With hei 12, xx 24 draws the body to 18 and a
            // cap over 12..24, while xx 12 draws a square-ended body from 6 to 12.
            if(xx-hei-hei/2>0){

                canvas.drawRect(new RectF(hei/2, 0, xx-hei/2, hei), initPaint());

                drawright(canvas,xx-hei/2);
            }else {

                canvas.drawRect(new RectF(hei/2, 0, xx, hei), initPaint());
            }


        }


    }

    /**
     *  画进度 右侧圆角
     * @param canvas
     */

    public void drawright(Canvas canvas,float xx) {

        // The half-disc from 270 through 0 to 90 is the right half of a hei-wide circle centred on
        // xx, so the fill's right edge lands at xx + hei/2.
        canvas.drawArc(new RectF(

                        xx-hei/2,

                        0,
                        xx+hei/2,

                        hei

                ),
                270,
                180,
                false,

                initPaint());
    }


    /**
     *  画 整体宽度
     * @param canvas
     */
    private void drawbg(Canvas canvas) {


        drawleft_bg(canvas);

        drawprogress_bg(canvas);


        drawright_bg(canvas);

    }

    public void drawleft_bg(Canvas canvas) {

        int x = getHeight();

        // (getHeight() - x) / 2 is always zero here, so the cap's oval spans 0..hei on both axes.
        canvas.drawArc(new RectF(0, (getHeight() - x) / 2, hei, hei), 90, 180, false, initbgtcolorPaint());



    }

    public void drawprogress_bg(Canvas canvas) {


        // Middle of the track, between the centres of the two caps.
        canvas.drawRect(new RectF(hei/2, 0, getWidth()-hei/2, hei), initbgtcolorPaint());
    }
    public void drawright_bg(Canvas canvas) {
        int x = getHeight();


        // The right cap sits flush with the right edge of the view.
        canvas.drawArc(new RectF(

                        getWidth() - hei,

                        (getHeight() - x) / 2,
                        getWidth(),

                        hei

                ),
                270,
                180,
                false,

                initbgtcolorPaint());
    }


    /*

    绘制文字
     */
    public void drawText(Canvas canvas) {







        float x=new BigDecimal(getWidth()).divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN).floatValue();

        float xx =x * progress;


        String textStr = progress + "%";



        Paint paint = initTextPaint(Paint.Align.RIGHT);

        Rect targetRect = new Rect();

        paint.getTextBounds(textStr, 0, textStr.length(), targetRect);


        // Alignment keeps the label inside the view. It is left-aligned at xx when the fill end is
        // within half the text width of the left edge, right-aligned near the right edge, and
        // centred on xx otherwise; a 60 px wide label at xx 24 starts at 24.
        if(xx<targetRect.width()/2){




            paint.setTextAlign(Paint.Align.LEFT);

            // The baseline sits below the bar by the text height plus 5 dp.
            canvas.drawText(textStr, xx, hei+targetRect.height()+ConvertUtils.dp2px(5), paint);



        }else if (getWidth()-xx<targetRect.width()/2){


            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText(textStr, xx, hei+targetRect.height()+ConvertUtils.dp2px(5), paint);



        }else {


            paint.setTextAlign(Paint.Align.CENTER);

            canvas.drawText(textStr, xx, hei+targetRect.height()+ConvertUtils.dp2px(5), paint);
        }

    }
    /**
     * 初始化画笔
     */
    private Paint initPaint() {
        // A new paint is built on every call; the stroke settings have no effect on the FILL
        // shapes drawn with it.
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setDither(true);
        paint.setColor(ColorUtils.getColor(paintcolor));

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    private Paint initbgtcolorPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setDither(true);
        paint.setColor(ColorUtils.getColor(bgpaintcolor));

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * 初始化字体画笔
     *
     * @return
     */
    protected Paint initTextPaint(Paint.Align textAlign) {

        Paint p = new Paint();
        // The size is in pixels, not scaled by density; drawText resets the alignment passed in
        // before each draw.
        p.setTextSize(40);
        p.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        p.setFakeBoldText(false);

        p.setTextLocale(Locale.SIMPLIFIED_CHINESE);
        p.setColor(ColorUtils.getColor(paintcolor));
        p.setTextAlign(textAlign);
        p.setAntiAlias(true);

        p.setDither(true);
        return p;
    }



    public float getProgress() {
        // Returns the int progress widened to float.
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Redraws with the new value; no clamping is applied.
        invalidate();
    }
}
