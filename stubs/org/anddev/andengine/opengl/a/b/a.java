// Stand-in for the engine's asset texture source.
package org.anddev.andengine.opengl.a.b;
public class a extends b {
	public a(android.content.Context c, String assetPath) { super(c, assetPath); }
}
