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
            game.openFeintButton.a(true);
        } else {
            game.openFeintButton.a(false);
        }
        if (stageStarted) {
            // Index 31 is shown as STAGE 32 and gets no next-stage button.
            game.nextStageButton.a(game.stageIndex < 31);
            game.messageText.a(0, 1, 0);
            game.messageText.a(String.format("STAGE %d", (game.stageIndex + 1)));
            game.stageBanner.a(true);
            game.playerBox.a(new org.anddev.andengine.b.b.o(3, game.playerBox.l(), -50));
            for (int i = 0;i < game.boxCount;i++) {
                BoxSprite box = (BoxSprite) game.boxes.get(i);
                float x = box.k();
                float y = box.l();
                // Points are negated, so a box left at -150 adds 150 and one at 20 subtracts 20.
                int points = box.points * -1;
                game.camera.a(box);
                game.showPopup((org.anddev.andengine.b.d.a) game.scorePopups.get(game.popupIndex), String.format("%d", points), x + 2, y - 2);
                game.score += points;
                game.scoreText.a(String.format("%d", game.score));
                // popupIndex wraps, so the popup sprites are reused in turn.
                game.popupIndex = (game.popupIndex + 1) % game.scorePopups.size();

                box.a(new org.anddev.andengine.b.b.o(3, y, -50));
            }
            // Sound plays only while soundState is 0.
            if (game.soundState == 0) {
                game.backgroundMusic.e();
                game.successSound.d();
            }
            // Success passes 3 to scheduleStageEnd and failure passes 1.
            game.scheduleStageEnd(3, stageStarted);
        } else {
            game.nextStageButton.a(false);
            if (game.soundState == 0) {
                game.failSound.d();
            }
            game.scheduleStageEnd(1, stageStarted);
        }
    }  
}
