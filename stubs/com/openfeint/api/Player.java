// Stand-in for the sign-in service's player: the local player.
package com.openfeint.api;

public class Player {
    public final String name;
    public Player(String name) { this.name = name; }
}
