// Stand-in for the engine's entity: position, size, scale, rotation, colour, children, update handlers, modifiers.
package org.anddev.andengine.b;
import java.util.ArrayList;
import org.anddev.andengine.c.b.a_2;

public class b_2 {
	public float x, y, w, h, sx = 1, sy = 1, scx, scy, rot, red = 1, green = 1, blue = 1, alpha = 1;
	public boolean visible = true, ignore;
	public final ArrayList<b_2> children = new ArrayList<>();
	public final ArrayList<org.anddev.andengine.f.a.a_2> handlers = new ArrayList<>();
	public final ArrayList<a_2> modifiers = new ArrayList<>();

	public void a_(float x, float y) { this.x = x; this.y = y; }
	public float k() { return x; }
	public float l() { return y; }
	public void a(boolean v) { visible = v; }
	public boolean j() { return visible; }
	public void b(boolean i) { ignore = i; }
	public void a(float r, float g, float b) { red = r; green = g; blue = b; }
	public void a(float r, float g, float b, float a) { a(r, g, b); alpha = a; }
	public void d(float a) { alpha = a; }
	public void c(float s) { sx = sy = s; }
	public void c(float x, float y) { scx = x; scy = y; }
	public void a(a_2 m) { modifiers.add(m); }
	public void p() { modifiers.clear(); }
	public void a(org.anddev.andengine.f.a.a_2 u) { handlers.add(u); }
	public void b(b_2 e) { children.add(e); }
	public void c(b_2 e) { children.remove(e); }
	/**
	 * An index past the end gives null in this stub, whereas AndEngine's entity, once it has
	 * children, reads its child list directly and throws.
	 */
	public b_2 b(int i) { return i < children.size() ? children.get(i) : null; }

	public void update(float dt) {
		if (ignore) return;
		for (int i = 0; i < handlers.size(); i++) handlers.get(i).a(dt);
		for (int i = 0; i < modifiers.size(); i++) modifiers.get(i).run(this, dt);
		modifiers.removeIf(m -> m.done);
		step(dt);
		for (int i = 0; i < children.size(); i++) children.get(i).update(dt);
	}

	protected void step(float dt) {}
}
