/*
 * Lists the callbacks the presenter uses to drive the address screen: set the title, fill the
 * form, show a picked area, flag a bad field, and close after saving.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.frame.ui.BaseView;

public interface EditAddressView extends BaseView {


    void setTitles(String title);

    void openSelectCity();

    void showAddressDetail(Address.list d);

    void onSaveAddressFinished();

    void showEmptyError(EmptyError code, String message);

    void showArea(SelectAreaBean.list area);

}
