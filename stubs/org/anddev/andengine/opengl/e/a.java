// Stand-in for the engine's buffer object manager; there is nothing to unload.
package org.anddev.andengine.opengl.e;
public class a {
	static final a A = new a();
	public static a a() { return A; }
	public void b(Object buffer) {}
}
