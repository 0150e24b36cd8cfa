package com.evbetra.boxforest;

class OpenFeintCallback extends com.openfeint.api.c {
    final Cube game;

    OpenFeintCallback(Cube game) {
        this.game = game;
    }

    /**
     * Returns to the menu only if game.menuScene is the engine's current scene.
     */
    @Override
    public void b() {
        if (game.q.c() == game.menuScene) {
            game.updateHud();
        }
    }
}
