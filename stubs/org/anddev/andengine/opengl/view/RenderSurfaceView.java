// Stand-in for the engine's render surface: a plain view that hands its touches to the engine.
package org.anddev.andengine.opengl.view;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	public org.anddev.andengine.f.b_2 engine;

	public RenderSurfaceView(Context c, AttributeSet a) { super(c, a); }

	public boolean onTouchEvent(MotionEvent m) { return engine != null && engine.touch(this, m); }
}
