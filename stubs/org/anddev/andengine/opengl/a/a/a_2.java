// Stand-in for the engine's tiled texture region: its size is one tile's.
package org.anddev.andengine.opengl.a.a;
public class a_2 extends c {
	public a_2(int w, int h, int columns, int rows) { super(w / columns, h / rows); }
}
