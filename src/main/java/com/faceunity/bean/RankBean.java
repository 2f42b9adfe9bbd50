/*
 * Empty class with no fields or methods.
 */
package com.faceunity.bean;

public class RankBean {
}
