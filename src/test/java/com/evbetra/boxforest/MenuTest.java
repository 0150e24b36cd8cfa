/*
 * Drives the front end: the splash activity handing over to Cube after about 3 s, the main menu's
 * stats text, moving decorations, sign-in and quit buttons, stage selection with locked tiles and
 * hardware keys, and the opening of stage 1 with its camera pan. Saved data is written to the
 * "Cube" preferences before launch, and taps use camera coordinates through GameDriver.
 */
package com.evbetra.boxforest;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.List;
import org.anddev.andengine.b.b_2;
import org.anddev.andengine.b.a.f;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameDriver {
    @Test
    public void splashOpensCube() {
        Activity s = Robolectric.buildActivity(EvbeTraBoxForest.class).setup().get();
        ImageView v = (ImageView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        // The splash image is 480 px wide.
        assertEquals(480, v.getDrawable().getIntrinsicWidth()); // gfx/evbetra.png
        // Nothing is started at 2.9 s; by 3.1 s the splash has started Cube and is finishing.
        idle(2.9);
        assertNull(shadowOf(s).peekNextStartedActivity());
        idle(0.2);
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(Cube.class.getName(), i.getComponent().getClassName());
        assertTrue(s.isFinishing());
        // Cube is built from the splash's own intent, as the platform would start it.
        cube = Robolectric.buildActivity(Cube.class, i).setup().get();
        idle(0.1);
        assertSame(cube.menuScene, cube.q.c());
    }

    /** Centre tap on a menu sprite. */
    void press(b_2 e) {
        // x and y are the sprite's top-left corner, so half its w and h reach the centre.
        tap(e.x + e.w / 2, e.y + e.h / 2);
    }

    @Test
    public void mainMenu() {
        // No signed-in player, so the menu offers login.
        com.openfeint.api.a_2.player = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("Cube", 0).edit()
                .putLong("PREF_DATA_DROID", 3).putLong("PREF_DATA_BOX", 4).putLong("PREF_DATA_PLAYER", 5).commit();
        launch(null);
        List<b_2> c = cube.menuScene.o().children;
        f m = cube.menuScene;
        assertEquals("STATS: D3|B4|P5", cube.statsLabel.text);
        assertTrue(m.areas.contains(cube.playSprite) && m.areas.contains(cube.quitSprite) && cube.loginSprite.visible);
        assertFalse(cube.submitSprite.visible);
        assertEquals("Login OpenFeint to auto gain Achievements Score", ((org.anddev.andengine.b.d.b) c.get(4)).text);
        b_2 face = c.get(c.size() - 1), cloud = c.get(c.size() - 3); // c.get(4): message line
        idle(5);
        // After 5 s the face has moved past x 90 and is showing, while the cloud has begun to
        // fade.
        assertTrue(face.x > 90 && face.alpha > 0 && cloud.alpha < 1);
        press(cube.loginSprite);
        idle(0.1);
        assertEquals("Loading OpenFeint..", ShadowToast.getTextOfLatestToast());
        // Login hides its button, removes it from the touch areas and clears the message line.
        assertFalse(cube.loginSprite.visible || m.areas.contains(cube.loginSprite));
        assertEquals("", ((org.anddev.andengine.b.d.b) c.get(4)).text);
        ShadowToast.reset();
        tap(688, 448); // service button
        idle(0.1);
        assertEquals("Loading OpenFeint..", ShadowToast.getTextOfLatestToast());
        press(cube.quitSprite);
        assertTrue(cube.isFinishing());
    }

    @Test
    public void stageSelect() {
        // Stages 1 and 3 (indices 0 and 2) are unlocked.
        launch("10100000000000000000000000000000");
        tap(360, 155);
        f sel = cube.q.c();
        assertNotSame(cube.menuScene, sel);
        // 32 stage tiles, each with its number.
        assertEquals(64, sel.o().children.size()); // 32 tiles and numbers
        // Two touch areas, matching the two unlocked stages.
        assertEquals(2, sel.areas.size());
        // Tile index 1 is at (1 % 8) * 80 + 112 = 192 in row 0, which is y 192.
        tap(192, 192); // stage 2 is locked
        assertSame(sel, cube.q.c());
        // BACK, SEARCH and MENU each return to the main menu; after each key the grid is opened
        // again.
        for (int k : new int[] {KEYCODE_BACK, KEYCODE_SEARCH, KEYCODE_MENU}) {
            key(k);
            assertSame(cube.menuScene, cube.q.c());
            tap(360, 155);
        }
        // 2 * 80 + 112 = 272 picks index 2.
        tap(272, 192);
        assertSame(cube.gameScene, cube.q.c());
        assertEquals(2, cube.stageIndex);
    }

    @Test
    public void startStage() {
        launch(null);
        tap(360, 155);
        // Index 0 is at (112, 192).
        tap(112, 192);
        assertSame(cube.gameScene, cube.q.c());
        assertEquals(1, cube.boxCount);
        assertEquals(1, cube.droidCount);
        b_2 d = (b_2) cube.droidList.get(0);
        assertEquals(264, d.x, 0.01);
        int p = 0;
        for (b_2 e : cube.gameScene.n().children) if (e instanceof org.anddev.andengine.b.g.a) p++;
        assertEquals(5, p); // floor, walls, ceiling, ledge
        // The stage opens zoomed out to 0.5 with play not yet running.
        assertEquals(0.5f, cube.camera.zoom, 0);
        assertFalse(cube.levelRunning || cube.zoomToggle.visible);
        idle(2.5);
        assertEquals(704, cube.ballBody_sprite.x, 0.01);
        // 5.7 s after the tap, as in playStage, play runs at zoom 1 with ten shots.
        idle(3.2);
        assertTrue(cube.levelRunning && cube.zoomToggle.visible && cube.hudLayer.areas.contains(cube.zoomToggle));
        assertEquals(1, cube.camera.zoom, 0);
        assertEquals("x 10", cube.shotsLabel.text);
    }
}
