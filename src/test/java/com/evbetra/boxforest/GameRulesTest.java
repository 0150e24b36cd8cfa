/*
 * Checks game rules on the stage-1 game that Cube builds behind its menu, by calling handlers and
 * Cube methods directly rather than through the screen. A throwaway Box2D world supplies a real
 * Contact whose two bodies carry game sprites as user data, so the contact handler reads them as
 * it does in play. Each test launches a fresh activity with default saved data, then sets the
 * fields a rule depends on before calling it.
 */
package com.evbetra.boxforest;

import static org.junit.Assert.*;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.helpers.AttributesImpl;

/** The game rules, on stage 1 as Cube loads it behind its menu. */
public class GameRulesTest extends GameDriver {
    /**
     * Stage 1's box is picked out as the child whose points are 1; the test fails if none is
     * found.
     */
    private BoxSprite stageBox() {
        for (Object o : cube.gameScene.o().children) {
            if (o instanceof BoxSprite && ((BoxSprite) o).points == 1) return (BoxSprite) o;
        }
        throw new AssertionError("stage 1 has no box");
    }

    /** A touching contact between two overlapping dynamic bodies carrying the given sprites. */
    private static Contact contact(BoxSprite a, BoxSprite b) {
        // Zero gravity with sleeping off; this world exists only to produce one contact.
        World world = new World(new Vector2(), false);
        PolygonShape shape = new PolygonShape();
        // Both bodies use the same 1 by 1 box at the origin, so they overlap fully and one step
        // reports a touching contact.
        shape.setAsBox(0.5f, 0.5f);
        for (BoxSprite sprite : new BoxSprite[] { a, b }) {
            BodyDef def = new BodyDef();
            def.type = BodyDef.BodyType.DynamicBody;
            Body body = world.createBody(def);
            body.createFixture(shape, 1);
            body.setUserData(sprite);
        }
        // 1/30 s with 8 velocity and 3 position iterations, enough to fill the contact list.
        world.step(1 / 30f, 8, 3);
        return world.getContactList().first();
    }

    @Test
    public void contactsCountBoxesDownAndMatchThemOnce() {
        launch(null);
        BoxSprite box = stageBox();
        Contact hit = contact(cube.player, box);
        ContactHandler handler = new ContactHandler(cube);
        // The handler counts contacts only while inputEnabled is false; the last block checks the
        // other case.
        cube.inputEnabled = false;
        box.points = 2;
        // Each end of contact lowers the box's points by one: 2 becomes 1.
        handler.endContact(hit);
        assertEquals(1, box.points);
        // Ending the contact at 1 matches the box: the player gets 1 point, and the box gets 10
        // times the droid count, which is 10 on stage 1.
        handler.endContact(hit);
        assertEquals(1, cube.player.points);
        assertEquals(10 * cube.droidCount, box.points);
        // A third end of contact leaves boxList at one entry, so a box is matched once only.
        handler.endContact(hit);
        assertEquals(1, cube.boxList.size());

        cube.inputEnabled = true;
        box.points = 3;
        handler.endContact(hit);
        assertEquals("ignored while the update scores boxes", 3, box.points);
    }

    @Test
    public void savingRebuildsFiftyCharactersAndUnlocksTheNextStage() {
        launch(null);
        // With data "1" and stageIndex 3, saving should mark character 4, the stage after index 3.
        cube.stageData = "1";
        cube.stageIndex = 3;
        // With false, the level-complete menu is shown and stageData stays "1".
        new SaveProgressHandler(cube, false).a(null);
        assertSame(cube.levelCompleteMenu, cube.gameScene.f());
        assertEquals("1", cube.stageData);

        new SaveProgressHandler(cube, true).a(null);
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("Cube", Context.MODE_PRIVATE)
                .getString("PREF_DATA_SET1", "");
        // The one-character data is rebuilt to 50 characters with zeros, so the start reads
        // "10001".
        assertEquals(50, saved.length());
        assertEquals("10001", saved.substring(0, 5));
        // Exactly one '1' after the first character: the newly opened stage.
        assertEquals(saved.indexOf('1', 1), saved.lastIndexOf('1'));
        assertEquals(cube.stageData, saved);
    }

    @Test
    public void levelFilesSizeTheWorldAndDispatchEntityTypes() {
        launch(null);
        AttributesImpl map = new AttributesImpl();
        map.addAttribute("", "width", "width", "CDATA", "1000");
        map.addAttribute("", "height", "height", "CDATA", "600");
        // A 1000 by 600 map sets worldHeight 600 and minZoom 0.72.
        new MapSizeParser(cube).a("level", map);
        assertEquals(600, cube.worldHeight);
        assertEquals(0.72f, cube.minZoom, 0.001);
        // Width 2000 gives minZoom 0.5, the lowest this test sees.
        map.setValue(0, "2000");
        new MapSizeParser(cube).a("level", map);
        assertEquals(0.5f, cube.minZoom, 0.001);

        TileParser tiles = new TileParser(cube);
        int boxes = cube.boxCount, droids = cube.droidCount, statics = cube.gameScene.n().children.size();
        // Every type gets the same position, size, colour and alpha; box and droid each raise
        // their own count, and the static layer gains one child over all four types.
        for (String type : new String[] { "box", "droid", "platform", "tree" }) {
            AttributesImpl entity = new AttributesImpl();
            for (String name : new String[] { "x", "y", "width", "height" }) entity.addAttribute("", name, name, "CDATA", "500");
            for (String name : new String[] { "c1", "c2", "c3", "a" }) entity.addAttribute("", name, name, "CDATA", "0.5");
            entity.addAttribute("", "type", "type", "CDATA", type);
            tiles.a("entity", entity);
        }
        assertEquals(boxes + 1, cube.boxCount);
        assertEquals(droids + 1, cube.droidCount);
        assertEquals(statics + 1, cube.gameScene.n().children.size());
        try {
            // Only box, steel, water and bubble are accepted; any other type throws
            // IllegalArgumentException.
            cube.spawnBox(0, 0, 32, 32, "droid", 0);
            fail("spawnBox takes only box, steel, water and bubble");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void zoomStepsShrinkBelowOneAndStopAtTheLimits() {
        launch(null);
        // Camera target at (100, 704) before zooming.
        cube.ballBody_sprite.a_(100, 704);
        // Factor 1.2 steps zoom from 1 to 1.03 and moves the target down by 0.03 / 1.03 of 256,
        // about 7.46 px.
        cube.a((org.anddev.andengine.e.b.a.c.a) null, null, 1.2f);
        assertEquals(1.03f, cube.zoomLevel, 1e-5);
        assertEquals(1.03f, cube.camera.zoom, 1e-5);
        assertEquals(704 + 0.03f / 1.03f * 256, cube.ballBody_sprite.y, 0.01);
        cube.zoomLevel = 0.9f;
        // Below 1 the step is smaller: 0.9 becomes 0.885.
        cube.b((org.anddev.andengine.e.b.a.c.a) null, null, 0.8f);
        assertEquals(0.885f, cube.zoomLevel, 1e-5);
        cube.zoomLevel = 1.99f;
        // 1.99 plus a step is held at 2.0.
        cube.a((org.anddev.andengine.e.b.a.c.a) null, null, 1.2f);
        assertEquals(2.0f, cube.zoomLevel, 1e-5);
        cube.zoomLevel = 0.51f;
        // Factor 0.5 lowers the level, held at minZoom.
        cube.a((org.anddev.andengine.e.b.a.c.a) null, null, 0.5f);
        assertEquals(cube.minZoom, cube.zoomLevel, 1e-5);
    }

    @Test
    public void levelCompleteSubmitWaitsForItsButtonAndUnknownItemsAreNotHandled() {
        launch(null);
        cube.submitButton.a(false);
        // Menu items with ids 5 and 9; only id 5 has a handler.
        org.anddev.andengine.b.a.b.b.b submit = new org.anddev.andengine.b.a.b.b.b(5, cube.submitButtonRegion);
        org.anddev.andengine.b.a.b.b.b unknown = new org.anddev.andengine.b.a.b.b.b(9, cube.menuButtonRegion);
        cube.q.a(cube.gameScene);
        cube.gameScene.a(cube.levelCompleteMenu, false, true, true);
        // Item 5 is handled, returning true, and the game scene is still the current scene
        // afterwards.
        assertTrue(cube.a(cube.levelCompleteMenu, submit, 0, 0));
        assertSame(cube.gameScene, cube.q.c());
        // An unknown id returns false, so the menu does not consume the touch.
        assertFalse(cube.a(cube.levelCompleteMenu, unknown, 0, 0));
    }
}
