// Stand-in for the engine's sprite; its size defaults to the texture region's.
package org.anddev.andengine.b.e;
import org.anddev.andengine.opengl.a.a.c;

public class d extends org.anddev.andengine.b.c.c {
	public d(float x, float y, c r) { this(x, y, r.i(), r.j(), r); }
	public d(float x, float y, float w, float h, c r) { super(x, y, w, h); }
	public Object v() { return this; }
}
