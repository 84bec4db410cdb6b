/*
 * A PhotoView that dims everything outside a centred circle and can copy the square around that
 * circle into a new bitmap. onDraw recomputes the circle from the current size on every draw,
 * stores cx, cy and radius, and passes the radius to mAttacher. creatBitMap reuses those stored
 * values, so it works only after the view has drawn at least once.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;

import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.photoview.PhotoView;

public class ClipView extends PhotoView {

    private float cx, cy, radius;

    /**
     * This starting value is replaced on every draw by one twelfth of the shorter side.
     */
    private int CIRCLE_MARGIN = UIUtils.dip2px(getContext(), 0.0f);

    public ClipView(Context context) {
        super(context);
    }

    public ClipView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ClipView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // 设置路径
        Path clipPath = new Path();
        Rect mRect = new Rect();
        this.getDrawingRect(mRect);
        CIRCLE_MARGIN = (int) (Math.min(mRect.width(), mRect.height()) * (1 / 12f));
        // For a 1080 x 1920 view: the margin is 90 and the radius 540 - 90 = 450, centred at (540,
        // 960).
        radius = Math.min(mRect.width(), mRect.height()) / 2 - CIRCLE_MARGIN;
        cx = getWidth() / 2;
        cy = getHeight() / 2;
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // 设置图片缩放大小
        if (mAttacher != null) {
            mAttacher.setClipRadius(radius);
        }
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setARGB(151, 0, 0, 0); // 半透明黑色遮罩
        // DIFFERENCE clips to everything outside the circle, so the 151/255 black fill covers only
        // the area around it; save and restore keep this clip out of later drawing.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawRect(mRect, mPaint);
        canvas.restore();
    }

    public Bitmap creatBitMap() {
        Bitmap current_bt = getVisibleRectangleBitmap();
        current_bt.getWidth();

        // 设置paint
        Paint paint = new Paint();
        // The output is a 2r x 2r square; before any draw the radius is 0, and the createBitmap
        // call below throws for that zero size.
        paint.setAntiAlias(true);

        // 创建图片
        Bitmap bitmap = Bitmap.createBitmap((int) radius * 2, (int) radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 画矩形
        canvas.drawRect(0, 0, radius * 2, radius * 2, paint);
        // 把图片画上去
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 按圆形区域的偏移绘制可见图片，只保留与矩形重叠的部分
        canvas.drawBitmap(current_bt, -(cx - radius), -(cy - radius), paint);
        // SRC_IN keeps the source only where the opaque square was drawn. The result is the square
        // bounding the circle, taken from the visible bitmap shifted by (cx - r, cy - r).
        return bitmap;
    }
}
