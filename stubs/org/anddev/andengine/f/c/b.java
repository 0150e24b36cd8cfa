// Stand-in for the engine's options.
package org.anddev.andengine.f.c;
/**
 * Only the camera is kept; the fullscreen, orientation, resolution and sound settings are ignored.
 */
public class b {
	public final org.anddev.andengine.f.b.c camera;
	final c touch = new c();

	public b(boolean fullscreen, d orientation, org.anddev.andengine.f.c.a.b resolution, org.anddev.andengine.f.b.c camera) { this.camera = camera; }
	public c a() { return touch; }
	public void a(boolean needsSound) {}
}
