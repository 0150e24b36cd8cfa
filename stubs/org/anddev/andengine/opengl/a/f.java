// Stand-in for the engine's texture and font managers; nothing is loaded to a GPU.
package org.anddev.andengine.opengl.a;
public class f {
	public void a(e... textures) {}
	public void a(org.anddev.andengine.opengl.d.e[] fonts) {}
}
