// Stand-in for the engine's physics factory: fixture definitions, and box and circle bodies from a shape at 32 px a metre.
package org.anddev.andengine.e.a.a;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class c {
	public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask, short group) {
		FixtureDef f = new FixtureDef();
		f.density = density; f.restitution = elasticity; f.friction = friction; f.isSensor = sensor;
		f.filter.categoryBits = category; f.filter.maskBits = mask; f.filter.groupIndex = group;
		return f;
	}

	public static Body a(e w, org.anddev.andengine.b.c.c s, BodyDef.BodyType t, FixtureDef f) {
		PolygonShape p = new PolygonShape();
		// This stub sizes the box, and below the circle, from the unscaled width and height,
		// whereas AndEngine's factory uses the shape's scaled size.
		p.setAsBox(s.w / 2 / e.PX_PER_M, s.h / 2 / e.PX_PER_M);
		return body(w, s, t, f, p);
	}

	public static Body b(e w, org.anddev.andengine.b.c.c s, BodyDef.BodyType t, FixtureDef f) {
		CircleShape p = new CircleShape();
		p.setRadius(s.w / 2 / e.PX_PER_M);
		return body(w, s, t, f, p);
	}

	static Body body(e w, org.anddev.andengine.b.c.c s, BodyDef.BodyType t, FixtureDef f, Shape p) {
		BodyDef d = new BodyDef();
		d.type = t;
		d.position.set((s.x + s.w / 2) / e.PX_PER_M, (s.y + s.h / 2) / e.PX_PER_M);
		d.angle = (float) Math.toRadians(s.rot);
		Body b = w.world.createBody(d);
		f.shape = p;
		b.createFixture(f);
		p.dispose();
		return b;
	}
}
