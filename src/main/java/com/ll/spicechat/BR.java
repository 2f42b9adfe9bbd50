/*
 * Binding-resource id constants: only _all, id 0, is defined.
 */
package com.ll.spicechat;

public class BR {
  public static final int _all = 0;
}
