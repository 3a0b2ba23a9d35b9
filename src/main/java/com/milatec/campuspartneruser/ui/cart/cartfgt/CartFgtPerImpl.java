/*
 * Presenter for the cart screen: it loads the cart, keeps the last CartBean as the model for
 * selection and ordering, and turns user actions into interactor requests. It is itself the
 * interactor's listener. Quantity, delete and select answers all end in a reload of the list, so
 * the view is redrawn from server data. The campus id is the part of ProjectCache.getCityId()
 * before the first "&&", and the user id comes from GetUser.
 */
package com.milatec.campuspartneruser.ui.cart.cartfgt;

import android.util.Log;

import cn.elbelor.android.common.util.ListUtils;

import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.util.GetUser;

public class CartFgtPerImpl extends CartFgtPer<CartFgtView> implements CartFgtInteractor.OnCartNetWorkFinishListenter {


    private CartFgtInteractorImpl interactor;

    /**
     * The cart last received in onLoadListDataFinish; the selection and order methods read it, so
     * they need a completed load first.
     */
    private CartBean dBean;

    public CartFgtPerImpl() {
        this.interactor = new CartFgtInteractorImpl();
    }

    @Override
    public void onLoadListData() {
        view.showProgress();
        // split("&&")[0] keeps only the text before the first "&&", or the whole string if there
        // is none.
        interactor.loadListData(GetUser.getUserId(),ProjectCache.getCityId().split("&&")[0],this);
    }



    @Override
    public void addNumber(String shop_id) {
        view.showProgress();
        interactor.addNumber(ProjectCache.getCityId().split("&&")[0],GetUser.getUserId(),shop_id,this);
    }

    @Override
    public void subNumber(String shop_id) {
        view.showProgress();
        interactor.ninNumber(ProjectCache.getCityId().split("&&")[0],GetUser.getUserId(),shop_id,this);
    }

    @Override
    public void selectMerchant(String mer_id) {
        // noneChecked stays true only when none of this merchant's items is checked. Then all are selected,
        // otherwise all are deselected. Ids are joined with a trailing comma, e.g. "4,7,".
        boolean noneChecked=true;
        String changesIds="";
        // Walks every merchant but collects items only for the matching mch_id, e.g. items with
        // checked "0","0" give pitchOn for "4,7,", while one "1" gives pitchOff for all.
        for (int i = 0; i < ListUtils.getSize(dBean.getList()); i++) {

            if (dBean.getList().get(i).getMch_id().equals(mer_id)){

                for (int n = 0; n < ListUtils.getSize(dBean.getList().get(i).getList()); n++) {
                    changesIds=changesIds+dBean.getList().get(i).getList().get(n).getCart_id()+",";

                    if (dBean.getList().get(i).getList().get(n).getChecked().equals("1")){
                        noneChecked=false;
                    }

                }
            }
        }

        view.showProgress();

        if (noneChecked){
            Log.e("TAG", "tag1" );
            interactor.pitchOn(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),changesIds,this);
        }else {
            Log.e("TAG", "tag2" );
            interactor.pitchOff(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),changesIds,this);
        }

        // Redraws at once from the cached cart, which has not changed yet; the server answer later
        // arrives in onSelectFinish, which reloads the real state.
        onLoadListDataFinish(dBean);
    }

    @Override
    public void selectShop(String mer_id, String shop_id) {

        // Flips only the item matching both merchant and cart id; if nothing matches, no request
        // is sent and no progress is shown.
        for (int i = 0; i < ListUtils.getSize(dBean.getList()); i++) {
            if (dBean.getList().get(i).getMch_id().equals(mer_id)){
                for (int n = 0; n < ListUtils.getSize(dBean.getList().get(i).getList()); n++) {
                    if (dBean.getList().get(i).getList().get(n).getCart_id().equals(shop_id)){
                        view.showProgress();
                        if(dBean.getList().get(i).getList().get(n).getChecked().equals("1")){
                            interactor.pitchOff(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),shop_id,this);
                        }else {
                            interactor.pitchOn(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),shop_id,this);
                        }

                    }
                }
            }
        }

    }


    @Override
    public void selectAll() {
        // allChecked stays true only if no item is "0". Then everything is deselected, otherwise
        // everything is selected.
        boolean allChecked=true;
        String changesIds="";
        // Gathers every cart id across all merchants, e.g. "4,7,9,", so one request changes the
        // whole cart.
        for (int i = 0; i < ListUtils.getSize(dBean.getList()); i++) {

            for (int d = 0; d < ListUtils.getSize(dBean.getList().get(i).getList()); d++) {

                changesIds=changesIds+dBean.getList().get(i).getList().get(d).getCart_id()+",";
                if (dBean.getList().get(i).getList().get(d).getChecked().equals("0")){
                    allChecked=false;
                }
            }
        }

        view.showProgress();

        // An empty cart leaves allChecked true, so pitchOff is sent with an empty id string.
        if (allChecked){
            interactor.pitchOff(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),changesIds,this);
        }else {
            interactor.pitchOn(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(),changesIds,this);
        }
    }

    @Override
    public void subOrder() {
        //选中要删除的货品
        String delectIds="";
        // Collects only checked items as a comma-terminated list, e.g. "4,7,".
        for (int i = 0; i < ListUtils.getSize(dBean.getList()); i++) {

            for (int d = 0; d < ListUtils.getSize(dBean.getList().get(i).getList()); d++) {
                if (dBean.getList().get(i).getList().get(d).getChecked().equals("1")){
                    delectIds=delectIds+dBean.getList().get(i).getList().get(d).getCart_id()+",";
                }
            }
        }
        Log.e("TAG", "要删除的id ="+delectIds );

      // CART_IS_EDIT false sends the checked items to order confirmation; true deletes them.
      if (! AppConfig.CART_IS_EDIT){   //如果是完成
          view.showProgress();

          // Drops the trailing comma: "4,7," splits to ["4","7"] and is rebuilt as "4,7". With
          // nothing checked, the split gives [""] and id stays empty.
          String[] s=delectIds.split(",");
          String id="";
          for (int i = 0; i < s.length; i++) {
              if (s.length-1==i){
                  id=id+s[i];
                  break;
              }
              id=id+s[i]+",";
          }

          Log.e("TAG", "要删除的id1 ="+id );
          interactor.confirMorder(ProjectCache.getCityId().split("&&")[0],GetUser.getUserId(),"cart",id,"","","",this);

        }else {

        view.showProgress();
        // Deletion sends the list with its trailing comma unchanged.
        interactor.delectCardid(GetUser.getUserId(),delectIds,this);
        }
    }

    @Override
    public void editButton() {

    }

    @Override
    public void onLoadListDataFinish(CartBean bean) {
        Log.e("tag", "dsf="+bean.toString() );
        Log.e("tag", "dsf2="+bean.getAmount() );
        Log.e("tag", "dsf1="+ListUtils.getSize(bean.getList()) );

        dBean=bean;
        // The view gets the list before the select-all image is updated below.
        view.showListData(dBean);

        boolean isAllChoose=true;   //假默认为真
        // Any item with checked "0" clears the flag; an empty cart keeps it true, so the
        // all-selected image is shown.
        for (int i = 0; i < ListUtils.getSize(dBean.getList()); i++) {

            for (int d = 0; d < ListUtils.getSize(dBean.getList().get(i).getList()); d++) {
                if (dBean.getList().get(i).getList().get(d).getChecked().equals("0")){
                    isAllChoose=false;
                }
            }

        }

        if (isAllChoose){
            view.onSelectAllChang();
        }else {
            view.onSelectNoAllChang();
        }


    }

    /**
     * The message is ignored; showProgress is called here and again inside onLoadListData.
     */
    @Override
    public void onAddminNumberFinish(String message) {
        view.showProgress();
        onLoadListData();
    }


    @Override
    public void onDelectCart(String message) {
        view.showProgress();
        onLoadListData();
    }

    /**
     * Reached after both pitchOn and pitchOff, so a reload follows either one.
     */
    @Override
    public void onSelectFinish(String message) {
        view.showProgress();
        onLoadListData();
    }

    @Override
    public void onConfirmOrderFinish(ConfirmOrderBean bean ,String message,String id) {
        // The id is the comma-joined cart id string built in subOrder.
        view.openConfirmOreder(bean,id);
    }

}
