// Stand-in for the engine's scene: layers, background, child scene, touch areas and touch listeners.
package org.anddev.andengine.b.a;
import java.util.ArrayList;
import org.anddev.andengine.a.a.a_2;
import org.anddev.andengine.b.c.c;

public class f extends org.anddev.andengine.b.b_2 {
	protected boolean screen;
	public org.anddev.andengine.b.a.a.b background;
	protected b_2 areaListener;
	e sceneListener;
	public final ArrayList<d> areas = new ArrayList<>();
	boolean binding;
	d bound;
	f child;
	boolean modalUpdate, modalTouch;

	public f(int layers) { for (int i = 0; i < layers; i++) super.b(new org.anddev.andengine.b.b_2()); }

	public org.anddev.andengine.b.b_2 n() { return children.get(0); }
	public org.anddev.andengine.b.b_2 o() { return children.get(children.size() - 1); }
	public void b(org.anddev.andengine.b.b_2 e) { o().b(e); }
	public void a(org.anddev.andengine.b.a.a.b bg) { background = bg; }
	public void a(b_2 l) { areaListener = l; }
	public void a(e l) { sceneListener = l; }
	public void a(d t) { areas.add(t); }
	public void b(d t) { areas.remove(t); }
	public void d(boolean b) { binding = b; }
	public void h() { areas.clear(); }
	/**
	 * This stub ignores modalDraw, since it draws nothing, whereas AndEngine stops drawing the
	 * parent scene while a modal-draw child scene is set.
	 */
	public void a(f s, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		child = s; this.modalUpdate = modalUpdate; this.modalTouch = modalTouch;
	}
	public void c() { child = null; }
	public boolean g() { return child != null; }
	public f f() { return child; }

	public void update(float dt) {
		if (child != null) {
			child.update(dt);
			if (modalUpdate) return;
		}
		if (background != null) background.a(dt);
		super.update(dt);
	}

	public boolean touch(a_2 ev, org.anddev.andengine.f.b.c cam) {
		if (child != null && (child.touch(ev, cam) || modalTouch)) return true;
		ev.x = screen ? ev.sx : cam.sceneX(ev.sx);
		ev.y = screen ? ev.sy : cam.sceneY(ev.sy);
		if (binding && bound != null && !ev.f()) {
			d t = bound;
			if (!ev.h()) bound = null;
			if (area(t, ev)) return true;
		} else {
			for (int i = areas.size() - 1; i >= 0; i--) {
				d t = areas.get(i);
				if (((c) t).contains(ev.x, ev.y) && area(t, ev)) {
					if (binding && ev.f()) bound = t;
					return true;
				}
			}
		}
		return sceneListener != null && sceneListener.a(this, ev);
	}

	boolean area(d t, a_2 ev) {
		c s = (c) t;
		return areaListener != null && areaListener.a(ev, t, s.localX(ev.x), s.localY(ev.y));
	}
}
