// Stand-in for the engine's move-x modifier.
package org.anddev.andengine.b.b;
public class j extends org.anddev.andengine.c.b.a_2 {
	public j(float d, float from, float to) { super(0, d, null, null, from, to); }
}
