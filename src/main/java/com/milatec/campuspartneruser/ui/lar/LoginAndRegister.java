/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.milatec.campuspartneruser.ui.lar;

public class LoginAndRegister {
}
