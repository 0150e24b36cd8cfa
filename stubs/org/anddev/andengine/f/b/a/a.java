// Stand-in for the engine's HUD: a scene in camera (screen) coordinates.
package org.anddev.andengine.f.b.a;
public class a extends org.anddev.andengine.b.a.f {
	public a() { super(1); screen = true; }
}
