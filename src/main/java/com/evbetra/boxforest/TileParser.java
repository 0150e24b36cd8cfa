/*
 * Attribute handler for one map object. It reads integer x, y, width and height, float values c1,
 * c2, c3 and a, and the type string, then passes them to one of three Cube methods by comparing
 * type with Cube's type constants. The checks run in a fixed order: box, steel, water and bubble
 * first, then droid, then platform. A type equal to more than one constant therefore takes the
 * first branch it matches.
 */
package com.evbetra.boxforest;

import org.xml.sax.Attributes;

class TileParser implements org.anddev.andengine.g.c {
    final Cube game;

    TileParser(Cube game) {
        this.game = game;
    }

    @Override
    public void a(final String pLocalName, final Attributes pAttributes) {
        final int x = org.anddev.andengine.c.c.b(pAttributes, "x");
        final int y = org.anddev.andengine.c.c.b(pAttributes, "y");
        final int width = org.anddev.andengine.c.c.b(pAttributes, "width");
        final int height = org.anddev.andengine.c.c.b(pAttributes, "height");
        final float r = org.anddev.andengine.c.c.c(pAttributes, "c1");
        final float g = org.anddev.andengine.c.c.c(pAttributes, "c2");
        final float b = org.anddev.andengine.c.c.c(pAttributes, "c3");
        final float a = org.anddev.andengine.c.c.c(pAttributes, "a");
        final String type = org.anddev.andengine.c.c.a(pAttributes, "type");

        // Box, steel, water and bubble types share spawnBox. Only platforms receive the colour
        // values, and any other type is skipped without error.
        if (type.equals(Cube.boxType) || type.equals(Cube.steelType) ||
            type.equals(Cube.waterType) || type.equals(Cube.bubbleType)) {
            game.spawnBox(x, y, width, height, type, a);
        } else if (type.equals(Cube.droidType)) {
            game.spawnDroid(x, y, width, height, type, a);
        } else if (type.equals(Cube.platformType)) {
            game.addStaticBody(x, y, width, height, type, r, g, b, a);
        }
    }
}
