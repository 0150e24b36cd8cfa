// Stand-in for the engine's physics connector: sets its shape's position and rotation from its body.
package org.anddev.andengine.e.a.a;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class d {
	final org.anddev.andengine.b.c.c shape;
	final Body body;
	final boolean position, rotation;

	public d(org.anddev.andengine.b.c.c s, Body b, boolean position, boolean rotation) { shape = s; body = b; this.position = position; this.rotation = rotation; }
	public Body b() { return body; }

	void update() {
		Vector2 p = body.getPosition();
		if (position) shape.a_(p.x * e.PX_PER_M - shape.w / 2, p.y * e.PX_PER_M - shape.h / 2);
		if (rotation) shape.rot = (float) Math.toDegrees(body.getAngle());
	}
}
