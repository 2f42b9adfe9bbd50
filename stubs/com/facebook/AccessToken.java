// Stand-in for the Facebook SDK (see FacebookSdk): the token of a signed-in account; it keeps the account's name,
// which the Graph "me" request answers.
package com.facebook;

public class AccessToken {
    private final String userId;
    final String name;

    AccessToken(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }
}
