package com.ll.spicechat;

/**
 * a stub class for data binding
 */
public class DataBindingInfo {
}
