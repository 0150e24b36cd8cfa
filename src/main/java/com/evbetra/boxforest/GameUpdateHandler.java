/*
 * Update callback, given the elapsed time, that drives play. It tracks the launched player and
 * lays trail dots from spikeList in order, indexed by particleCount, with touchDragX and
 * touchDragY holding the last dot's position. It keeps the ball marker inside the camera limits,
 * scores the boxes that ContactHandler queued in boxList, and checks whether every droid is
 * settled so the stage can end. inputEnabled is set true while the queue and droids are handled
 * and false at the end.
 */
package com.evbetra.boxforest;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.f.a.a_2;

class GameUpdateHandler implements a_2 {
    final Cube game;

    GameUpdateHandler(Cube game) {
        this.game = game;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(float elapsed) {
        // An early return skips everything below, including boxList scoring and the stage check,
        // and leaves inputEnabled unchanged.
        if (game.playerBody == null) return;
        // Speed is measured as |vx| + |vy|. Above 1 the player counts as moving, otherwise as
        // stopped.
        if (Math.abs(game.playerBody.getLinearVelocity().x) + Math.abs(game.playerBody.getLinearVelocity().y) > 1) {
            if (game.playerLaunched) {
                // A negative touchDragX turns trail recording off. It switches off on leftward motion
                // or once every trail sprite is placed.
                if (game.touchDragX >= 0) {
                    if (game.playerBody.getLinearVelocity().x < 0) {
                        game.touchDragX = -1;
                        game.powerToggle.a(true);
                        game.hudLayer.a((org.anddev.andengine.b.a.d) game.powerToggle);
                    } else {
                        float x = game.player.k();
                        float y = game.player.l();
                        // A dot is placed only right of x 100 and more than 50 units from the last
                        // dot. From (120, 200), the next dot on the same row needs x past 170.
                        if (x > 100 && (Math.sqrt(
                                (x - game.touchDragX) * (x - game.touchDragX) +
                                        (y - game.touchDragY) * (y - game.touchDragY))) > 50) {
                            game.touchDragX = x;
                            game.touchDragY = y;
                            org.anddev.andengine.b.e.d sprite = (org.anddev.andengine.b.e.d) game.spikeList.get(game.particleCount);
                            // Each dot is offset by +8 on both axes from the recorded point.
                            sprite.a_(game.touchDragX + 8, game.touchDragY + 8);
                            sprite.a(true);
                            game.particleCount++;
                            // After the last trail sprite is placed, touchDragX -1 stops further dots,
                            // so particleCount never goes past the list size.
                            if (game.particleCount >= game.spikeList.size()) {
                                game.touchDragX = -1;
                            }
                        }
                    }
                } else {
                    // Once recording is off, hiddenSprite is shown at an offset of (+32, -50) from
                    // the player for as long as it keeps moving.
                    float x = game.player.k();
                    float y = game.player.l();
                    game.hiddenSprite.a(true);
                    game.hiddenSprite.a_(x + 32, y - 50);
                }
            }
            game.ballBody_sprite.a_(game.camera.i() - 16, game.camera.j() - 16);
        } else {
            // handleBallOffscreen runs before the camera switches back to ballBody_sprite.
            if (game.playerLaunched) {
                game.handleBallOffscreen();
                game.camera.a(game.ballBody_sprite);
                game.fadeInEffect.b(5);
                game.fadeInEffect.a();
            }
        }
        // The clamp runs on every update. x stays between screenWidth / 2 / zoom - 16 and
        // worldWidth - screenWidth / 2 / zoom - 16, and y between 240 / zoom - 16 and worldHeight
        // - 240 / zoom - 16. For example, screenWidth 800, worldWidth 2000 and zoom 1 keep x
        // within 384..1584.
        float x = game.ballBody_sprite.k();
        float y = game.ballBody_sprite.l();
        boolean unstuck = false;
        if (x > game.worldWidth - game.screenWidth / 2 / game.zoomLevel - 16) {
            // On hitting a limit, 0 goes to ballMouseJoint.b for the horizontal axis or to
            // ballMouseJoint.c for the vertical axis before the position is pinned.
            game.ballMouseJoint.b(0);
            x = game.worldWidth - game.screenWidth / 2 / game.zoomLevel - 16;
            unstuck = true;
        } else if (x < game.screenWidth / 2 / game.zoomLevel - 16) {
            game.ballMouseJoint.b(0);
            x = game.screenWidth / 2 / game.zoomLevel - 16;
            unstuck = true;
        }
        if (y > game.worldHeight - (float)240 / game.zoomLevel - 16) {
            game.ballMouseJoint.c(0);
            y = game.worldHeight - (float)240 / game.zoomLevel - 16;
            unstuck = true;
        } else if (y < (float)240 / game.zoomLevel - 16) {
            game.ballMouseJoint.c(0);
            y = (float)240 / game.zoomLevel - 16;
            unstuck = true;
        }
        // The sprite is moved only when a limit was hit, so positions in range are left untouched.
        if (unstuck) {
            game.ballBody_sprite.a_(x, y);
        }

        game.inputEnabled = true;
        // For each queued box, its points and position are read before removeBody. The box is then
        // counted, shown with a splash and a floating label, and its points are added to
        // currentScore.
        for (int i = 0;i < game.boxList.size();i++) {
            BoxSprite box = (BoxSprite) game.boxList.get(i);
            x = box.k();
            y = box.l();
            int points = box.points;
            Cube.removeBody(game, box);
            game.boxCount--;
            game.droidKillCount++;
            game.showSplash((org.anddev.andengine.b.e.d) game.bubbleList.get(game.splashIndex), x, y);
            // Matches cycle through the first four of the five splashes; the last is the warp
            // splash that handleBallOffscreen shows.
            game.splashIndex = (game.splashIndex + 1) % (game.bubbleList.size() - 1);
            if (game.soundMuted == 0) {
                game.bounceSound.d();
            }
            game.showFloatingText((org.anddev.andengine.b.d.a) game.labelList.get(game.popupIndex), String.format("%d", points), x + 2, y - 2);
            game.currentScore += points;
            game.scoreLabel.a(String.format("%d", game.currentScore));
            // popupIndex wraps over the whole labelList, unlike splashIndex.
            game.popupIndex = (game.popupIndex + 1) % game.labelList.size();
        }
        // Clearing after the loop makes each queued box score once.
        game.boxList.clear();

        if (game.levelRunning) {
            // fixedCount counts the droids whose points are no longer -1.
            int fixedCount = 0;
            for (int i = 0;i < game.droidCount;i++) {
                BoxSprite box = (BoxSprite) game.droidList.get(i);
                // A droid still at -1 once its x drops below droidCount * 32 is stopped and given
                // a penalty. For example, 2 boxes left and 1 shot left gives (2 + 1 + 1) * -50 = -200.
                if (box.points == -1 && box.k() < game.droidCount * 32) {
                    game.physicsWorld.b().a(box).b().setLinearVelocity(new Vector2(0, 0));
                    box.points = (game.boxCount + game.shotsLeft + 1) * -1 * 50;
                    // A penalty above -10 is raised to -10. This happens when boxCount + shotsLeft
                    // + 1 is zero or less; for example, a sum of 0 gives 0, which becomes -10.
                    if (box.points > -10) {
                        box.points = -10;
                    }
                    box.b(0).a(true);
                } else {
                    // A droid still at -1 that has not crossed the line is neither penalised nor
                    // counted, so the stage stays open.
                    if (box.points != -1) {
                        fixedCount++;
                    }
                }
            }
            // The stage is clear once no droid has points -1. The cleanup runs before
            // runFadeOut(2, true).
            if (fixedCount == game.droidCount) {
                game.levelRunning = false;
                game.handleBallOffscreen();

                // Only the trail sprites placed this stage, those below particleCount, are reset.
                for (int i = 0;i < game.particleCount;i++) {
                    ((org.anddev.andengine.b.e.d) game.spikeList.get(i)).a(false);
                }
                // Every particleList entry gets a(false), unlike spikeList, where only the used
                // part is reset.
                for (int i = 0;i < game.particleList.size();i++) {
                    ((org.anddev.andengine.b.g.a) game.particleList.get(i)).a(false);
                }
                game.aimIndicator.a(false);
                game.statusSprite.a(false);
                if (game.soundMuted == 0) {
                    game.droidSound.d();
                }
                game.q.b(game.fadeInEffect);
                Cube.runFadeOut(game, 2, true);
            }
        }
        // inputEnabled is true only from the boxList loop to this line; at all other times
        // ContactHandler processes contacts.
        game.inputEnabled = false;
    }
}
