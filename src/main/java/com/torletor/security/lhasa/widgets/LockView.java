/*
 * Turns a one-finger drag across a 3x3 grid into a digit string and hands it to a listener when
 * the finger lifts. onTouchEvent passes each touch position through hit() into the selected list.
 * onDraw paints the grid, the chosen points, the segments between them and, mid-drag, a line to
 * the finger. finish() routes the string by the current mode. Touch handling and drawing share the
 * selected list, the touch coordinates and the drawing flag, and every event ends with
 * invalidate() so the picture follows the list.
 */
package com.torletor.security.lhasa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。
 * 点的位置：取测量宽高中较小者为边长 side，居中成正方形，分 3x3 格，每格中心为一个点；
 * 点的编号按行从左到右、从上到下为 1..9，手势字符串为依次划过的点的编号，如 "1235789"。
 * 手指落在距点中心 side/9 以内即算划过该点，同一点只算一次。
 * setMode(22)：抬手后把手势交给 CreateGestureListener.onGestureCreated；
 * setMode(33)：抬手后用 OnUnlockListener.isUnlockSuccess 校验，再调 onSuccess 或 onFailure。
 * 画出的手势保留到下次按下或 reset()。
 */
public class LockView extends View {

    private static final int MODE_CREATE = 22;
    private static final int MODE_UNLOCK = 33;

    /**
     * Any value other than the two constants makes finish() do nothing.
     */
    private int mode = MODE_CREATE;
    private CreateGestureListener gestureListener;
    private OnUnlockListener onUnlockListener;

    //已划过的点，0..8
    private List<Integer> selected = new ArrayList<>();
    private float touchX;
    private float touchY;
    /**
     * True only between ACTION_DOWN and ACTION_UP; onDraw adds the trailing line to the finger
     * only while it is set.
     */
    private boolean drawing;

    private Paint pointPaint;
    private Paint selectedPaint;
    private Paint linePaint;

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.LTGRAY);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(4);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.rgb(0x2e, 0x8b, 0xef));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.rgb(0x2e, 0x8b, 0xef));
        linePaint.setStrokeWidth(8);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGestureListener(CreateGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
    }

    public void reset() {
        selected.clear();
        drawing = false;
        invalidate();
    }

    private float side() {
        return Math.min(getMeasuredWidth(), getMeasuredHeight());
    }

    private float centerX(int index) {
        // With width 600 and height 900, side is 600. Index 4 gives x = 0 + 100 * 3 = 300, and
        // centerY gives 150 + 100 * 3 = 450.
        return (getMeasuredWidth() - side()) / 2 + side() / 6 * (2 * (index % 3) + 1);
    }

    private float centerY(int index) {
        return (getMeasuredHeight() - side()) / 2 + side() / 6 * (2 * (index / 3) + 1);
    }

    //(x, y) 落在哪个点上，不在任何点上为 -1
    private int hit(float x, float y) {
        // The radius side/9 is less than half the side/3 spacing between centres, so the circles
        // never overlap and at most one point can match. onDraw uses the same radius for the
        // rings, so the hit area matches what is drawn.
        float radius = side() / 9;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press discards the previous gesture before the first point is tested.
                selected.clear();
                drawing = true;
                select();
                break;
            case MotionEvent.ACTION_MOVE:
                select();
                break;
            case MotionEvent.ACTION_UP:
                // There is no select() on lift, so the lift position itself adds no point. A tap
                // that touched no point reports nothing.
                drawing = false;
                if (!selected.isEmpty()) {
                    finish(password());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        invalidate();
        // Returning true claims the event stream, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    private void select() {
        int index = hit(touchX, touchY);
        // contains() keeps each point to one entry, so passing back over a point adds nothing.
        if (index >= 0 && !selected.contains(index)) {
            selected.add(index);
        }
    }

    private String password() {
        StringBuilder sb = new StringBuilder();
        for (int index : selected) {
            // Indices are stored as 0..8 and written as 1..9; the selection [0, 1, 2, 5] gives
            // "1236".
            sb.append(index + 1);
        }
        return sb.toString();
    }

    //回调时先记下模式，回调中改模式只影响下一次手势
    private void finish(String pass) {
        if (mode == MODE_CREATE) {
            gestureListener.onGestureCreated(pass);
        } else if (mode == MODE_UNLOCK) {
            if (onUnlockListener.isUnlockSuccess(pass)) {
                onUnlockListener.onSuccess();
            } else {
                onUnlockListener.onFailure();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = side() / 9;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, pointPaint);
        }
        for (int i = 0; i < selected.size(); i++) {
            int index = selected.get(i);
            // Each selected point gets a filled dot a third of the ring radius, and every point
            // after the first is joined to the one before it in selection order.
            canvas.drawCircle(centerX(index), centerY(index), radius / 3, selectedPaint);
            if (i > 0) {
                int last = selected.get(i - 1);
                canvas.drawLine(centerX(last), centerY(last), centerX(index), centerY(index), linePaint);
            }
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // Draws from the last chosen point to the latest touch position, so the line follows
            // the finger.
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    public interface CreateGestureListener {
        void onGestureCreated(String pass);
    }

    public interface OnUnlockListener {
        boolean isUnlockSuccess(String unlockPass);

        void onSuccess();

        void onFailure();
    }
}
