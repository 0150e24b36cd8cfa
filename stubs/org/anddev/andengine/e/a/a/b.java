// Stand-in for the engine's physics connector list.
package org.anddev.andengine.e.a.a;
public class b extends java.util.ArrayList<d> {
	public d a(org.anddev.andengine.b.c.c shape) {
		for (d c : this) if (c.shape == shape) return c;
		return null;
	}
}
