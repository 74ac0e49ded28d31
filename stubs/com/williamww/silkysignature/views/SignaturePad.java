// Stand-in for the silkysignature library, which no registry here serves: a small working pad
// with only the members that the app calls. Each stroke is drawn into a transparent bitmap in the
// pen colour it was made with.
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap strokes;
    private Canvas strokesCanvas;
    private float lastX, lastY;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void clear() {
        strokes.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** The strokes on white, at the view's size. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(strokes, 0, 0, null);
        return bitmap;
    }

    public Bitmap getTransparentSignatureBitmap() {
        return strokes.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokesCanvas = new Canvas(strokes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(strokes, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        strokesCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
