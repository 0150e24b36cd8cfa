// Stand-in for the sign-in service's score submit callback.
package com.openfeint.api.a;

public abstract class m extends Callback {
    public abstract void a(boolean newBest);
}
