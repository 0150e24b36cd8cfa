// Stand-in for the engine's texture source.
package org.anddev.andengine.opengl.a.b;
import android.content.Context;

public class b {
	public final Context context;
	public final String path;
	protected b(Context c, String p) { context = c; path = p; }
}
