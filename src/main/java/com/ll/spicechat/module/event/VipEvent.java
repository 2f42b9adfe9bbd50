/*
 * Declares an empty VIP event class with no fields or methods.
 */
package com.ll.spicechat.module.event;

public class VipEvent {

}
