/*
 * Plays stage endings on a launched Cube: the sound toggle muting a whole stage, clearing stage 1
 * with its score, unlock, saved stats and achievement toast, running out of shots on stage 2, the
 * pause menu and the level-complete menu. shoot(300, 0) sends the player along the floor into the
 * box, and the waits of 8 s or more let the stage finish. Menu choices are taps on item rows
 * through menuItem().
 */
package com.evbetra.boxforest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import com.openfeint.api.*;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class StageEndTest extends GameDriver {
    static final int MENU = android.view.KeyEvent.KEYCODE_MENU;

    /** The first text of the scene shown (the loading scene's label). */
    String shown() {
        return ((org.anddev.andengine.b.d.b) cube.q.c().o().b(0)).text;
    }

    /** The HUD sound button mutes every sound and unmutes (with a click). */
    @Test
    public void soundButton() {
        launch(null);
        playStage(0);
        // The first HUD child is the sound button, whose tile shows its state.
        org.anddev.andengine.b.e.a button = (org.anddev.andengine.b.e.a) cube.hudLayer.o().b(0);
        List<?> played = ReflectionHelpers.getField(shadowOf(cube.q.f().pool), "playedSounds");
        // One tap mutes: tile 1.
        tap(34, 114);
        assertEquals(1, button.tile);
        shoot(300, 0);
        idle(8);
        assertSame(cube.levelCompleteMenu, cube.gameScene.f());
        // No sound was played during the whole stage.
        assertTrue(played.isEmpty());
        tap(34, 114);
        assertEquals(0, button.tile);
        // Unmuting plays exactly one click.
        assertEquals(1, played.size());
    }

    /** Stage 1 cleared: banner, droid points, menu, next stage unlocked, stats saved, achievement. */
    @Test
    public void stageCleared() {
        // A signed-in player, so clearing the stage unlocks the achievement.
        a_2.player = new Player("p");
        launch(null);
        playStage(0);
        shoot(300, 0);
        idle(8);
        assertEquals("STAGE 1", cube.shotsLabel.text);
        assertTrue(cube.completedLabel.visible);
        // Consistent with 10 for the box plus the droid's (0 + 9 + 1) * 50 = 500.
        assertEquals("510", cube.scoreLabel.text);
        assertSame(cube.levelCompleteMenu, cube.gameScene.f());
        SharedPreferences p = cube.getSharedPreferences("Cube", 0);
        // Character 1 becomes '1': stage 2 is unlocked.
        assertEquals('1', p.getString("PREF_DATA_SET1", "").charAt(1));
        // Droid, box and player counters each read 1, joined as "111".
        assertEquals("111", "" + p.getLong("PREF_DATA_DROID", 0) + p.getLong("PREF_DATA_BOX", 0) + p.getLong("PREF_DATA_PLAYER", 0));
        assertEquals("Achievement unlocked: Stage 1 completed", ShadowToast.getTextOfLatestToast());
    }

    /** 10 shots used: red countdown, GAME OVER, the menu without next. */
    @Test
    public void outOfShots() {
        // Stages 1 and 2 unlocked, so stage index 1 can be chosen.
        launch("11" + "0".repeat(48));
        playStage(1);
        // Nine zero-length drags each use up a shot, leaving one.
        for (int i = 0; i < 9; i++) {
            shoot(0, 0);
            idle(0.1);
        }
        shoot(300, 0);
        String seen = "";
        // Records each label once when it changes, over 22 s of play.
        for (int i = 0; i < 220; i++, idle(0.1))
            if (!seen.endsWith(cube.shotsLabel.text + ",")) seen += cube.shotsLabel.text + ",";
        assertEquals("x 0,10,9,8,7,6,5,4,3,2,1,GAME OVER,", seen);
        // The countdown turns the label red: red 1, green 0.
        assertEquals("1.0 0.0", cube.shotsLabel.red + " " + cube.shotsLabel.green);
        assertSame(cube.levelCompleteMenu, cube.gameScene.f());
        assertFalse(cube.nextButton.visible);
        // Item 0 would be next; with no next button the menu stays.
        menuItem(0);
        assertSame(cube.levelCompleteMenu, cube.gameScene.f());
    }

    /** MENU pauses (the game stands still) and closes; resume, menu, reset. */
    @Test
    public void pauseMenu() {
        launch(null);
        playStage(0);
        shoot(300, 0);
        idle(0.3);
        // MENU opens the pause menu during flight.
        key(MENU);
        assertSame(cube.pauseMenu, cube.gameScene.f());
        float x = cube.player.x;
        idle(1);
        // The player does not move while paused.
        assertEquals(x, cube.player.x, 0);
        key(MENU);
        assertNull(cube.gameScene.f());
        key(MENU);
        // Item 0 resumes play.
        menuItem(0);
        assertNull(cube.gameScene.f());
        idle(0.2);
        // Play went on: the player moved more than 1 px.
        assertNotEquals(x, cube.player.x, 1);
        key(MENU);
        // Item 3 returns to the main menu.
        menuItem(3);
        assertSame(cube.menuScene, cube.q.c());
        idle(0.1);
        playStage(0);
        shoot(300, 0);
        key(MENU);
        // Item 1 resets the stage: a loading screen, ten shots again, and the game scene back
        // after 2.1 s.
        menuItem(1);
        assertEquals("Loading...", shown());
        assertEquals("x 10", cube.shotsLabel.text);
        idle(2.1);
        assertSame(cube.gameScene, cube.q.c());
    }

    /** Level-complete menu: quit, submit (to the menu), next (2 s loading, then stage 2). */
    @Test
    public void levelCompleteMenu() {
        launch(null);
        playStage(0);
        idle(8.5);
        // Item 2 quits the activity.
        menuItem(2);
        assertTrue(cube.isFinishing());
        menuItem(3);
        assertSame(cube.menuScene, cube.q.c());
        idle(0.1);
        playStage(0);
        idle(8.5);
        // Item 0 is next: the loading screen is still showing at 1.9 s, and stage index 1 is in
        // play by 2.1 s.
        menuItem(0);
        idle(1.9);
        assertEquals("Loading...", shown());
        idle(0.2);
        assertSame(cube.gameScene, cube.q.c());
        assertEquals(1, cube.stageIndex);
    }
}
