/*
 * Declares an empty class with no fields or methods.
 */
package com.ll.spicechat.business.liveroom.bean;

public class BaseBean {
}
