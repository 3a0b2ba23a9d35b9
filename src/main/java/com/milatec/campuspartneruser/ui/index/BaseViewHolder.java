/*
 * Empty common base, so IndexListAdap can store either row holder type as a view tag.
 */
package com.milatec.campuspartneruser.ui.index;

public class BaseViewHolder {
}
