// Stand-in for the engine's entity loop modifier.
package org.anddev.andengine.b.b;
public class h extends org.anddev.andengine.c.b.h {
	public h(a l, int count, b loopListener, org.anddev.andengine.c.b.a_2 m) { super(l, count, loopListener, m); }
}
