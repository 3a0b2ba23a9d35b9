/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.milatec.campuspartneruser.bean;

public class a {
}
