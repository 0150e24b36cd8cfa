// Stand-in for the engine's colour background; nothing is drawn.
package org.anddev.andengine.b.a.a;
import javax.microedition.khronos.opengles.GL10;

public class b {
	public float red, green, blue;
	public b(float r, float g, float b) { red = r; green = g; blue = b; }
	public void a(float secondsElapsed) {}
	public void a(GL10 gl, org.anddev.andengine.f.b.c camera) {}
}
