// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served: an image view that
// fits its drawable by the chosen scale type, then zooms it (setScale, pinch between the minimum and
// maximum scale, double tap through medium and maximum) and pans it, all through the image matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** Set from the constructor's attributes (through setScaleType) before the fields are initialised. */
    private ScaleType fitType;
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;
    private float scale = 1f;
    private float panX;
    private float panY;
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (fitType == null) {
            fitType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor())));
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning has no bounds here, so the photo can be dragged fully off screen.
                // PhotoView instead keeps the image edges against the view.
                panX -= distanceX;
                panY -= distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This zooms about the view's centre, whereas PhotoView zooms about the point that
                // was double-tapped.
                setScale(scale < midScale ? midScale : scale < maxScale ? maxScale : minScale);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        midScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    /**
     * Zooms about the view's centre; 1 is the fitted size. Going back to 1 or less also ends any pan.
     */
    public void setScale(float scale) {
        // There is no range check here. PhotoView throws IllegalArgumentException for a scale
        // below the minimum or above the maximum.
        this.scale = scale;
        if (scale <= 1f) {
            panX = 0;
            panY = 0;
        }
        invalidate();
    }

    /**
     * The way the drawable is fitted at scale 1. The view itself always draws through its matrix.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        fitType = scaleType;
        invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateMatrix();
        super.onDraw(canvas);
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix.ScaleToFit fit = fitType == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                : fitType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                : fitType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
        drawMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), fit);
        drawMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        drawMatrix.postTranslate(panX, panY);
        setImageMatrix(drawMatrix);
    }

    private void tap(float x, float y) {
        Drawable drawable = getDrawable();
        if (photoTapListener == null || drawable == null) {
            return;
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        drawMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        float fx = point[0] / drawable.getIntrinsicWidth();
        float fy = point[1] / drawable.getIntrinsicHeight();
        if (fx >= 0 && fx <= 1 && fy >= 0 && fy <= 1) {
            photoTapListener.onPhotoTap(this, fx, fy);
        }
    }
}
