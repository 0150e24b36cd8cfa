// Stand-in for the engine's game activity: creates the engine, loads resources and scene, and runs the engine while resumed.
package org.anddev.andengine.ui.activity;
import android.app.Activity;
import android.os.Bundle;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {
	public org.anddev.andengine.f.b_2 q;

	public abstract org.anddev.andengine.f.b_2 a();
	public abstract void b();
	public abstract org.anddev.andengine.b.a.f c();
	public abstract void d();
	protected abstract int e();
	protected abstract int f();

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		q = a();
		setContentView(e());
		RenderSurfaceView v = findViewById(f());
		v.engine = q;
		b();
		q.a(c());
		v.post(this::d);
	}

	protected void onResume() { super.onResume(); q.a(); }
	protected void onPause() { q.b(); super.onPause(); }
}
