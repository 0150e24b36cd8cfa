// Stand-in for the engine's rectangle.
package org.anddev.andengine.b.g;
public class a extends org.anddev.andengine.b.c.c {
	public a(float x, float y, float w, float h) { super(x, y, w, h); }
}
