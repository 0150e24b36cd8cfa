// Stand-in for the engine's modifier: runs on elapsed time from one value to another, then calls its finish listener.
package org.anddev.andengine.c.b;
import org.anddev.andengine.b.b_2;

public class a_2 {
	final int kind;
	final float duration;
	final float[] v;
	final org.anddev.andengine.b.b.a listener;
	final org.anddev.andengine.c.b.a.a ease;
	float t;
	public boolean done;

	public a_2(int kind, float duration, org.anddev.andengine.b.b.a l, org.anddev.andengine.c.b.a.a ease, float... v) {
		this.kind = kind; this.duration = duration; listener = l; this.ease = ease; this.v = v;
	}

	public void reset() { t = 0; done = false; }

	// Runs for up to dt seconds and returns the time left over once it is done.
	public float run(b_2 e, float dt) {
		if (done) return dt;
		float left = dt - (duration - t);
		t = left >= 0 ? duration : t + dt;
		float p = duration > 0 ? t / duration : 1;
		set(e, ease == null ? p : ease.ease(p));
		if (left < 0) return 0;
		finish(e);
		return left;
	}

	protected void finish(b_2 e) {
		done = true;
		if (listener != null) listener.a(this, e);
	}

	void set(b_2 e, float p) {
		float[] q = new float[v.length / 2];
		for (int i = 0; i < q.length; i++) q[i] = v[2 * i] + (v[2 * i + 1] - v[2 * i]) * p;
		switch (kind) {
		case 0: e.x = q[0]; break;
		case 1: e.y = q[0]; break;
		case 2: e.sx = e.sy = q[0]; break;
		case 3: e.rot = q[0]; break;
		case 4: e.alpha = q[0]; break;
		case 5: e.a(q[0], q[1], q[2]);
		}
	}
}
