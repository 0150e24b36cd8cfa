// Stand-in for the engine's "multi-touch not supported" exception.
package org.anddev.andengine.e.b.a.b;
public class a extends Exception {}
