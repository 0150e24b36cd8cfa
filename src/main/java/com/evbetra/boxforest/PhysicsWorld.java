package com.evbetra.boxforest;

import com.badlogic.gdx.math.Vector2;

/**
 * Physics world that steps a fixed time per step, stepsPerSecond times a second of game time.
 */
class PhysicsWorld extends org.anddev.andengine.e.a.a.e {
    private final float stepLength;
    private float pending = 0;

    PhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        this.stepLength = 1.0f / stepsPerSecond;
    }

    @Override
    public void a(float pSecondsElapsed) {
        pending += pSecondsElapsed;
        while (pending >= stepLength) {
            pending -= stepLength;
            super.a(stepLength);
        }
    }
}
