/*
 * Robolectric tests for LockView's nine-point gesture pad, laid out as 300x600, with every
 * listener callback written to calls in order. Mode 22 is used as the mode that creates a gesture
 * and mode 33 as the mode that checks one. draw moves a simulated finger through the centers of
 * the points and touch dispatches a single MotionEvent, so each test asserts the whole sequence of
 * callbacks.
 */
package com.torletor.security.lhasa.widgets;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockViewTest {

    /**
     * An ordered log of the callbacks; the tests compare the whole list, so both extra callbacks
     * and the order of callbacks matter.
     */
    private final List<String> calls = new ArrayList<>();
    private LockView view;

    @Before
    public void layOut() {
        view = new LockView(RuntimeEnvironment.getApplication(), null);
        // 比宽更高：九个点在居中的 300x300 正方形里，中心 x 为 50/150/250，y 为 200/300/400
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The view must be laid out, or getWidth and getHeight stay 0 and draw would put every
        // point at the origin.
        view.layout(0, 0, 300, 600);
        view.setGestureListener(pass -> calls.add("created " + pass));
        // 与 LockActivity 一样：校验通过时在回调里切到 22
        view.setOnUnlockListener(new LockView.OnUnlockListener() {
            @Override
            public boolean isUnlockSuccess(String unlockPass) {
                calls.add("check " + unlockPass);
                // Only 147 passes, and switching to mode 22 inside the check means the next
                // gesture is reported as created.
                if (unlockPass.equals("147")) {
                    view.setMode(22);
                    return true;
                }
                return false;
            }

            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailure() {
                calls.add("failure");
            }
        });
    }

    @Test
    public void createModeReportsEachPointOnceInDrawingOrder() {
        view.setMode(22);
        draw(view, "1235789");
        // A point that has already been visited is not reported again, so 12321 comes back as 123.
        draw(view, "12321");
        touch(view, MotionEvent.ACTION_DOWN, 100, 200); // 距点 1、点 2 各 50，不在任何点上
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        touch(view, MotionEvent.ACTION_DOWN, 80, 200); // 距点 1 为 30，在 side/9 以内
        touch(view, MotionEvent.ACTION_UP, 80, 200);
        assertEquals(Arrays.asList("created 1235789", "created 123", "created 1"), calls);
    }

    @Test
    public void unlockModeChecksTheGestureAndAModeSetInTheCheckActsOnTheNextGesture() {
        view.setMode(33);
        // 258 fails, 147 passes and switches the mode, and 369 is then reported through the
        // gesture listener with no check.
        draw(view, "258");
        draw(view, "147");
        draw(view, "369");
        assertEquals(Arrays.asList("check 258", "failure", "check 147", "success", "created 369"), calls);
    }

    @Test
    public void resetDropsTheGestureBeingDrawn() {
        // With no mode set, the view reports a new gesture: the touch goes down on point 5 and up
        // off any point, which gives created 5.
        touch(view, MotionEvent.ACTION_DOWN, 150, 300);
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        assertEquals(Collections.singletonList("created 5"), calls);
        touch(view, MotionEvent.ACTION_DOWN, 150, 300);
        // Reset between down and up discards the gesture, so the up event adds no callback.
        view.reset();
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        assertEquals(Collections.singletonList("created 5"), calls);
    }

    /** Draws the gesture as a finger does: down on its first point, through each point, up on the last (points per LockView's class comment). */
    public static void draw(LockView view, String gesture) {
        // The points sit in the centered square of the smaller side. For 300x600, side is 300 and
        // y is offset by 150, so point 5 (index 4) lies at x 50*3 = 150 and y 150+50*3 = 300.
        float side = Math.min(view.getWidth(), view.getHeight());
        // The loop runs length+1 times; the extra pass repeats the last point as ACTION_UP, so 147
        // becomes down on 1, move to 4, move to 7 and up on 7.
        for (int i = 0; i <= gesture.length(); i++) {
            int point = gesture.charAt(Math.min(i, gesture.length() - 1)) - '1';
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : i == gesture.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    (view.getWidth() - side) / 2 + side / 6 * (2 * (point % 3) + 1),
                    (view.getHeight() - side) / 2 + side / 6 * (2 * (point / 3) + 1));
        }
        // Runs work posted during the gesture so its callbacks are in calls before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, and meta state is 0; the event goes back to the pool
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
