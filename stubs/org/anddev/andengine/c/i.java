// Stand-in for the engine's debug log.
package org.anddev.andengine.c;
public class i {
	public static void a(Throwable t) { android.util.Log.e("AndEngine", "", t); }
}
