package com.milatec.campuspartneruser.ui.gm.ShopDetails;

import com.milatec.frame.ui.BasePresenter;

 /**
  * Presenter contract for the shop details screen. T is the view type it drives.
  */
 public  abstract class ShopDetailsPer<T> extends BasePresenter<T> {
     abstract  void loadData(String id, String seed);

     abstract  void jumpShop();
     abstract  void addShopCart();
     /**
      * The argument is a specify list index as a string. The implementation treats "-1" as
      * "nothing chosen".
      */
     abstract   void selectSpecifyId(String posion);


     abstract  void changNumberAdd();

     abstract void changNumberJian();

    abstract void  getShop();

    public abstract void addCollect();
}
