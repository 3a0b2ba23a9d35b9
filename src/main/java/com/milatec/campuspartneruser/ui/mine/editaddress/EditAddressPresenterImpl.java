/*
 * Holds the editing state between the activity and EditAddressInteractorImpl. setType fixes the
 * mode, 1 for add and anything else for edit, and sets the title. loadAddress keeps the address id
 * and campus id in edit mode, and result stores a newly picked area. saveAdderss validates the
 * form and then calls the add or edit request. The reply comes back through onSaveAddressFinished,
 * which shows the message and lets the view close.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.campuspartneruser.util.GetUser;

public class EditAddressPresenterImpl extends EditAddressPresenter<EditAddressView> implements EditAddressInteractor.OnRequestFinishedListener {

    private int dType = 0;

    EditAddressInteractorImpl interactor = new EditAddressInteractorImpl();

    /**
     * Read once, when the presenter is constructed.
     */
    private String dUserid = GetUser.getUserId();
    private String id;
    /**
     * Filled from the loaded address and replaced at save time by any area picked since.
     */
    private String Campus_id;

    private SelectAreaBean.list selectedArea;

    @Override
    void setType(int type) {
        dType = type;

        view.setTitles(type == 1 ? "添加地址" : "编辑地址"); //获得意图标题
    }

    @Override
    void loadAddress(Address.list d) {
        if (dType != 1) {
            id = d.getAddrid();
            Campus_id=d.getCampusid();
            view.showAddressDetail(d);
        }
    }

    @Override
    void saveAdderss(String name, String phone, String area, String detail, String isDfault) {

        // A picked area wins over the loaded one. For example, editing an address on campus A and
        // then picking B sends B's id.
        if (selectedArea!=null) {

            Campus_id=selectedArea.getCampus_id();

        }

        // The checks run in order and only the first failure is reported. Phone is judged by
        // length alone: a 10-character number is rejected, and anything of 11 or more characters
        // passes.
        if (TextUtils.isEmpty(name)) {
            view.showEmptyError(EmptyError.NAME, "请输入收货人姓名");
        } else if (phone.length()<11) {
            view.showEmptyError(EmptyError.PHONE, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(area)) {
            view.showEmptyError(EmptyError.AREA, "请选择区域");
        } else if (TextUtils.isEmpty(detail)) {
            view.showEmptyError(EmptyError.DETAIL, "请输入详细地址");
        } else {
            view.showProgress();
            if (dType == 1)//新增地址
                interactor.addNewAddress(dUserid, name, phone, Campus_id, detail, isDfault, this);
            else
                interactor.editAddress(dUserid, id, name, phone, Campus_id, detail, isDfault, this);
        }
    }

    @Override
    void openSelectCity() {
    }


    @Override
    void result(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as backing out of the picker, leaves the selected
        // area unchanged.
        if (resultCode == Activity.RESULT_OK) {//选择城市界面返回后刷新界面显示新数据
            switch (requestCode) {
                case 1:// 选择区域
                    if (data != null) {
                        selectedArea = (SelectAreaBean.list) data.getSerializableExtra("resultdata");

                        view.showArea(selectedArea);

                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onSaveAddressFinished(String msg) {
        view.showToast(msg);
        view.onSaveAddressFinished();
    }

}
