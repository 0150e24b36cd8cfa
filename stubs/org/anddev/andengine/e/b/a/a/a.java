// Stand-in for the engine's multi-touch support checks.
package org.anddev.andengine.e.b.a.a;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class a {
	public static boolean a() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR; }
	public static boolean a(Context c) { return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT); }
}
