// Stand-in for the engine's loop modifier: runs its modifier count + 1 times (a count of 0 runs once).
package org.anddev.andengine.c.b;
import org.anddev.andengine.b.b_2;

public class h extends a_2 {
	final int count;
	final org.anddev.andengine.b.b.b loopListener;
	final a_2 m;
	int n;

	public h(org.anddev.andengine.b.b.a l, int count, org.anddev.andengine.b.b.b loopListener, a_2 m) {
		super(-1, 0, l, null); this.count = count; this.loopListener = loopListener; this.m = m;
	}

	public void reset() { super.reset(); n = 0; m.reset(); }

	public float run(b_2 e, float dt) {
		while (!done) {
			dt = m.run(e, dt);
			if (!m.done) return 0;
			n++;
			if (loopListener != null) loopListener.a(this, n);
			if (n > count) finish(e);
			else m.reset();
		}
		return dt;
	}
}
