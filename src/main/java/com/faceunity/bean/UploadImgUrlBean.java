/*
 * Holds a resource URL, an integer expired value and a token string, each with a plain getter and
 * setter. No field is checked or derived from another.
 */
package com.faceunity.bean;

public class UploadImgUrlBean {

    private String resourceUrl;
    private int expired;
    private String token;

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
