// Stand-in for the engine's touch area (every touch area is a shape).
package org.anddev.andengine.b.a;
public interface d {}
