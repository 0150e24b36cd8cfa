package com.evbetra.boxforest;

class RefreshHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;

    RefreshHandler(Cube game) {
        this.game = game;
    }

    /**
     * Timer callback that only delegates to game.resetToGameScene().
     */
    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        game.resetToGameScene();
    }
}
