// Stand-in for the engine's ease function (cubic ease-out).
package org.anddev.andengine.c.b.a;
public class c extends a {
	static final c C = new c();
	public static c a() { return C; }
	public float ease(float p) { float u = 1 - p; return 1 - u * u * u; }
}
