/*
 * Declares an HTTP helper interface that defines no methods at present.
 */
package com.ll.spicechat.module.http;

public interface HttpHelper {

}
