// Stand-in for the engine's sound factory: loads an asset into the SoundPool.
package org.anddev.andengine.d.b;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import java.io.IOException;

public class c {
	static String base = "";

	public static void a(String b) { base = b; }
	public static a a(b m, Context c, String f) throws IOException {
		try (AssetFileDescriptor d = c.getAssets().openFd(base + f)) {
			return new a(m.pool, m.pool.load(d, 1));
		}
	}
}
