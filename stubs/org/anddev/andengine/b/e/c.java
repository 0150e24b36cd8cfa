// Stand-in for the engine's animated sprite: steps through its tiles on frame durations in ms.
package org.anddev.andengine.b.e;
import org.anddev.andengine.opengl.a.a.a_2;

public class c extends a {
	long[] durations;
	int first, last;
	boolean loop;
	float ms;

	public c(float x, float y, a_2 r) { this(x, y, r.i(), r.j(), r); }
	public c(float x, float y, float w, float h, a_2 r) { super(x, y, w, h, r); }

	public void a(long[] d, int first, int last, boolean loop) {
		durations = d; this.first = first; this.last = last; this.loop = loop; tile = first; ms = 0;
	}

	protected void step(float dt) {
		if (durations == null) return;
		for (ms += dt * 1000; ms >= durations[tile - first]; ) {
			ms -= durations[tile - first];
			if (tile < last) tile++;
			else if (loop) tile = first;
			else { durations = null; return; }
		}
	}
}
