// Stand-in for the engine's menu item click listener.
package org.anddev.andengine.b.a.b;
public interface b_2 {
	boolean a(a_2 menu, org.anddev.andengine.b.a.b.b.a item, float localX, float localY);
}
