// Stand-in for the engine's texture region factory: sizes come from the asset image's bounds.
package org.anddev.andengine.opengl.a.a;
import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.anddev.andengine.opengl.a.e;

public class d {
	static String base = "";

	public static void a(String b) { base = b; }
	/**
	 * The atlas, x and y are ignored, whereas the engine places the image into the atlas at that
	 * position.
	 */
	public static a_2 a(e t, Context c, String f, int x, int y, int columns, int rows) {
		BitmapFactory.Options o = bounds(c, f);
		return new a_2(o.outWidth, o.outHeight, columns, rows);
	}
	public static c a(e t, Context c, String f, int x, int y) {
		BitmapFactory.Options o = bounds(c, f);
		return new c(o.outWidth, o.outHeight);
	}
	public static c a(e t, int x, int y, int w, int h) { return new c(w, h); }

	static BitmapFactory.Options bounds(Context c, String f) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = c.getAssets().open(base + f)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException x) {
			throw new RuntimeException(x);
		}
		return o;
	}
}
