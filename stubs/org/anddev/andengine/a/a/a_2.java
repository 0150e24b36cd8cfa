// Stand-in for the engine's touch event: action, screen (camera surface) and scene coordinates, the motion event.
package org.anddev.andengine.a.a;
import android.view.MotionEvent;

public class a_2 {
	public final int action;
	public final float sx, sy;
	public final MotionEvent motion;
	public float x, y;

	public a_2(int action, float sx, float sy, MotionEvent m) { this.action = action; this.sx = x = sx; this.sy = y = sy; motion = m; }
	public boolean f() { return action == MotionEvent.ACTION_DOWN; }
	public boolean g() { return action == MotionEvent.ACTION_UP; }
	public boolean h() { return action == MotionEvent.ACTION_MOVE; }
	public boolean i() { return action == MotionEvent.ACTION_CANCEL; }
	public float b() { return x; }
	public float c() { return y; }
}
