// Stand-in for the ad service's ad view: a plain empty view group, no ads are fetched.
package com.adwhirl;

public class AdWhirlLayout extends android.widget.FrameLayout {
    public AdWhirlLayout(android.app.Activity activity, String key) { super(activity); }
}
