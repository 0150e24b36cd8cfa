// Stand-in for the engine's screen orientation.
package org.anddev.andengine.f.c;
public enum d { LANDSCAPE }
