/*
 * Listener that, when its callback fires, calls a(false) and then b(true) on the sprite it was
 * built with. The scene and data are cast but not otherwise used.
 */
package com.evbetra.boxforest;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.c.b.a_2;

class SpriteLoadListener implements org.anddev.andengine.b.b.a {
    final Cube game;
    private final org.anddev.andengine.b.e.d sprite;

    SpriteLoadListener(Cube game, org.anddev.andengine.b.e.d sprite) {
        this.game = game;
        this.sprite = sprite;
    }

    @Override
    public void a(a_2 pScene, Object pData) {
        a((a_2) pScene, (b_2) pData);
    }

    public void a(a_2 pScene, b_2 pSprite) {
        sprite.a(false);
        sprite.b(true);
    }
}
