// Stand-in for the engine's camera: centre, size, zoom, bounds, chase entity and HUD.
package org.anddev.andengine.f.b;
import org.anddev.andengine.b.b_2;

/**
 * The camera state changes only through update: the centre follows the chased entity, is held
 * inside bounds when enabled, then the HUD updates.
 */
public class c {
	public final float w, h;
	public float cx, cy, zoom = 1, minX, maxX, minY, maxY;
	public boolean bounded;
	public b_2 chase;
	public org.anddev.andengine.f.b.a.a hud;

	public c(float x, float y, float w, float h) { this.w = w; this.h = h; cx = x + w / 2; cy = y + h / 2; a(x, x + w, y, y + h); }
	public void a(float minX, float maxX, float minY, float maxY) { this.minX = minX; this.maxX = maxX; this.minY = minY; this.maxY = maxY; }
	public void a(boolean b) { bounded = b; }
	public void b(float z) { zoom = z; }
	public void a(b_2 e) { chase = e; }
	public void a(org.anddev.andengine.f.b.a.a hud) { this.hud = hud; }
	public float i() { return cx; }
	public float j() { return cy; }
	public float sceneX(float sx) { return cx + (sx - w / 2) / zoom; }
	public float sceneY(float sy) { return cy + (sy - h / 2) / zoom; }

	public void update(float dt) {
		if (chase != null) { cx = chase.x + chase.w / 2; cy = chase.y + chase.h / 2; }
		if (bounded) { cx = clamp(cx, minX, maxX, w / zoom); cy = clamp(cy, minY, maxY, h / zoom); }
		if (hud != null) hud.update(dt);
	}

	static float clamp(float c, float lo, float hi, float size) {
		return hi - lo < size ? (lo + hi) / 2 : Math.max(lo + size / 2, Math.min(hi - size / 2, c));
	}
}
