// Stand-in for the engine's scroll listener.
package org.anddev.andengine.a.a.a;
public interface a {
	void a(c detector, org.anddev.andengine.a.a.a_2 event, float dx, float dy);
}
