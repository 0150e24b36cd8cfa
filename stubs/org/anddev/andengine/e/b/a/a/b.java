// Stand-in for the engine's multi-touch controller; the render view always hands on every pointer's events.
package org.anddev.andengine.e.b.a.a;
public class b {
	public b() throws org.anddev.andengine.e.b.a.b.a {}
}
