// Stand-in for the engine's alpha modifier.
package org.anddev.andengine.b.b;
public class l extends org.anddev.andengine.c.b.a_2 {
	public l(float d, float from, float to) { super(4, d, null, null, from, to); }
}
