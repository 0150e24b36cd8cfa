/*
 * Callback that first sets submitButton from com.openfeint.api.a_2.c(), then takes one of two
 * paths on stageStarted. When true, it shows the stage label, scores and moves each droid, and
 * plays the droid and bell sounds. When false, it hides nextButton and plays the whoosh sound.
 * Both paths end in runFadeIn.
 */
package com.evbetra.boxforest;

import com.openfeint.api.a_2;

class StageStartHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;
    private final boolean stageStarted;

    StageStartHandler(Cube game, boolean stageStarted) {
        this.game = game;
        this.stageStarted = stageStarted;
    }

    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        if (a_2.c()) {
            game.submitButton.a(true);
        } else {
            game.submitButton.a(false);
        }
        if (stageStarted) {
            // stageIndex 30 (stage 31) passes true; from 31 on, nextButton gets false.
            game.nextButton.a(game.stageIndex < 31);
            game.shotsLabel.a(0, 1, 0);
            game.shotsLabel.a(String.format("STAGE %d", (game.stageIndex + 1)));
            game.completedLabel.a(true);
            game.player.a(new org.anddev.andengine.b.b.o(3, game.player.l(), -50));
            for (int i = 0;i < game.droidCount;i++) {
                BoxSprite box = (BoxSprite) game.droidList.get(i);
                float x = box.k();
                float y = box.l();
                // Each droid's points are negated before they are shown and scored. A droid at
                // -200 shows 200 and adds 200 to currentScore.
                int points = box.points * -1;
                game.camera.a(box);
                game.showFloatingText((org.anddev.andengine.b.d.a) game.labelList.get(game.popupIndex), String.format("%d", points), x + 2, y - 2);
                game.currentScore += points;
                game.scoreLabel.a(String.format("%d", game.currentScore));
                game.popupIndex = (game.popupIndex + 1) % game.labelList.size();

                box.a(new org.anddev.andengine.b.b.o(3, y, -50));
            }
            // Sound plays only while soundMuted is 0.
            if (game.soundMuted == 0) {
                game.droidSound.e();
                game.bellSound.d();
            }
            // Success passes 3 to runFadeIn and failure passes 1.
            game.runFadeIn(3, stageStarted);
        } else {
            game.nextButton.a(false);
            if (game.soundMuted == 0) {
                game.whooshSound.d();
            }
            game.runFadeIn(1, stageStarted);
        }
    }  
}
