/*
 * Listener whose callback casts the data to b_2 and posts a StartGameRunnable with runOnUiThread,
 * so the game setup runs on the UI thread.
 */
package com.evbetra.boxforest;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.c.b.a_2;

class SceneLoadListener implements org.anddev.andengine.b.b.a {
    final Cube game;

    SceneLoadListener(Cube game) {
        this.game = game;
    }

    @Override
    public void a(a_2 pScene, Object pData) {
        a((a_2) pScene, (b_2) pData);
    }

    public void a(a_2 pScene, b_2 pSprite) {
        game.runOnUiThread(new StartGameRunnable(this));
    }
}
