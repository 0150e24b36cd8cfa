// Stand-in for the engine's delay modifier.
package org.anddev.andengine.b.b;
public class n extends org.anddev.andengine.c.b.a_2 {
	public n(float d) { this(d, null); }
	public n(float d, a l) { super(-1, d, l, null); }
}
