// Stand-in for the engine's changeable text.
package org.anddev.andengine.b.d;
public class a extends b {
	public a(float x, float y, org.anddev.andengine.opengl.d.e font, String s, int maxLength) { super(x, y, font, s); }
	public void a(String s) { set(s); }
}
