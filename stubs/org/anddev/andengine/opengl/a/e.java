// Stand-in for the engine's texture atlas; nothing is uploaded.
package org.anddev.andengine.opengl.a;
public class e {
	public e(int w, int h, c_2 options) {}
}
