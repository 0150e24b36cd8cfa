// Stand-in for the engine's menu scene: a scene in camera coordinates that stacks its items and reports clicks.
package org.anddev.andengine.b.a.b;
import org.anddev.andengine.b.a.d;
import org.anddev.andengine.b.c.c;

public class a_2 extends org.anddev.andengine.b.a.f implements org.anddev.andengine.b.a.b_2 {
	final org.anddev.andengine.f.b.c camera;
	b_2 listener;

	public a_2(org.anddev.andengine.f.b.c camera) { super(1); this.camera = camera; screen = true; areaListener = this; }

	/**
	 * AndEngine's menu scene reports a click when the finger is lifted, while this stub reports it
	 * on touch down.
	 */
	public void a(org.anddev.andengine.b.a.b.b.a item) { b((org.anddev.andengine.b.b_2) item); a((d) item); }
	public void a(b_2 l) { listener = l; }
	/**
	 * The argument is ignored in this stub, whereas AndEngine uses it to switch the scene's
	 * background drawing on or off.
	 */
	public void c(boolean backgroundEnabled) {}

	public void d() {
		float y = camera.h;
		for (d t : areas) y -= ((c) t).h;
		y /= 2;
		for (d t : areas) {
			c s = (c) t;
			s.a_((camera.w - s.w) / 2, y);
			y += s.h;
		}
	}

	public boolean a(org.anddev.andengine.a.a.a_2 ev, d area, float x, float y) {
		return ev.f() && listener != null && listener.a(this, (org.anddev.andengine.b.a.b.b.a) area, x, y);
	}
}
