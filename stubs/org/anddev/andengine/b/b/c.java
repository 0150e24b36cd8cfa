// Stand-in for the engine's sequence modifier.
package org.anddev.andengine.b.b;
import org.anddev.andengine.b.b_2;
import org.anddev.andengine.c.b.a_2;

public class c extends a_2 {
	final a_2[] m;
	int i;

	public c(a_2... m) { super(-1, 0, null, null); this.m = m; }

	public void reset() { super.reset(); i = 0; for (a_2 x : m) x.reset(); }

	public float run(b_2 e, float dt) {
		if (done) return dt;
		for (; i < m.length; i++) {
			dt = m[i].run(e, dt);
			if (!m[i].done) return 0;
		}
		finish(e);
		return dt;
	}
}
