/*
 * Callback that pulls the ball marker back from the camera limits and then calls
 * statusSprite.a(true). With screenWidth 800 and zoom 1, the right limit is 800 / 2 / 1 - 16 =
 * 384.
 */
package com.evbetra.boxforest;

class BoundsHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;

    BoundsHandler(Cube game) {
        this.game = game;
    }

    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        if (game.ballBody_sprite.k() > game.screenWidth / 2 / game.zoomLevel - 16) {
            game.ballMouseJoint.b(-500);
        }
        if (game.ballBody_sprite.l() < (float)game.worldHeight - (float)240 / game.zoomLevel - 16) {
            game.ballMouseJoint.c(350);
        }
        game.statusSprite.a(true);
    }
}
