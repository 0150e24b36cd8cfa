/*
 * Sprite subclass that holds a game reference and a starting points value. The shorter constructor
 * passes the texture region's i() and j() where the longer one passes pWidth and pHeight.
 */
package com.evbetra.boxforest;

class TiledBoxSprite extends org.anddev.andengine.b.e.d {
    final Cube game;
    int points;

    TiledBoxSprite(Cube game, float pX, float pY,
                   float pWidth, float pHeight, org.anddev.andengine.opengl.a.a.c pTextureRegion, int points) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        this.game = game;
        this.points = points;
    }

    TiledBoxSprite(Cube game, float pX, float pY, org.anddev.andengine.opengl.a.a.c pTextureRegion, int points) {
        super(pX, pY, pTextureRegion.i(), pTextureRegion.j(), pTextureRegion);
        this.game = game;
        this.points = points;
    }
}
