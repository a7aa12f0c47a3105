/* Stand-in for Zoomage's pinch-zoom image view, written from this app's use. */
package com.jsibbold.zoomage;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ZoomageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ZoomageView(Context context) { this(context, null); }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(8f, scale * d.getScaleFactor()));
                if (scale == 1f && next > 1f) matrix.set(getImageMatrix());
                matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setScaleType(scale > 1f ? ScaleType.MATRIX : ScaleType.FIT_CENTER);
                if (scale > 1f) setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch zoom is handled here; the library's view also pans on drag and zooms on
        // double tap.
        detector.onTouchEvent(event);
        return true;
    }
}
