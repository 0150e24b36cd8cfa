// Stand-in for the engine's modifier finish listener.
package org.anddev.andengine.b.b;
public interface a {
	void a(org.anddev.andengine.c.b.a_2 modifier, Object item);
}
