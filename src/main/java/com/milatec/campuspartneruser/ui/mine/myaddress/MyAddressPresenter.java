/*
 * Abstract presenter for the address screen, declaring the actions the view can trigger; all but
 * finishRequest are package-private, so only this package can call them.
 */
package com.milatec.campuspartneruser.ui.mine.myaddress;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.frame.ui.BasePresenter;

public abstract class MyAddressPresenter<T> extends BasePresenter<T> {
        abstract void loadAddressList(boolean pullToRefresh);
        abstract void setDefaultAddress(Address.list theOne);
        abstract void deleteAddress(Address.list theOne);
        abstract void openAddNewAddress();
        abstract void openEditAddress(Address.list theOne);
        abstract void onSelectItem(int position);
        public abstract void finishRequest(int position);
        }
