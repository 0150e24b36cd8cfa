package com.evbetra.boxforest;

class StartGameRunnable implements Runnable {
    final SceneLoadListener owner;

    StartGameRunnable(SceneLoadListener owner) {
        this.owner = owner;
    }

    /**
     * Posted with runOnUiThread by SceneLoadListener. Zoom is reset to 1 before play starts with a
     * countdown of 5.
     */
    public void run() {
        owner.game.cameraZoom = (float)1;
        owner.game.camera.b(owner.game.cameraZoom);
        owner.game.cameraAnchor.a_(owner.game.screenWidth / 2 - 16, owner.game.mapHeight - 240 - 16);
        owner.game.playing = true;
        owner.game.startCountdown(5);
        owner.game.overlayLayer.a((org.anddev.andengine.b.a.d) owner.game.startSprite);
        owner.game.startSprite.a(true);
    }
}
