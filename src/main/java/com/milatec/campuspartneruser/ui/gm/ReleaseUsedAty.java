package com.milatec.campuspartneruser.ui.gm;

/**
 * Releases a new flea-market item: the form of EditReleaseUsedAty started without a "rastro_id",
 * so it saves with Rastro/push (its views bind through EditReleaseUsedAty_ViewBinding).
 */
public class ReleaseUsedAty extends EditReleaseUsedAty {
}
