/*
 * Attribute handler that reads the map's width and height into worldWidth and worldHeight, derives
 * minZoom, then calls updateBackground.
 */
package com.evbetra.boxforest;

import org.xml.sax.Attributes;

class MapSizeParser implements org.anddev.andengine.g.c {
    final Cube game;

    MapSizeParser(Cube game) {
        this.game = game;
    }

    @Override
    public void a(final String pLocalName, final Attributes pAttributes) {
        game.worldWidth = org.anddev.andengine.c.c.b(pAttributes, "width");
        game.worldHeight = org.anddev.andengine.c.c.b(pAttributes, "height");
        // Float division, with 0.5 as the floor. screenWidth 800 and worldWidth 2000 give 0.4,
        // which is raised to 0.5; worldWidth 1000 gives 0.8.
        game.minZoom = (float)game.screenWidth / game.worldWidth;
        if (game.minZoom < (float)0.5) {
            game.minZoom = (float)0.5;
        }
        game.updateBackground();
    }
}
