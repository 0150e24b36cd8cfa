// Stand-in for the engine's tiled sprite: a sprite showing one tile of a tiled region.
package org.anddev.andengine.b.e;
import org.anddev.andengine.opengl.a.a.a_2;

public class a extends d {
	public int tile;
	public a(float x, float y, float w, float h, a_2 r) { super(x, y, w, h, r); }
	public void a(int t) { tile = t; }
}
