// Stand-in for the Facebook SDK (see FacebookSdk): a failed SDK call.
package com.facebook;

public class FacebookException extends RuntimeException {
}
