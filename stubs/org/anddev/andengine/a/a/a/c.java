// Stand-in for the engine's scroll detector: reports drag distances in screen pixels while enabled.
package org.anddev.andengine.a.a.a;
import org.anddev.andengine.a.a.a_2;

public class c {
	final a listener;
	boolean enabled = true;
	float lastX, lastY;

	public c(a l) { listener = l; }
	public void a(boolean e) { enabled = e; }

	public void c(a_2 e) {
		if (!enabled) return;
		if (e.h()) listener.a(this, e, e.sx - lastX, e.sy - lastY);
		lastX = e.sx; lastY = e.sy;
	}
}
