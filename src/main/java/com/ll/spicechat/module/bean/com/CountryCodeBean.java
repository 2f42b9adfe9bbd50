package com.ll.spicechat.module.bean.com;

/** Answer of getCountryCode (no member is read). */
public class CountryCodeBean {
}
