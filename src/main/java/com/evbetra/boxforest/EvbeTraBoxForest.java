/*
 * Splash activity whose overrides give BaseSplashActivity fixed values: the LANDSCAPE constant, an
 * image source for gfx/evbetra.png, the numbers 3 and 0.8, and Cube as the class that i() returns.
 */
package com.evbetra.boxforest;

import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class EvbeTraBoxForest extends BaseSplashActivity {
    @Override
    protected org.anddev.andengine.f.c.d e() {
        return org.anddev.andengine.f.c.d.LANDSCAPE;
    }

    @Override
    protected org.anddev.andengine.opengl.a.b.b f() {
        return(new org.anddev.andengine.opengl.a.b.a(this, "gfx/evbetra.png"));
    }

    @Override
    protected float g() {
        return(3);
    }

    @Override
    protected float h() {
        return((float)0.8);
    }

    @Override
    protected Class i() {
        return Cube.class;
    }
}
