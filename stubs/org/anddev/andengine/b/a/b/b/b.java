// Stand-in for the engine's sprite menu item.
package org.anddev.andengine.b.a.b.b;
public class b extends org.anddev.andengine.b.e.d implements a {
	final int id;
	public b(int id, org.anddev.andengine.opengl.a.a.c r) { super(0, 0, r); this.id = id; }
	public int h() { return id; }
}
