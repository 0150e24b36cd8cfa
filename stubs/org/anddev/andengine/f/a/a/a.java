// Stand-in for the engine's velocity handler: moves its entity by its velocity (px per second).
package org.anddev.andengine.f.a.a;
import org.anddev.andengine.b.b_2;

public class a implements org.anddev.andengine.f.a.a_2 {
	final b_2 e;
	public float vx, vy;

	public a(b_2 e) { this.e = e; }
	public void a(float x, float y) { vx = x; vy = y; }
	public void b(float x) { vx = x; }
	public void c(float y) { vy = y; }
	public void d(float v) { vx = vy = v; }
	public void a() {}
	public void a(float dt) { e.x += vx * dt; e.y += vy * dt; }
}
