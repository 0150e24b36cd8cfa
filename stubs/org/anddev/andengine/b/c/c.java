// Stand-in for the engine's shape: an entity with a size that can be a touch area; drawing is a no-op.
package org.anddev.andengine.b.c;
import javax.microedition.khronos.opengles.GL10;

public class c extends org.anddev.andengine.b.b_2 implements org.anddev.andengine.b.a.d {
	public c(float x, float y, float w, float h) { a_(x, y); this.w = w; this.h = h; scx = w / 2; scy = h / 2; }
	public float f() { return w; }
	public float c() { return h; }
	public void a(int src, int dst) {}
	public void a(GL10 gl, org.anddev.andengine.f.b.c camera) {}
	public float localX(float px) { return (px - x - scx) / sx + scx; }
	public float localY(float py) { return (py - y - scy) / sy + scy; }
	public boolean contains(float px, float py) {
		float u = localX(px), v = localY(py);
		return u >= 0 && u <= w && v >= 0 && v <= h;
	}
}
