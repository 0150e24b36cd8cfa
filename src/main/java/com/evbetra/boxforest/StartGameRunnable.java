package com.evbetra.boxforest;

class StartGameRunnable implements Runnable {
    final SceneLoadListener owner;

    StartGameRunnable(SceneLoadListener owner) {
        this.owner = owner;
    }

    /**
     * Posted with runOnUiThread by SceneLoadListener. Zoom is reset to 1 before play starts with the
     * 5 s camera-return timer.
     */
    public void run() {
        owner.game.zoomLevel = (float)1;
        owner.game.camera.b(owner.game.zoomLevel);
        owner.game.ballBody_sprite.a_(owner.game.screenWidth / 2 - 16, owner.game.worldHeight - 240 - 16);
        owner.game.levelRunning = true;
        Cube.startFadeIn(owner.game, 5);
        owner.game.hudLayer.a((org.anddev.andengine.b.a.d) owner.game.zoomToggle);
        owner.game.zoomToggle.a(true);
    }
}
