package com.evbetra.boxforest;

import org.anddev.andengine.c.b.a_2;

class TextFinishHandler implements org.anddev.andengine.b.b.a {
    final Cube game;
    private final org.anddev.andengine.b.d.a text;

    TextFinishHandler(Cube game, org.anddev.andengine.b.d.a text) {
        this.game = game;
        this.text = text;
    }

    /**
     * Hides the floating label given at construction and stops its updates.
     */
    @Override
    public void a(a_2 pModifier, Object pItem) {
        text.a(false);
        text.b(true);
    }
}
