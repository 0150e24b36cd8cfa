// Stand-in for the engine's touch-area listener.
package org.anddev.andengine.b.a;
public interface b_2 {
	boolean a(org.anddev.andengine.a.a.a_2 event, d area, float localX, float localY);
}
