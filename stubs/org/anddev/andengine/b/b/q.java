// Stand-in for the engine's scale modifier.
package org.anddev.andengine.b.b;
public class q extends org.anddev.andengine.c.b.a_2 {
	public q(float d, float from, float to) { this(d, from, to, null); }
	public q(float d, float from, float to, org.anddev.andengine.c.b.a.a ease) { super(2, d, null, ease, from, to); }
}
