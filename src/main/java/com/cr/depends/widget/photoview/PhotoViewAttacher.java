/*
 * Keeps three matrices for an ImageView: mBaseMatrix fits the drawable with FIT_CENTER,
 * mSuppMatrix holds the user's scale and translation, and mDrawMatrix is their product, which is
 * set on the view. Every gesture changes mSuppMatrix and then goes through checkAndDisplayMatrix.
 * That method enforces the minimum scale, pulls the image back inside the view or clip circle, and
 * pushes the result to the view. update must run whenever the drawable or view size changes,
 * because the base matrix is recomputed only there.
 */
package com.cr.depends.widget.photoview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放手势：双指缩放（ScaleGestureDetector）、单指拖动、双击在原始大小和放大之间切换，
 * 单击回调 OnViewTapListener，长按交给视图的 OnLongClickListener。
 * 图片先按 FIT_CENTER 放好（基础矩阵），用户的缩放和平移叠加在上面（附加矩阵）。
 * 设置了裁剪圆半径（setClipRadius）时，最小缩放保证图片盖住整个圆。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * Upper bound on the user scale relative to the fitted size; getMinScale supplies the lower
     * bound.
     */
    private static final float MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch buffer shared by getScale and getMinScale, so each read overwrites the last.
     */
    private final float[] mValues = new float[9];

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private OnViewTapListener mViewTapListener;
    /**
     * Zero means no clip circle, and bounds are then kept to the whole padded view.
     */
    private float mClipRadius;

    /**
     * 单击图片视图的回调，x、y 是在视图里的坐标
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor is rejected before it can reach the matrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                scaleBy(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped during a pinch, so a two-finger gesture only scales.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The scroll distances point opposite to the finger's movement, hence the
                // negation; checkBounds then limits the pan.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                } else {
                    mImageView.performClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The 0.01 margin absorbs float error: a scale of 1.995 counts as already zoomed
                // and resets, while from 1.0 the factor 2.0 / 1.0 zooms to 2 around the tap.
                if (scale < DOUBLE_TAP_SCALE - 0.01f) {
                    scaleBy(DOUBLE_TAP_SCALE / scale, e.getX(), e.getY());
                } else {
                    mSuppMatrix.reset();
                    checkAndDisplayMatrix();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * 裁剪圆的半径（视图坐标）；图片不能缩到比这个圆的直径还小
     */
    public void setClipRadius(float radius) {
        if (radius != mClipRadius) {
            mClipRadius = radius;
            checkAndDisplayMatrix();
        }
    }

    /**
     * 图片或视图大小变了：重新按 FIT_CENTER 放置，并清除用户缩放
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = getImageViewWidth();
        int viewHeight = getImageViewHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Without a drawable, an intrinsic size or a laid-out view, the base matrix stays
        // identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    /**
     * 当前的用户缩放倍数（1 表示 FIT_CENTER 的大小）
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // MSCALE_X alone gives the scale because this matrix is only ever scaled uniformly and
        // translated.
        return mValues[Matrix.MSCALE_X];
    }

    public Bitmap getVisibleRectangleBitmap() {
        Drawable d = mImageView.getDrawable();
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();
        if (d == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        // The view's image matrix is applied after the padding offset, reproducing how the image
        // appears on screen.
        canvas.concat(mImageView.getImageMatrix());
        d.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            // With no drawable, the touch is not consumed and is left to the view's own handling.
            return false;
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        // The 1.01 threshold leaves the parent free to intercept while the image is at its fitted
        // size.
        if (getScale() > 1.01f && v.getParent() != null) {
            // 放大时由本视图拖动，不让 ViewPager 等父视图拦截
            v.getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return handled;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The requested scale is clamped and turned back into a relative factor: at scale 2.5, a
        // pinch factor of 1.5 asks for 3.75, is clamped to 3.0, and the matrix is scaled by 3.0 /
        // 2.5 = 1.2.
        float target = Math.max(getMinScale(), Math.min(MAX_SCALE, scale * factor));
        float f = target / scale;
        mSuppMatrix.postScale(f, f, focusX, focusY);
        checkAndDisplayMatrix();
    }

    // 最小为 1（FIT_CENTER 大小）；有裁剪圆时，图片的短边至少要等于圆的直径
    private float getMinScale() {
        float min = 1.0f;
        if (mClipRadius > 0) {
            Drawable d = mImageView.getDrawable();
            if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                mBaseMatrix.getValues(mValues);
                float baseScale = mValues[Matrix.MSCALE_X];
                float shortSide = Math.min(d.getIntrinsicWidth(), d.getIntrinsicHeight()) * baseScale;
                if (shortSide > 0) {
                    // A base scale of 0.5 on an 800x600 image gives a 300px short side; a clip
                    // radius of 200 needs 400px, so the minimum becomes 400 / 300 ≈ 1.33.
                    min = Math.max(min, 2 * mClipRadius / shortSide);
                }
            }
        }
        return min;
    }

    private void checkAndDisplayMatrix() {
        float scale = getScale();
        float min = getMinScale();
        if (scale < min) {
            float f = min / scale;
            // Scaling up around the view center restores the minimum, for example after
            // setClipRadius raises it.
            mSuppMatrix.postScale(f, f, getImageViewWidth() / 2f, getImageViewHeight() / 2f);
        }
        // Bounds are corrected after the scale fix, because scaling moves the image edges.
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    // 图片比视图（或裁剪圆）小的方向居中，大的方向不留空白
    private void checkBounds() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(mDisplayRect);
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        float left = 0, top = 0, right = viewWidth, bottom = viewHeight;
        if (mClipRadius > 0) {
            left = viewWidth / 2 - mClipRadius;
            right = viewWidth / 2 + mClipRadius;
            top = viewHeight / 2 - mClipRadius;
            bottom = viewHeight / 2 + mClipRadius;
        }
        float dx = 0, dy = 0;
        // With no clip in a 1080px-wide view, an 800px-wide image is centered by moving its center
        // to 540; a 2000px-wide image whose left edge sits at 100 moves by -100, so no gap shows.
        if (mDisplayRect.width() <= right - left) {
            dx = (left + right) / 2 - mDisplayRect.centerX();
        } else if (mDisplayRect.left > left) {
            dx = left - mDisplayRect.left;
        } else if (mDisplayRect.right < right) {
            dx = right - mDisplayRect.right;
        }
        if (mDisplayRect.height() <= bottom - top) {
            dy = (top + bottom) / 2 - mDisplayRect.centerY();
        } else if (mDisplayRect.top > top) {
            dy = top - mDisplayRect.top;
        } else if (mDisplayRect.bottom < bottom) {
            dy = bottom - mDisplayRect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }

    private int getImageViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }
}
