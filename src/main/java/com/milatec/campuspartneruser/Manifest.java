/*
 * Holds the names of the app's two custom permissions as string constants.
 */
package com.milatec.campuspartneruser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.milatec.campuspartneruser.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.milatec.campuspartneruser.permission.MIPUSH_RECEIVE";
  }
}
