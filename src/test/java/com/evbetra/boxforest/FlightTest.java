/*
 * Plays stage 1 through real touches to check aiming dots, launch velocity, the in-flight power
 * button and return to the launch corner, scoring on the box and droid, and the camera's drag,
 * fling, pinch, zoom button and timed return. Each test starts from droid(), which launches with
 * default saved data and waits out the opening pan. Time only moves through idle() on the main
 * looper, so each assertion sees the state after exactly that much game time.
 */
package com.evbetra.boxforest;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import org.anddev.andengine.b.b_2;
import org.junit.Test;

public class FlightTest extends GameDriver {
    /**
     * Fresh activity each time, so a second call in one test restarts from the menu.
     */
    BoxSprite droid() {
        launch(null);
        playStage(0);
        return (BoxSprite) cube.droidList.get(0);
    }

    @Test
    public void aimAndShoot() {
        droid();
        // Adding 16 puts the touch at the centre of the 32 px player, whose x and y are its
        // top-left corner.
        float x = cube.player.x + 16, y = cube.player.y + 16;
        touch(ACTION_DOWN, x, y);
        touch(ACTION_MOVE, x + 200, y - 150);
        // The drag is 250 px long: the square root of 200² + 150².
        int n = 0;
        for (Object o : cube.particleList) n += ((b_2) o).visible ? 1 : 0;
        assertEquals(7, n); // a dot every 30 px of the 250 px drag, past the first 50
        b_2 dot = (b_2) cube.particleList.get(0);
        // The first dot lies 30 px along the drag's direction (0.8, -0.6), which is 24 right and
        // 18 up.
        assertEquals(x + 24, dot.x, 0.01);
        assertEquals(y - 18, dot.y, 0.01);
        assertTrue(cube.aimIndicator.visible);
        touch(ACTION_UP, x + 200, y - 150);
        assertFalse(dot.visible || cube.aimIndicator.visible);
        assertTrue(cube.playerLaunched);
        // Ten shots at the start, so one release leaves "x 9".
        assertEquals("x 9", cube.shotsLabel.text);
        // Velocity is the drag in pixels times 3/32: 200 * 3 / 32 = 18.75 and -150 * 3 / 32 =
        // -14.0625.
        assertEquals(new Vector2(200 * 3 / 32f, -150 * 3 / 32f), cube.playerBody.getLinearVelocity());
        idle(0.5);
        assertTrue(cube.player.x > 100);
    }

    @Test
    public void inFlight() {
        droid();
        shoot(100, -150); // glances off the droid and turns left
        idle(0.5);
        assertTrue(cube.particleCount > 0 && ((b_2) cube.spikeList.get(0)).visible);
        assertTrue(cube.powerToggle.visible && cube.hudLayer.areas.contains(cube.powerToggle));
        assertTrue(cube.hiddenSprite.visible);
        assertEquals(cube.player.x + 32, cube.hiddenSprite.x, 0.01);
        // A copy, because scl changes the vector in place.
        Vector2 v = cube.playerBody.getLinearVelocity().cpy();
        tap(648, 408); // power
        assertEquals(v.scl(3), cube.playerBody.getLinearVelocity());
        assertFalse(cube.powerToggle.visible);
        // A tap anywhere else while flying ends the flight; after 0.4 s the player is back at the
        // launch corner.
        tap(360, 240);
        assertFalse(cube.playerLaunched);
        idle(0.4);
        assertTrue(cube.player.x <= 10);
        shoot(10, -130); // a lob that stops at the top of its rise
        idle(1.5);
        // After 1.5 s the lob is still counted as in flight, then returns to the corner like a
        // cancelled shot.
        assertTrue(cube.playerLaunched && cube.player.x > 30);
        idle(0.4);
        assertTrue(!cube.playerLaunched && cube.player.x <= 10);
    }

    @Test
    public void scoring() {
        BoxSprite d = droid();
        // Child count before the shot, so removing the box shows as one fewer.
        int n = cube.gameScene.o().children.size();
        shoot(300, -50); // along the floor into the box
        idle(1);
        assertEquals(0, cube.boxCount);
        assertEquals(n - 1, cube.gameScene.o().children.size());
        assertEquals("10", cube.scoreLabel.text);
        org.anddev.andengine.b.d.a pop = (org.anddev.andengine.b.d.a) cube.labelList.get(0);
        assertTrue(pop.visible && ((b_2) cube.bubbleList.get(0)).visible);
        assertEquals("10", pop.text);
        idle(2.3); // the droid reaches the launch side
        assertEquals(-500, d.points); // (boxes 0 + shots 9 + 1) * -50
        assertTrue(d.b(0).visible);
        // The droid's body has nearly stopped sideways, within 0.3 of zero.
        assertEquals(0, cube.physicsWorld.b().a(d).b().getLinearVelocity().x, 0.3);
        // A second call restarts the stage, so the droid returned is a new one.
        d = droid();
        shoot(100, -150);
        idle(1.5);
        assertTrue(d.y < 400); // kicked up
    }

    /** Two fingers at screen y 300, gap px either side of x 360 (one finger for DOWN and UP). */
    void pinch(int action, float gap) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP carry only pointer 0; every other action carries both fingers.
        int n = action == ACTION_DOWN || action == ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            // (i * 2 - 1) is -1 for pointer 0 and +1 for pointer 1; a gap of 50 puts the fingers
            // at 310 and 410, then scales them from camera to view pixels as screen() does.
            pc[i].x = (360 + (i * 2 - 1) * gap) * view.getWidth() / cube.camera.w;
            pc[i].y = 300 * view.getHeight() / cube.camera.h;
        }
        // Meta state, button state, device id, edge flags, source and flags are all 0, with
        // precision 1 on both axes.
        MotionEvent m = MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(m);
        // Returns the event to the platform's pool once the view has handled it.
        m.recycle();
    }

    @Test
    public void camera() {
        droid();
        shoot(100, -150); // kicks the droid away, so that the stage goes on
        idle(2);
        float y = cube.ballBody_sprite.y;
        // A drag of 500 px left and 300 px down on screen pans the view by that much.
        screen(ACTION_DOWN, 600, 100);
        screen(ACTION_MOVE, 350, 250);
        screen(ACTION_MOVE, 100, 400);
        assertEquals(844, cube.ballBody_sprite.x, 0.01);
        assertEquals(y - 300, cube.ballBody_sprite.y, 0.01);
        screen(ACTION_UP, 100, 400); // flung on, to the stage's top right corner
        idle(0.5);
        assertEquals(1064, cube.ballBody_sprite.x, 0.01);
        assertEquals(224, cube.ballBody_sprite.y, 0.01);
        assertEquals(1080, cube.camera.cx, 0.01);
        pinch(ACTION_DOWN, 50);
        // Pointer index 1 shifted into the action's index bits: the second finger lands.
        pinch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 50);
        // Spreading the fingers from 100 to 300 px apart zooms in.
        pinch(ACTION_MOVE, 100);
        pinch(ACTION_MOVE, 150);
        pinch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 150);
        pinch(ACTION_UP, 150);
        assertEquals(1.09f, cube.zoomLevel, 1e-4);
        assertEquals(1.09f, cube.camera.zoom, 1e-4);
        idle(0.1);
        screen(ACTION_DOWN, 642, 240); // zoom button, dragged down: zoom out
        // While held, the zoom button is drawn at scale 2.
        assertEquals(2, cube.zoomToggle.sx, 0);
        screen(ACTION_MOVE, 642, 400);
        screen(ACTION_UP, 642, 400);
        // Dragging it down steps zoom out from 1.09 to 1.06.
        assertEquals(1.06f, cube.zoomLevel, 1e-4);
        idle(4.4);
        assertFalse(cube.statusSprite.visible);
        assertEquals(1064, cube.ballBody_sprite.x, 1);
        idle(3); // 5 s after the last touch: back to the launch corner, held at the stage's left edge
        assertTrue(cube.statusSprite.visible);
        // Half the 720 px view width divided by the zoom, minus 16 for the sprite's corner: 360 /
        // 1.06 - 16 ≈ 323.6; y does the same from the 960 px stage bottom with half the 480 px
        // height.
        assertEquals(360 / 1.06f - 16, cube.ballBody_sprite.x, 0.01);
        assertEquals(960 - 240 / 1.06f - 16, cube.ballBody_sprite.y, 0.01);
    }
}
