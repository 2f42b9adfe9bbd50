package com.faceunity.nama.entity;

/** Answer of getAWSConfig (no member is read). */
public class AWSConfigBean {
}
