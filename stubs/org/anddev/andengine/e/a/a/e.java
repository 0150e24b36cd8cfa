// Stand-in for the engine's physics world: an update handler that steps a libGDX Box2D world and moves the connected shapes.
package org.anddev.andengine.e.a.a;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

public class e implements org.anddev.andengine.f.a.a_2 {
	static { Box2D.init(); }
	public static final float PX_PER_M = 32;
	protected final World world;
	final b connectors = new b();

	public e(Vector2 gravity, boolean allowSleep) { world = new World(gravity, allowSleep); }

	public void a() {}
	public void a(float dt) {
		world.step(dt, 8, 3);
		for (d c : connectors) c.update();
	}
	public b b() { return connectors; }
	public void a(ContactListener l) { world.setContactListener(l); }
	public void a(d c) { connectors.add(c); }
	public void b(d c) { connectors.remove(c); }
	public void a(Body body) { world.destroyBody(body); }
}
