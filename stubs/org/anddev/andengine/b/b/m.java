// Stand-in for the engine's rotation modifier.
package org.anddev.andengine.b.b;
public class m extends org.anddev.andengine.c.b.a_2 {
	public m(float d, float from, float to) { super(3, d, null, null, from, to); }
}
