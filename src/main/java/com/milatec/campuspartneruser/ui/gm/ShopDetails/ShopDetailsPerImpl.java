/*
 * Drives the shop-details screen. It loads the product through ShopDetailsInteractorImpl and keeps
 * the loaded bean, the chosen spec and the quantity, then uses them for add-to-cart, buy-now and
 * collect requests. It is its own listener, so every network result comes back to one of its
 * callbacks, which update the view. A load has to finish before the other actions, because they
 * read the stored bean. A collect or uncollect reloads the details.
 */
package com.milatec.campuspartneruser.ui.gm.ShopDetails;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.util.GetUser;

import org.xutils.common.util.LogUtil;

public class ShopDetailsPerImpl extends ShopDetailsPer<ShopDetailsView> implements ShopDetailsInteractor.OnGetDataFinishListenter {
    /**
     * Null until the first OnGetDataFinish; jumpShop, addShopCart, getShop, addCollect and
     * selectSpecifyId all dereference it.
     */
    private ShopDetailsBean dBean;
    private String seed_id;
    private ShopDetailsInteractorImpl interactor = new ShopDetailsInteractorImpl();
    /**
     * Null or empty means no spec is chosen, and both addShopCart and getShop then stop with a
     * toast.
     */
    public String dSpecify_id;
    /**
     * Quantity starts at 1; changNumberJian never lowers it below 1, and it is sent as a decimal
     * string.
     */
    private int dNumber=1 ;
    private String dCommodity_id;
    public String dSpecify_price;

    public ShopDetailsBean getData()
    {
      return dBean;
    }
    @Override
    public void loadData(String id, String see_id) {
view.showProgress();
        dCommodity_id = id;
        seed_id = see_id;
        interactor.loadData(dCommodity_id ,seed_id,this);

    }

    @Override
    public void jumpShop() {
      view.jumpShop(dBean.getMch_id());
    }

    @Override
    public void addShopCart() {
        if(StringUtils.isEmpty(dSpecify_id))
        {view.showToast("请选择规格");
        }else {
            view.showProgress();
            interactor.addShopCart(GetUser.getUserId(),dBean.getCommodity_id(), dSpecify_id, ""+ dNumber,this);
        }
    }

    @Override
    public void selectSpecifyId(String i) {
        // "-1" means the picker was dismissed; any other value is an index into the spec list, so
        // "2" takes the third spec, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        if(i.equals("-1"))
        {
          //用户没有选择 规格 就点击了 取消

            dSpecify_id="";
        }else {
            // Price and id come from the same list entry, so they always describe one spec.
            dSpecify_price= dBean.getSpecify().get(Integer.parseInt(i)).getAmount();
            dSpecify_id = dBean.getSpecify().get(Integer.parseInt(i)).getSpecify_id();
        }

        LogUtil.e("选择了结果=："+dSpecify_id);
    }

    @Override
    public void changNumberAdd() {
        dNumber++;
view.changNumver(""+dNumber);

    }

    @Override
    public void changNumberJian() {
        if(dNumber>1) {
            dNumber--;
            view.changNumver(""+dNumber);
        }
    }

    @Override
    public void getShop() {
                if(StringUtils.isEmpty(dSpecify_id))
        {view.showToast("请选择规格");
        }else {
                    view.showProgress();
                    // Only the part before the first "&&" is sent, e.g. "12&&x" gives "12". Buying
                    // now orders no cart rows, so the cart_id is empty.
                    interactor.getShop(ProjectCache.getCityId().split("&&")[0],GetUser.getUserId(),"enter","",dBean.getCommodity_id(),dSpecify_id,dNumber+"",this);

        }

    }

    @Override
    public void addCollect() {
        view.showProgress();
        // "1" means the product is already collected, so the tap removes it; any other value adds
        // it.
        if(dBean.getIs_collect().equals("1"))
        {
            //取消收藏
            interactor.cancelCollect(dCommodity_id,this);
        }
        else{
            //添加收藏
            interactor.addCollect(dCommodity_id,this);
        }
    }

    @Override
    public void OnGetDataFinish(ShopDetailsBean bean) {
        dBean = bean;
        if ( bean.getFlashsale()!=null && StringUtils.isEmpty(dSpecify_id)) {
            // A flash sale preselects its spec, so cart and buy work without a choice. A reload
            // keeps the spec already chosen.
            dSpecify_id  = bean.getFlashsale().getSpecify_id();
        }
        view.showData(dBean);

    }

    @Override
    public void OnAddShopCartFinilsh(String message) {
   view.showToast(message);
    }

    @Override
    public void onArrFinish(ConfirmOrderBean bean, String message,String cart_id) {
        view.openSubOrder(bean,cart_id);
    }

    @Override
    public void onAddCollectFinish(String message) {
        view.showToast(message);
        // Reloading refreshes is_collect in dBean, so the next tap toggles the right way.
        loadData(dCommodity_id,seed_id);
    }
}
