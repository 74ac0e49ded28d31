/*
 * A touch drawing surface. Each finger stroke is built as a smoothed Path. When the finger lifts,
 * the stroke goes into paths while its colour and width go into color_numbers and size_numbers at
 * the same index. onDraw replays those strokes with one reused Paint, then draws the stroke in
 * progress. Undo moves the last entry of all three lists onto matching reserve lists, and redo
 * moves them back. The eraser is white paint: setErase saves the prior stroke style, and init
 * restores it. The touch handlers hide and show Custome_Sig.menu, so that static field must be set
 * before drawing.
 */
package com.brinedor.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomView extends View {
    Data_get_set data_get_set;
    YourPreference yourPreference;

    /**
     * Width used for the live stroke in onDraw and recorded for each finished stroke in touch_up.
     */
    public int currentBrushSize, lastBrushSize;

    private static final String LOG_CAT = CustomView.class.getSimpleName();

    /**
     * With a tolerance of 0, the >= test in touch_move holds for every move event, so every sample
     * extends the path.
     */
    private static final float TOUCH_TOLERANCE = 0;
    Path e_path;
    private Paint _paintBlur;
    private float mX, mY;

    /**
     * Parallel to paths: entry i is the colour of path i. onDraw calls get(i) for every path, so
     * these lists must grow and shrink together with paths.
     */
    ArrayList<Integer> color_numbers
            = new ArrayList<Integer>();
    /**
     * Colours of undone strokes, pushed by onClickUndo and popped by onClickRedo in last-in,
     * first-out order.
     */
    ArrayList<Integer> color_numbers_reserve
            = new ArrayList<Integer>();
    ArrayList<Integer> size_numbers
            = new ArrayList<Integer>();
    ArrayList<Integer> size_numbers_reserve
            = new ArrayList<Integer>();

    private Map<Path, Paint> MyMap = new HashMap<Path, Paint>();
    Map mapA = new HashMap();
    private Path drawPath;
    private  Paint drawPaint;

 int p_new_color;

    private int paintColor = Color.BLACK;

    private boolean eraseMode = false;

    private Canvas drawCanvas;

    private Bitmap canvasBitmap;

    private Paint canvasPaint;
    /**
     * Style restored when leaving eraser mode. It defaults to black and 20 until setErase captures
     * the last stroke's values.
     */
    int last_color = paintColor;
    int last_size = 20;
    private ArrayList<Path> paths = new ArrayList<Path>();

    private ArrayList<Path> undonePaths = new ArrayList<Path>();
    List<Data_get_set> list;
int b_size=20;
    Context c;

    /**
     * The XML constructor sets up a black brush of width 20. The one-argument constructor below
     * skips init, so drawPath and drawPaint stay null until init or init_again runs.
     */
    public CustomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        c = context;
        init(b_size,paintColor);
    }
    CustomView (Context context){

        super(context);
    }

    /**
     * Counts setErase(true) calls since init last left eraser mode. Only the first call captures
     * last_color and last_size.
     */
    int counter=0;




    /**
     * Replaces the Paint and the in-progress Path. If the eraser was on, the saved style overrides
     * the arguments. For example, after a red stroke of width 10 and then setErase(true, 40),
     * calling init(20, BLUE) leaves p_new_color red and the width at 10.
     */
    public void init (int b_size,int p_color){
        data_get_set=new Data_get_set();
        currentBrushSize=b_size;
        p_new_color=p_color;

        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(p_new_color);

        drawPaint.setAntiAlias(true);

        currentBrushSize = b_size;
        // leaving eraser mode restores the colour and size saved in setErase
        if (eraseMode) {
            p_new_color = last_color;
            currentBrushSize = last_size;
            counter=0;
            eraseMode=false;
        }




        drawPaint.setStrokeWidth(currentBrushSize);

        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);


    }

    /**
     * Unlike init, this leaves the eraser state and counter untouched.
     */
    public void init_again (int b_size,int p_color){
        currentBrushSize=b_size;
        p_new_color=p_color;

        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(p_color);

        drawPaint.setAntiAlias(true);

        drawPaint.setStrokeWidth(currentBrushSize);

        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);


    }

    @Override
    protected void onDraw(Canvas canvas) {

        // each finished path is drawn with the colour and size stored at the same index
        int number_index=0;
        for ( Path p  : paths ) {
            drawPaint.setColor(color_numbers.get(number_index));
            drawPaint.setStrokeWidth(size_numbers.get(number_index));
            canvas.drawPath(p, drawPaint);
            number_index++;
        }
        // The live stroke is drawn with the current brush. Setting it last also leaves drawPaint
        // in that state for touch_up, which draws with it onto the backing bitmap.
        drawPaint.setColor(p_new_color);
        drawPaint.setStrokeWidth(currentBrushSize);
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A fresh bitmap of the new size backs drawCanvas, which touch_up and eraseAll draw into.
        // Earlier bitmap content is not carried over.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();
        // Returning true after ACTION_DOWN keeps the MOVE and UP events of that gesture coming to
        // this view. Any other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * setErase(false, n) does nothing; leaving eraser mode goes through init. Repeated calls with
     * isErase true only change the width, because the saved style is captured once.
     */
    public void setErase(boolean isErase,int eraser_size) {
        if (isErase) {
            eraseMode = true;
            // remember the last stroke's colour and size only on the first eraser switch
            if(counter==0 && !color_numbers.isEmpty()) {
                last_color = color_numbers.get(color_numbers.size() - 1);
                last_size = size_numbers.get(size_numbers.size() - 1);
            }
            counter++;
            p_new_color = Color.WHITE;

            currentBrushSize = eraser_size;
        }

    }



    /**
     * Empties the stored strokes and their colour and size lists but keeps the undo and reserve
     * lists, then paints the backing bitmap white. drawCanvas exists only after onSizeChanged has
     * run.
     */
    public void eraseAll(){
        drawPath = new Path();
        paths.clear();
        color_numbers.clear();
        size_numbers.clear();

        drawCanvas.drawColor(Color.WHITE);
        invalidate();
    }
    private void touch_start(float x, float y) {

        // Starting a new stroke discards the paths waiting to be redone.
        undonePaths.clear();
        drawPath.reset();
        drawPath.moveTo(x, y);
        mX = x;
        mY = y;
        Custome_Sig.menu.setVisibility(View.GONE);
    }

    private void touch_up() {
        // Closing with lineTo to the last sample finishes the chain of curves built in touch_move.
        drawPath.lineTo(mX, mY);

        Custome_Sig.menu.setVisibility(View.VISIBLE);

        drawCanvas.drawPath(drawPath, drawPaint);

        size_numbers.add(currentBrushSize);

        paths.add(drawPath);
        color_numbers.add(p_new_color);
        // A new Path is needed because the finished one is now held in paths; resetting it instead
        // would wipe the stored stroke.
        drawPath = new Path();

    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves to the midpoint of the previous and current samples, using the previous
            // sample as the control point. For example, moving from (0,0) to (10,4) adds a segment
            // ending at (5,2).
            drawPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Pops the last path, colour and size together, so the parallel lists stay aligned for onDraw.
     */
    public void onClickUndo () {

        if (paths.size()>0)
        {
            Log.d("sketcher",paths.size()+" : "+color_numbers.size());
            undonePaths.add(paths.remove(paths.size()-1));

                color_numbers_reserve.add(color_numbers.get(color_numbers.size()-1));
                color_numbers.remove(color_numbers.size()-1);

            size_numbers_reserve.add(size_numbers.get(size_numbers.size()-1));
            size_numbers.remove(size_numbers.size()-1);
            Log.d("sketcher",paths.size()+" :: "+color_numbers.size());
            invalidate();
        }
    }

    /**
     * Restores the last undone path and, when the reserves are not empty, its colour and size as
     * well.
     */
    public void onClickRedo (){

        if (undonePaths.size()>0)
        {
            paths.add(undonePaths.remove(undonePaths.size()-1));
            if(color_numbers_reserve.size()>0){
                color_numbers.add(color_numbers_reserve.get(color_numbers_reserve.size()-1));
                color_numbers_reserve.remove(color_numbers_reserve.size()-1);

                size_numbers.add(size_numbers_reserve.get(size_numbers_reserve.size()-1));
                size_numbers_reserve.remove(size_numbers_reserve.size()-1);
            }
            Log.d("sketcher",paths.size()+" ::: "+color_numbers.size());
            invalidate();
        }
    }

}
