package com.evbetra.boxforest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts Cube as the host does and drives it as a player would: clock, touches, keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
    Cube cube;
    View view;

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Saves the unlocked-stage string (null keeps the default) and starts the game activity. */
    Cube launch(String stageData) {
        if (stageData != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Cube", Context.MODE_PRIVATE).edit()
                    .putString("PREF_DATA_SET1", stageData).commit();
        }
        cube = Robolectric.buildActivity(Cube.class).setup().get();
        view = cube.findViewById(R.id.xmllayout_rendersurfaceview);
        idle(0.1);
        return cube;
    }

    /** A touch at camera (screen) coordinates. */
    void screen(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent m = MotionEvent.obtain(t, t, action,
                x * view.getWidth() / cube.camera.w, y * view.getHeight() / cube.camera.h, 0);
        view.dispatchTouchEvent(m);
        m.recycle();
    }

    void tap(float x, float y) {
        screen(MotionEvent.ACTION_DOWN, x, y);
        screen(MotionEvent.ACTION_UP, x, y);
    }

    /** A touch at scene (world) coordinates, through the camera's centre and zoom. */
    void touch(int action, float x, float y) {
        screen(action, (x - cube.camera.cx) * cube.camera.zoom + cube.camera.w / 2,
                (y - cube.camera.cy) * cube.camera.zoom + cube.camera.h / 2);
    }

    void key(int code) {
        cube.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /** Menu: play, then the stage's tile in the grid, then the camera pan until play begins. */
    void playStage(int index) {
        tap(cube.screenWidth / 2, 155);
        tap((index % 8) * 80 + 112, (index / 8) * 80 + 192);
        idle(5.7);
    }

    /** Touches the player in the launch corner, drags by (dx, dy) and releases. */
    void shoot(float dx, float dy) {
        float x = cube.player.x + 16, y = cube.player.y + 16;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** The k-th item (from 0) of a menu scene shown over the game. */
    void menuItem(int k) {
        tap(cube.screenWidth / 2, 165 + 50 * k);
    }
}
