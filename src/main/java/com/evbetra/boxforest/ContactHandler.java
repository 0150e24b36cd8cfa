/*
 * Box2D contact listener that acts only when two dynamic bodies stop touching; the other three
 * callbacks do nothing. The user data of each body is cast to BoxSprite, so every dynamic body
 * must carry one. When one side is game.player, the other sprite's points decide the outcome. A 1
 * is scored and queued in boxList for GameUpdateHandler, values 2 to 9 count down by one, and -1
 * gets an impulse and the crush sound.
 */
package com.evbetra.boxforest;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

class ContactHandler implements ContactListener {
    final Cube game;

    ContactHandler(Cube game) {
        this.game = game;
    }

    public void beginContact(Contact contact) {
    }

    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    public void endContact(Contact contact) {
        Body bodyA = contact.getFixtureA().getBody();
        Body bodyB = contact.getFixtureB().getBody();
        // Contacts are ignored while GameUpdateHandler has inputEnabled set.
        if (game.inputEnabled != true) {
            // Contacts that involve a static or kinematic body are skipped, so the casts below
            // only ever see sprites on dynamic bodies.
            if (bodyA.getType() == BodyDef.BodyType.DynamicBody && bodyB.getType() == BodyDef.BodyType.DynamicBody) {
                BoxSprite spriteA = (BoxSprite)bodyA.getUserData();
                BoxSprite spriteB = (BoxSprite)bodyB.getUserData();
                if (spriteA == game.player &&
                        spriteB.points > 0 && spriteB.points < 10) {
                    if (spriteB.points == 1) {
                        spriteA.points++;
                        // The player's points go up first, so the box's new value uses the raised
                        // count. For example, the player at 2 and droidCount 3 gives 2 * 1 * 10 *
                        // 3 = 60. The result is a multiple of 10, so it is never again in the 1 to
                        // 9 range that scoring needs.
                        spriteB.points = spriteA.points * spriteB.points * 10 * game.droidCount;
                        // The contains check keeps a box in the queue only once, even when several
                        // contacts with it end before GameUpdateHandler drains boxList.
                        if (!game.boxList.contains(spriteB)) {
                           game.boxList.add(spriteB);
                        }
                    } else {
                        // Values 2 to 9 act as a counter: each ended contact with the player
                        // lowers the value by one until it reaches 1, and the next contact scores
                        // it.
                        if (spriteB.points > 1) {
                            spriteB.points--;
                        }
                    }
                } else if (spriteB == game.player &&
                        spriteA.points > 0 && spriteA.points < 10) {
                    // Mirrors the branch above with the roles of A and B swapped.
                    if (spriteA.points == 1) {
                        spriteB.points++;
                        spriteA.points = spriteB.points * spriteA.points * 10 * game.droidCount;
                        if (!game.boxList.contains(spriteA)) {
                            game.boxList.add(spriteA);
                        }
                    } else {
                        if (spriteA.points > 1) {
                            spriteA.points--;
                        }
                    }
                } else if (spriteA == game.player && spriteB.points == -1) {
                    bodyB.applyLinearImpulse(new Vector2(0, -10), bodyB.getWorldCenter(), true);
                    if (game.soundMuted == 0) {
                        game.crushSound.d();
                    }
                } else if (spriteB == game.player && spriteA.points == -1) {
                    bodyA.applyLinearImpulse(new Vector2(0, -10), bodyA.getWorldCenter(), true);
                    if (game.soundMuted == 0) {
                        game.crushSound.d();
                    }
                }
            }
        }
    }
}
