// Stand-in for the sign-in service's achievement unlock callback.
package com.openfeint.api.a;

public abstract class ax extends Callback {
    public abstract void a();
}
