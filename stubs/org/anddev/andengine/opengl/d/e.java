// Stand-in for the engine's font: a Paint with the asset's Typeface and size.
package org.anddev.andengine.opengl.d;
import android.graphics.Paint;
import android.graphics.Typeface;

public class e {
	public final Paint paint = new Paint();
	public final float size;

	public e(Typeface t, float size, boolean antialias, int color) {
		this.size = size;
		paint.setTypeface(t); paint.setTextSize(size); paint.setAntiAlias(antialias); paint.setColor(color);
	}
}
