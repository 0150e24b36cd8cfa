package com.evbetra.boxforest;

import static org.junit.Assert.*;

import android.view.View;
import com.openfeint.api.a_2;
import java.lang.reflect.Proxy;
import java.util.*;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServiceTest extends GameDriver {
    /** Log in from the menu, submit the stage score; the menu shows the best read back. */
    @Test
    public void signInAndSubmit() {
        a_2.player = null;
        launch(null);
        assertTrue(cube.loginSprite.visible);
        tap(360, 255);
        assertEquals("Loading OpenFeint..", ShadowToast.getTextOfLatestToast());
        idle(0.1);
        assertFalse(cube.loginSprite.visible);
        assertEquals("High score: 0", cube.statsLabel.text);
        playStage(0);
        idle(8.5);
        menuItem(3);
        idle(0.1);
        assertTrue(cube.submitSprite.visible);
        tap(360, 255);
        assertEquals("Submit score to OpenFeint..", ShadowToast.getTextOfLatestToast());
        idle(0.1);
        assertEquals("Score submitted.", ShadowToast.getTextOfLatestToast());
        assertEquals("High score: 600", cube.statsLabel.text);
        assertFalse(cube.submitSprite.visible);
    }

    /** The ad shows in play only on a stage cleared before once stage 3 is open. */
    @Test
    public void ads() {
        launch("11" + "0".repeat(48));
        playStage(0);
        assertEquals(View.INVISIBLE, cube.adLayout.getVisibility());
        launch("111" + "0".repeat(47));
        assertEquals(View.INVISIBLE, cube.adLayout.getVisibility());
        playStage(0);
        assertEquals(View.VISIBLE, cube.adLayout.getVisibility());
        key(android.view.KeyEvent.KEYCODE_MENU);
        menuItem(3);
        idle(0.1);
        assertEquals(View.INVISIBLE, cube.adLayout.getVisibility());
        playStage(2);
        assertEquals(View.INVISIBLE, cube.adLayout.getVisibility());
    }

    /** Draws the background through a GL10 that logs method names, or the first argument. */
    List<Object> draw(ParallaxBackground bg) {
        List<Object> log = new ArrayList<>();
        bg.a((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class},
                (p, m, a) -> log.add(a == null ? m.getName() : a[0])), cube.camera);
        return log;
    }

    /** The parallax background spans the loaded map and its layers scroll. */
    @Test
    public void parallaxBackground() {
        launch(null);
        playStage(0);
        ParallaxBackground bg = (ParallaxBackground) cube.gameScene.background;
        List<Object> a = draw(bg);
        idle(1);
        List<Object> b = draw(bg);
        assertEquals(5, Collections.frequency(a, "glPushMatrix"));
        assertEquals(Arrays.asList("glPushMatrix", 0f, cube.worldWidth - 1f, cube.worldWidth - 1f, "glPopMatrix"), a.subList(0, 5));
        assertEquals((Float) a.get(6) - 15, (Float) b.get(6), 1);
    }
}
