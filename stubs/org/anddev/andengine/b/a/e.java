// Stand-in for the engine's scene touch listener.
package org.anddev.andengine.b.a;
public interface e {
	boolean a(f scene, org.anddev.andengine.a.a.a_2 event);
}
