/*
 * Declares what the activity asks of the address presenter: setType before loadAddress,
 * saveAdderss when save is tapped, and result for returning activities.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import android.content.Intent;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.frame.ui.BasePresenter;

public abstract class EditAddressPresenter<T> extends BasePresenter<T> {


    abstract void setType(int t);

    abstract void loadAddress(Address.list d);

    abstract void saveAdderss(String name, String phone, String area, String detail, String isDfault);

    abstract void openSelectCity();

    abstract void result(int requestCode, int resultCode, Intent data);
}
