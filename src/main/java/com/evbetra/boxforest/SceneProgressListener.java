/*
 * Listener whose progress callback ignores both the scene and the progress value.
 */
package com.evbetra.boxforest;

class SceneProgressListener implements org.anddev.andengine.b.b.b {
    final Cube game;

    SceneProgressListener(Cube game) {
        this.game = game;
    }

    @Override
    public void a(final org.anddev.andengine.c.b.h pScene, final int pProgress) {
    }
}
