// Stand-in for the sign-in service's best score callback.
package com.openfeint.api.a;

public abstract class av extends Callback {
    public abstract void a(bq score);
}
