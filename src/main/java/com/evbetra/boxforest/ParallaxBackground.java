/*
 * Fills the screen with a solid colour through the superclass, then draws each added layer tiled
 * across width, in the order the layers were added. Each update adds speed times elapsed seconds
 * to one shared offset, so all layers drift at a constant rate.
 */
package com.evbetra.boxforest;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Colour background with ScrollingBackground layers drawn over it, scrolled by speed per second.
 */
class ParallaxBackground extends org.anddev.andengine.b.a.a.b {
    private final List<ScrollingBackground> layers = new ArrayList<ScrollingBackground>();
    private final float speed;
    private final int width;
    /**
     * Running offset passed to every layer; nothing here resets it.
     */
    private float scroll = 0;

    ParallaxBackground(float pRed, float pGreen, float pBlue, float speed, int width) {
        super(pRed, pGreen, pBlue);
        this.speed = speed;
        this.width = width;
    }

    void a(ScrollingBackground layer) {
        layers.add(layer);
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // With speed 15 and 0.5 s elapsed this adds 7.5.
        scroll += speed * pSecondsElapsed;
    }

    @Override
    public void a(GL10 gl, org.anddev.andengine.f.b.c pCamera) {
        super.a(gl, pCamera);
        for (ScrollingBackground layer : layers) {
            layer.drawTiled(gl, scroll, pCamera, width);
        }
    }
}
