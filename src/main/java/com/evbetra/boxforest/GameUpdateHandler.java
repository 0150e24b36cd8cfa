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

    /**
     * Per-frame update. It handles trail and hint while moving and stop handling when still. Then
     * it clamps the anchor, scores matched boxes and checks for stage clear.
     */
    @Override
    public void a(float elapsed) {
        if (game.playerBody == null) return;
        // Speed is |vx| + |vy|, not the Euclidean length. At or below 1 the player counts as
        // stopped.
        if (Math.abs(game.playerBody.getLinearVelocity().x) + Math.abs(game.playerBody.getLinearVelocity().y) > 1) {
            if (game.playerActive) {
                // A negative trailX turns trail recording off. It switches off on leftward motion
                // or once every trail sprite is placed.
                if (game.trailX >= 0) {
                    if (game.playerBody.getLinearVelocity().x < 0) {
                        game.trailX = -1;
                        game.leftSprite.a(true);
                        game.overlayLayer.a((org.anddev.andengine.b.a.d) game.leftSprite);
                    } else {
                        float x = game.playerBox.k();
                        float y = game.playerBox.l();
                        // A dot is placed only past x 100 and more than 50 px from the previous
                        // dot.
                        if (x > 100 && (Math.sqrt(
                                (x - game.trailX) * (x - game.trailX) +
                                        (y - game.trailY) * (y - game.trailY))) > 50) {
                            game.trailX = x;
                            game.trailY = y;
                            org.anddev.andengine.b.e.d sprite = (org.anddev.andengine.b.e.d) game.trailSprites.get(game.trailIndex);
                            sprite.a_(game.trailX + 8, game.trailY + 8);
                            sprite.a(true);
                            game.trailIndex++;
                            // After the last trail sprite is placed, trailX -1 stops further dots,
                            // so trailIndex never goes past the list size.
                            if (game.trailIndex >= game.trailSprites.size()) {
                                game.trailX = -1;
                            }
                        }
                    }
                } else {
                    // With the trail off, the hint sprite follows the player, 32 px right and 50
                    // px up.
                    float x = game.playerBox.k();
                    float y = game.playerBox.l();
                    game.startHintSprite.a(true);
                    game.startHintSprite.a_(x + 32, y - 50);
                }
            }
            // While moving, the anchor tracks the camera centre minus 16.
            game.cameraAnchor.a_(game.camera.i() - 16, game.camera.j() - 16);
        } else {
            // stopMotion runs before the camera switches back to cameraAnchor.
            if (game.playerActive) {
                game.stopMotion();
                game.camera.a(game.cameraAnchor);
                game.timerHandler.b(5);
                game.timerHandler.a();
            }
        }
        float x = game.cameraAnchor.k();
        float y = game.cameraAnchor.l();
        boolean unstuck = false;
        // Clamp the anchor inside the map, inset by half a zoomed screen minus 16. For example,
        // screenWidth 800 at zoom 2 gives a lowest x of 200 - 16 = 184.
        if (x > game.mapWidth - game.screenWidth / 2 / game.cameraZoom - 16) {
            game.cameraVelocity.b(0);
            x = game.mapWidth - game.screenWidth / 2 / game.cameraZoom - 16;
            unstuck = true;
        } else if (x < game.screenWidth / 2 / game.cameraZoom - 16) {
            game.cameraVelocity.b(0);
            x = game.screenWidth / 2 / game.cameraZoom - 16;
            unstuck = true;
        }
        // The y limits use a fixed 240 where x uses screenWidth / 2.
        if (y > game.mapHeight - (float)240 / game.cameraZoom - 16) {
            game.cameraVelocity.c(0);
            y = game.mapHeight - (float)240 / game.cameraZoom - 16;
            unstuck = true;
        } else if (y < (float)240 / game.cameraZoom - 16) {
            game.cameraVelocity.c(0);
            y = (float)240 / game.cameraZoom - 16;
            unstuck = true;
        }
        // The anchor moves only when a limit was hit, and that axis's velocity has already been
        // zeroed.
        if (unstuck) {
            game.cameraAnchor.a_(x, y);
        }

        // While this flag is set, ContactHandler ignores contacts, so matched boxes are scored and
        // removed without further changes.
        game.updatingBoxes = true;
        for (int i = 0;i < game.matchedBoxes.size();i++) {
            BoxSprite box = (BoxSprite) game.matchedBoxes.get(i);
            x = box.k();
            y = box.l();
            int points = box.points;
            game.removeFromPhysics(box);
            game.unmatchedCount--;
            game.matchedCount++;
            game.spawnParticle((org.anddev.andengine.b.e.d) game.particleSprites.get(game.particleIndex), x, y);
            game.particleIndex = (game.particleIndex + 1) % (game.particleSprites.size() - 1);
            if (game.soundState == 0) {
                game.bounceSound.d();
            }
            game.showPopup((org.anddev.andengine.b.d.a) game.scorePopups.get(game.popupIndex), String.format("%d", points), x + 2, y - 2);
            game.score += points;
            game.scoreText.a(String.format("%d", game.score));
            game.popupIndex = (game.popupIndex + 1) % game.scorePopups.size();
        }
        // The list is cleared after the loop, so each queued box is scored once.
        game.matchedBoxes.clear();

        if (game.playing) {
            int fixedCount = 0;
            for (int i = 0;i < game.boxCount;i++) {
                BoxSprite box = (BoxSprite) game.boxes.get(i);
                // A box still at -1 once its x drops below boxCount * 32 is stopped and given a
                // penalty. For example, 2 unmatched and 1 miss gives (2 + 1 + 1) * -50 = -200.
                if (box.points == -1 && box.k() < game.boxCount * 32) {
                    game.physicsWorld.b().a(box).b().setLinearVelocity(new Vector2(0, 0));
                    box.points = (game.unmatchedCount + game.misses + 1) * -1 * 50;
                    if (box.points > -10) {
                        box.points = -10;
                    }
                    box.b(0).a(true);
                } else {
                    if (box.points != -1) {
                        fixedCount++;
                    }
                }
            }
            // The stage is clear once no box has points -1. The cleanup runs before
            // showStageCountdown(2, true).
            if (fixedCount == game.boxCount) {
                game.playing = false;
                game.stopMotion();

                // Only the trail sprites placed this stage, those below trailIndex, are reset.
                for (int i = 0;i < game.trailIndex;i++) {
                    ((org.anddev.andengine.b.e.d) game.trailSprites.get(i)).a(false);
                }
                for (int i = 0;i < game.stageDecorations.size();i++) {
                    ((org.anddev.andengine.b.g.a) game.stageDecorations.get(i)).a(false);
                }
                game.stageEndSprite.a(false);
                game.stageIndicator.a(false);
                if (game.soundState == 0) {
                    game.backgroundMusic.d();
                }
                game.engine.b(game.timerHandler);
                game.showStageCountdown(2, true);
            }
        }
        game.updatingBoxes = false;
    }
}
