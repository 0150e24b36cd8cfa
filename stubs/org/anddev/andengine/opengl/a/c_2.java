// Stand-in for the engine's texture options.
package org.anddev.andengine.opengl.a;
public class c_2 {
	public static final c_2 f = new c_2(), g = new c_2(), i = new c_2();
}
