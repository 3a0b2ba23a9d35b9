/*
 * Defines how an address form reaches the server. Add and edit take the field values as strings
 * plus a listener that receives the server's message; edit also takes the address id.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

public interface EditAddressInteractor {


    interface OnRequestFinishedListener {

        void onSaveAddressFinished(String message);
    }

    void addNewAddress(String user_id, String name, String mobile, String campusid, String ress, String is_def, OnRequestFinishedListener onRequestFinishedListener);

    void editAddress(String user_id, String id, String name, String mobile, String campusid, String ress, String is_def, OnRequestFinishedListener onRequestFinishedListener);
}
