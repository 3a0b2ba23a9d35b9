/*
 * Names which form field a validation message is attached to, one constant per checked input.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

public enum EmptyError {
    NAME, PHONE, AREA, DETAIL
}
