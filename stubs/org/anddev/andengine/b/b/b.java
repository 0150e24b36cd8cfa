// Stand-in for the engine's loop listener.
package org.anddev.andengine.b.b;
public interface b {
	void a(org.anddev.andengine.c.b.h loop, int n);
}
