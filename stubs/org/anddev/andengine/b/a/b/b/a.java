// Stand-in for the engine's menu item: a touch area with an id.
package org.anddev.andengine.b.a.b.b;
public interface a extends org.anddev.andengine.b.a.d {
	int h();
}
