/*
 * Sprite that holds a game reference and a points field, which ContactHandler and
 * GameUpdateHandler read and change; both constructors only forward to the superclass and store
 * the game.
 */
package com.evbetra.boxforest;

import org.anddev.andengine.opengl.a.a.a_2;

class BoxSprite extends org.anddev.andengine.b.e.c {
    int points;
    final Cube game;

    BoxSprite(Cube game, float pX, float pY, float pWidth, float pHeight, a_2 pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        this.game = game;
    }

    BoxSprite(Cube game, float pX, float pY, a_2 pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.game = game;
    }
}
