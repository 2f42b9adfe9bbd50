// Stand-in for the Facebook SDK (see com.facebook.FacebookSdk): how sign-in is tried.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
