// Stand-in for the engine's font factory: loads the Typeface from an asset.
package org.anddev.andengine.opengl.d;
import android.content.Context;
import android.graphics.Typeface;

public class c {
	static String base = "";

	public static void a(String b) { base = b; }
	public static e a(org.anddev.andengine.opengl.a.e t, Context c, String f, float size, boolean antialias, int color) {
		return new e(Typeface.createFromAsset(c.getAssets(), base + f), size, antialias, color);
	}
}
