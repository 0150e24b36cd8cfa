// Stand-in for the engine's timer: calls its callback once when its time is up, until reset.
package org.anddev.andengine.f.a.c;
public class b implements org.anddev.andengine.f.a.a_2 {
	public float seconds, elapsed;
	boolean fired;
	final a callback;

	public b(float seconds, a c) { this.seconds = seconds; callback = c; }
	public void a(float dt) {
		if (fired || (elapsed += dt) < seconds) return;
		fired = true;
		callback.a(this);
	}
	public void a() { elapsed = 0; fired = false; }
	public void b(float s) { seconds = s; }
}
