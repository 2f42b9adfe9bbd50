/*
 * One job choice: a code paired with its display name, read-only.
 */
package com.ll.spicechat.module.bean;

public class JobBean {
    private String jobCode;
    private String jobName;

    public String getJobCode() { return jobCode; }
    public String getJobName() { return jobName; }
}
