// Stand-in for the engine's sprite background.
package org.anddev.andengine.b.a.a;
public class g extends b {
	public final org.anddev.andengine.b.b_2 entity;
	public g(org.anddev.andengine.b.b_2 e) { super(0, 0, 0); entity = e; }
}
