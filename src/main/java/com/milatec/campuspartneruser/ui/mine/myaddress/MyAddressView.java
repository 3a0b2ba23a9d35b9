/*
 * Screen operations the address presenter drives: showing the list, opening the editor for an item
 * and handing back a chosen address through finishRequest.
 */
package com.milatec.campuspartneruser.ui.mine.myaddress;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface MyAddressView extends BaseView{




    void openAddNewAddress();

        void openEditAddress(Address.list addressItem);

    void showAddressList(List<Address.list> addressList);
        void onSelectItem(Address addressItem);

        void finishRequest(Address.list addressItem);
        }
