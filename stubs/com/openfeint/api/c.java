// Stand-in for the sign-in service's delegate: b() is told when the dashboard closes.
package com.openfeint.api;

public class c {
    public void b() {}
}
