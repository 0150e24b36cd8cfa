/*
 * Draws one tile repeatedly across a given width, shifted by speed times pSecondsElapsed and
 * wrapped to one step so the pattern loops. The push and pop leave the GL matrix as it was.
 */
package com.evbetra.boxforest;

import javax.microedition.khronos.opengles.GL10;

public class ScrollingBackground {
    final float speed;
    final org.anddev.andengine.b.c.c tile;

    public ScrollingBackground(float speed, org.anddev.andengine.b.c.c tile) {
        this.speed = speed;
        this.tile = tile;
    }

    public void drawTiled(GL10 gl, float pSecondsElapsed, org.anddev.andengine.f.b.c pCamera, int width) {
        gl.glPushMatrix();

        float tileWidth = tile.f() - 1;
        // For example, speed 30, 5 s and a step of 99 give 150 % 99 = 51, then 51 - 99 = -48, so
        // drawing starts 48 units left.
        float dist = (speed * pSecondsElapsed) % tileWidth;
        // Start at or left of the origin so the tiles cover the whole width
        while (dist > 0) {
            dist -= tileWidth;
        }
        gl.glTranslatef(dist, 0, 0);
        do {
            tile.a(gl, pCamera);
            gl.glTranslatef(tileWidth, 0, 0);
            dist += tileWidth;
        } while (dist < width);
        gl.glPopMatrix();
    }
}
