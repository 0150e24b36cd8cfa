// Stand-in for the engine's ease function (quadratic ease-out).
package org.anddev.andengine.c.b.a;
public class a {
	static final a A = new a();
	public static a a() { return A; }
	public float ease(float p) { return p * (2 - p); }
}
