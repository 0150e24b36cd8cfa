// Stand-in for the engine: a fixed-rate update loop on the main thread, the current scene, and touch routing.
package org.anddev.andengine.f;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import org.anddev.andengine.f.a.a_2;

public class b_2 {
	public static final int FRAME_MS = 1000 / 30;
	public final org.anddev.andengine.f.b.c camera;
	public final ArrayList<a_2> handlers = new ArrayList<>();
	public org.anddev.andengine.b.a.f scene;
	public boolean running;
	final org.anddev.andengine.d.b.b sounds = new org.anddev.andengine.d.b.b();
	final org.anddev.andengine.opengl.a.f loader = new org.anddev.andengine.opengl.a.f();
	final Handler looper = new Handler(Looper.getMainLooper());
	final Runnable frame = this::frame;
	long last;

	public b_2(org.anddev.andengine.f.c.b options) { camera = options.camera; }

	public void a(a_2 h) { handlers.add(h); }
	public void b(a_2 h) { handlers.remove(h); }
	public void j() { handlers.clear(); }
	public org.anddev.andengine.b.a.f c() { return scene; }
	public void a(org.anddev.andengine.b.a.f s) { scene = s; }
	public org.anddev.andengine.d.b.b f() { return sounds; }
	public org.anddev.andengine.opengl.a.f h() { return loader; }
	public org.anddev.andengine.opengl.a.f i() { return loader; }
	/**
	 * This stub ignores the controller, and touch() below reads the acting pointer itself, whereas
	 * AndEngine routes touches through the controller it is given.
	 */
	public void a(org.anddev.andengine.e.b.a.a.b multiTouch) {}

	public void a() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		looper.postDelayed(frame, FRAME_MS);
	}

	public void b() {
		running = false;
		looper.removeCallbacks(frame);
	}

	/**
	 * This stub runs updates on the main thread every FRAME_MS, whereas AndEngine's engine runs
	 * them on its own update thread.
	 */
	void frame() {
		looper.postDelayed(frame, FRAME_MS);
		long now = SystemClock.uptimeMillis();
		float dt = (now - last) / 1000f;
		last = now;
		for (a_2 h : handlers.toArray(new a_2[0])) h.a(dt);
		if (scene != null) scene.update(dt);
		camera.update(dt);
	}

	public boolean touch(View v, MotionEvent m) {
		int i = m.getActionIndex(), a = m.getActionMasked();
		a = a == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : a == MotionEvent.ACTION_POINTER_UP ? MotionEvent.ACTION_UP : a;
		float x = m.getX(i), y = m.getY(i);
		if (v.getWidth() > 0 && v.getHeight() > 0) { x *= camera.w / v.getWidth(); y *= camera.h / v.getHeight(); }
		org.anddev.andengine.a.a.a_2 e = new org.anddev.andengine.a.a.a_2(a, x, y, m);
		if (camera.hud != null && camera.hud.touch(e, camera)) return true;
		if (scene != null) scene.touch(e, camera);
		return true;
	}
}
