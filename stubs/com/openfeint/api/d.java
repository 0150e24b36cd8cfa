// Stand-in for the sign-in service's settings (name, key, secret, app id, options): unused locally.
package com.openfeint.api;

public class d {
    public d(String name, String key, String secret, String appId, java.util.Map<String, Object> options) {}
}
