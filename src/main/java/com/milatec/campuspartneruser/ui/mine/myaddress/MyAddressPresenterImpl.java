/*
 * Presenter for the address screen that sends requests through MyAddressInteractorImpl and
 * receives their results as its listener. It keeps the last fetched list and the index of the item
 * being changed. setDefaultAddress and deleteAddress record that index before their request, and
 * the callbacks use it to patch the list locally and redraw without refetching. The list must be
 * loaded first, since the item methods and finishRequest index into it.
 */
package com.milatec.campuspartneruser.ui.mine.myaddress;

import android.util.Log;

import cn.elbelor.android.common.util.ListUtils;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.util.GetUser;

import java.util.List;

public class MyAddressPresenterImpl   extends MyAddressPresenter<MyAddressView> implements MyAddressInteractor.OnRequestFinishedListener {
    MyAddressInteractorImpl interactor = new MyAddressInteractorImpl( );
    private List<Address.list> list;
    /**
     * Index saved by setDefaultAddress or deleteAddress and read by their callbacks, so only one
     * item operation can be pending at a time.
     */
    private int position;
    @Override
    public void loadAddressList(boolean pullToRefresh) {
        if (pullToRefresh) view.showProgress();
        interactor.getAddressList( GetUser.getUserId(), this );
    }

    @Override
    public void setDefaultAddress(Address.list theOne) {
        position=list.indexOf(theOne);
        view.showProgress();
        interactor.setDefaultAddress( GetUser.getUserId(), theOne.getAddrid(), this );
    }

    @Override
    public void deleteAddress(Address.list theOne) {
        position=list.indexOf(theOne);
        view.showProgress();
        interactor.deleteAddress( GetUser.getUserId(), theOne.getAddrid(), this );
    }

    @Override
    public void openAddNewAddress() {}

    @Override
    public void openEditAddress(Address.list addressItem) {
        view.openEditAddress(addressItem);
    }

    @Override
    public void onSelectItem(int position) { }

    @Override
    public void finishRequest(int pos) {
        view.finishRequest( list.get(pos) );
    }

    @Override
    public void OnGetAddressListFinished(Address data) {
        list= data.getList();
        view.showAddressList(list);
    }

    @Override
    public void onDeleteAddressListFinished(String message) {
        view.showToast(message);
        // Removes by int index, using the position saved when the delete started.
        list.remove(position);
        view.showAddressList(list);

    }

    @Override
    public void onSetDefaultAddressFinished(String messgae) {
        view.showToast(messgae);
        Log.e( "ADFA","ADFA ="+position+" messgae="+messgae );
        // Example: with three items and position 1, items 0 and 2 get is_def "0" and item 1 gets
        // "1".
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            if (position==i){
                list.get( i ).setIs_def( "1" );
            }else {
                list.get( i ).setIs_def( "0" );
            }

        }
        view.showAddressList(list);
    }
}
