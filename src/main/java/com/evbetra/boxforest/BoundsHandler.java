package com.evbetra.boxforest;

class BoundsHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;

    BoundsHandler(Cube game) {
        this.game = game;
    }

    /**
     * These limits use the same zoom-scaled half-screen margins, minus 16, that GameUpdateHandler
     * clamps the anchor to.
     */
    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        if (game.cameraAnchor.k() > game.screenWidth / 2 / game.cameraZoom - 16) {
            game.cameraVelocity.b(-500);
        }
        if (game.cameraAnchor.l() < (float)game.mapHeight - (float)240 / game.cameraZoom - 16) {
            game.cameraVelocity.c(350);
        }
        game.stageIndicator.a(true);
    }
}
