// Stand-in for the engine's colour modifier.
package org.anddev.andengine.b.b;
public class k extends org.anddev.andengine.c.b.a_2 {
	public k(float d, float r0, float r1, float g0, float g1, float b0, float b1) { super(5, d, null, null, r0, r1, g0, g1, b0, b1); }
}
