// Stand-in for the engine's move-y modifier.
package org.anddev.andengine.b.b;
public class o extends org.anddev.andengine.c.b.a_2 {
	public o(float d, float from, float to) { this(d, from, to, null); }
	public o(float d, float from, float to, org.anddev.andengine.c.b.a.a ease) { super(1, d, null, ease, from, to); }
}
