// Stand-in for the sign-in service's achievement list callback.
package com.openfeint.api.a;

import java.util.List;

public abstract class x extends Callback {
    public abstract void a(List<aw> achievements);
}
