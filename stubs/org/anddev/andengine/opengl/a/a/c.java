// Stand-in for the engine's texture region: a size in pixels.
package org.anddev.andengine.opengl.a.a;
public class c {
	final int w, h;
	public c(int w, int h) { this.w = w; this.h = h; }
	public int i() { return w; }
	public int j() { return h; }
}
