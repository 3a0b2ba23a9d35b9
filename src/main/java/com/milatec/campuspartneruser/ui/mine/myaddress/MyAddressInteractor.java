/*
 * Contract for the three address requests (list, delete and set default), each reporting back
 * through its own method on one OnRequestFinishedListener.
 */
package com.milatec.campuspartneruser.ui.mine.myaddress;

import com.milatec.campuspartneruser.bean.mine.Address;

public interface MyAddressInteractor {

    void getAddressList(String user_id ,OnRequestFinishedListener onRequestFinishedListener);


    void deleteAddress(String user_id ,String address_id,OnRequestFinishedListener onRequestFinishedListener);

    /**
     * member_id is sent under the user_id key by MyAddressInteractorImpl.
     */
    void setDefaultAddress(String member_id,String address_id,OnRequestFinishedListener interactorCallback);


    interface OnRequestFinishedListener {
        void OnGetAddressListFinished(Address addressList);
        void onDeleteAddressListFinished(String message);

        void onSetDefaultAddressFinished(String messgae);
    }
}
