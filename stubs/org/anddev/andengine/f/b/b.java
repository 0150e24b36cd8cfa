// Stand-in for the engine's zoom camera with bounds.
package org.anddev.andengine.f.b;
public class b extends c {
	public b(float x, float y, float w, float h) { super(x, y, w, h); }
}
