// Stand-in for the engine's pinch-zoom detector: the factor is the two pointers' distance over their distance at the start.
package org.anddev.andengine.e.b.a.c;
import android.view.MotionEvent;
import org.anddev.andengine.a.a.a_2;

public class a {
	final b listener;
	boolean zooming;
	float start, factor = 1;

	public a(b l) throws org.anddev.andengine.e.b.a.b.a { listener = l; }
	public boolean a() { return zooming; }

	public void c(a_2 e) {
		MotionEvent m = e.motion;
		int act = m.getActionMasked();
		boolean end = act == MotionEvent.ACTION_POINTER_UP || act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL;
		if (m.getPointerCount() > 1) {
			float d = (float) Math.hypot(m.getX(0) - m.getX(1), m.getY(0) - m.getY(1));
			if (!zooming && !end) {
				zooming = true; start = d; factor = 1;
				listener.a(this, e);
				return;
			}
			if (zooming) factor = d / start;
		} else end = true;
		if (!zooming) return;
		if (end) { zooming = false; listener.b(this, e, factor); }
		else listener.a(this, e, factor);
	}
}
