/*
 * Shows a product's details and starts the actions a buyer can take from that screen. requestData
 * asks the presenter to load the product named by the intent's seed_id extra, and showData
 * receives the result. showData fills the banner, the comment list, the stacked detail images, the
 * text fields and the rating. Taps go through onViewClicked, which sends collecting, adding to the
 * cart and getting the product to the presenter only when the user is logged in. openSubOrder and
 * the service case read the product the presenter currently holds, so they depend on the presenter
 * having loaded it.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.FButton;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;
import cn.elbelor.android.common.view.flowlayout.TagAdapter;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailAdap;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailImgTxtAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;
import com.milatec.campuspartneruser.ui.gm.fshopdetails.FShopDetailsPerImpl;
import com.milatec.campuspartneruser.ui.gm.fshopdetails.FShopDetailsView;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * An MVP view: the presenter does the loading and actions, and this class only renders results and
 * navigates.
 */
public class FShopDetailsAty extends BaseAty<FShopDetailsView, FShopDetailsPerImpl> implements FShopDetailsView {
    @BindView(R.id.cBanner_shopdetails_banner)
    ConvenientBanner cBannerShopdetailsBanner;
    @BindView(R.id.tv_shopdetails_name)
    TextView vTvShopdetailsName;
    @BindView(R.id.tv_shopdetails_getnumber)
    TextView vTvShopdetailsGetnumber;
    @BindView(R.id.tv_shopdetails_shopname)
    TextView vTvShopdetailsShopname;
    @BindView(R.id.tv_shopdetails_shopHead)
    ImageView vImagvShopHead;
    @BindView(R.id.mrb_shopdetails_credibility)
    MaterialRatingBar vMrbCredibiltry;
    @BindView(R.id.tv_shopdetails_mapTextInfo)
    LinearLayout vScrrecvMapTextInfo;
    @BindView(R.id.tv_shopdetails_commentListData)
    ScrollRecycView vTvShopdetailsCommentListData;
    @BindView(R.id.tv_shopdetails_jumpshop)
    TextView vTvShopdetailsJumpshop;
    @BindView(R.id.tv_shopdetails_commentNumber)
    TextView vTvShopdetailsCommentNumber;

    /**
     * Adapter for the comment list. It starts with no data in initialized, and showData replaces
     * its contents.
     */
    private ShopDetailAdap oShopDeatail;
    private ShopDetailImgTxtAdap oShopDeatailImg;
    @BindView(R.id.fbtn_shopdetails_addcart)
    FButton vFbtnAddCart;
    @BindView(R.id.fbtn_shopdetails_get)
    FButton vFbtnGet;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.vTv_count_down_title)
    TextView vTvConutDownTitle;
    @BindView(R.id.vTv_count_down_s)
    TextView vTvConutDowns;
    @BindView(R.id.vTv_count_down_f)
    TextView vTvConutDownsf;
    @BindView(R.id.vTv_count_down_m)
    TextView vTvConutDownsm;
    private TagAdapter<ShopDetailsBean.SpecifyBean> adapter;

    @Override
    protected FShopDetailsPerImpl getPresenter() {
        return new FShopDetailsPerImpl();
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The title is fixed and does not depend on the loaded product.
        setTitle("商品详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because binding resolves every @BindView ID against views
        // already in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_fshopdetails;
    }

    @Override
    protected void initialized() {
        // Created with null data, so the comment list stays empty until showData calls
        // replaceData.
        oShopDeatail = new ShopDetailAdap(this, null);

        vTvShopdetailsCommentListData.setLayoutManager(new LinearLayoutManager(this));
        // Uses a vertical linear layout, one comment per row.
        vTvShopdetailsCommentListData.setAdapter(oShopDeatail);
    }

    @Override
    protected void requestData() {
        // The product ID comes from the "seed_id" string extra, and getStringExtra returns null if
        // the caller did not set it.
        presenter.loadData(getIntent().getStringExtra("seed_id"));
        initCommentList();
    }

    private void initCommentList() {
    }

    /**
     * Builds a paging banner from image paths and turns it automatically.
     */
    private void initBanner(List<String> lUrl) {
        cBannerShopdetailsBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, lUrl)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        // The value is in milliseconds, so the banner moves to the next page every 5 seconds.
        cBannerShopdetailsBanner.startTurning(5000);
    }

    @Override
    public void showData(ShopDetailsBean oData) {

        Log.e("TAG,"," ShopDetailsBean="+oData.toString());
        // Preview paths are relative; LocalImageHolderView prefixes each one with
        // AppConfig.HEAD_URL.
        initBanner(oData.getPreview());
        oShopDeatail.replaceData(oData.getComment().getList());
        // Clearing the container first keeps a repeated showData from stacking a second copy of
        // the detail images.
        vScrrecvMapTextInfo.removeAllViews();
        // Adds one CENTER_CROP ImageView per detail path in list order, so three paths become
        // three images stacked in the LinearLayout.
        for (int i = 0; i < ListUtils.getSize(oData.getDetails()); i++) {
            ImageView vImgv = new ImageView(this);
            vImgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // load7 is the placeholder shown while each image loads.
            ImageLoader.loadUrl2Image(this, AppConfig.HEAD_URL + oData.getDetails().get(i), vImgv, R.drawable.load7);
            vScrrecvMapTextInfo.addView(vImgv);
        }

        // The purchase count is joined to a fixed suffix, so a volume of 12 shows as "12人购买".
        vTvShopdetailsGetnumber.setText(oData.getVolume() + "人购买");
        vTvShopdetailsName.setText(oData.getTitle());
        // The merchant avatar path is prefixed with HEAD_URL like the other images, but uses load2
        // as its placeholder.
        ImageLoader.loadUrl2Image(this, AppConfig.HEAD_URL + oData.getMch_avatar(), vImagvShopHead, R.drawable.load2);
        vTvShopdetailsShopname.setText(oData.getMch_name());
        tvPrice.setText(oData.getAmount());
        // The credibility string is parsed into a float for the stars, so "4.5" becomes a rating
        // of 4.5.
        vMrbCredibiltry.setRating(Float.parseFloat(oData.getMch_credibility()));
        // The comment count shown comes from the comment total, not from the size of the list
        // loaded above.
        vTvShopdetailsCommentNumber.setText(oData.getComment().getTotal() + "人评价");

        //仅当scope_type为1时显示加入购物车按钮
        vFbtnAddCart.setVisibility(oData.getScope_type().equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void jumpShop(String id) {
        // MerchantAty receives the merchant ID under the key "id".
        Bundle b = new Bundle();
        b.putString("id", id);
        startActivity(MerchantAty.class, b);
    }

    @Override
    public void changNumver(String count) {

    }

    @Override
    public void openSubOrder(ConfirmOrderBean o, String id) {
        // Passes the order as a Serializable under "data", the cart ID under "cart_id", and the
        // product's scope type under "type".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", o);
        bundle.putString("cart_id", id);
        // Reads the scope type from the product the presenter holds, not from a value passed in
        // with the order.
        bundle.putString("type", presenter.getData().getScope_type());
        startActivity(ArrirmOrderMoreAty.class, bundle);
    }

    @OnClick({R.id.tv_shopdetails_jumpshop, R.id.tv_shopdetails_nmbjian, R.id.tv_shopdetails_nmbjia,
            R.id.dtt_collection, R.id.dtt_cart, R.id.fbtn_shopdetails_addcart, R.id.fbtn_shopdetails_get, R.id.dtt_service,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case matches one of the IDs listed in @OnClick, and the binding class forwards
            // taps on all of those views here.
            case R.id.tv_shopdetails_jumpshop:
                presenter.jumpShop();
                break;
            case R.id.tv_shopdetails_nmbjian:

                break;
            case R.id.tv_shopdetails_nmbjia:

                break;
            case R.id.dtt_collection:
                // A logged-out tap only opens LoginAty; the collect request is not queued, so the
                // user must tap again after logging in.
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                } else {
                    presenter.addCollect();
                }
                break;
            case R.id.dtt_cart:
                // Closes any open ShopingSelectAty and then this screen, so the user returns to
                // whichever activity is below them.
                AppManager.getInstance().killActivity(ShopingSelectAty.class);
                finish();
                break;
            case R.id.fbtn_shopdetails_addcart:
                // Same login gate as collecting: without a login, the cart request is dropped and
                // only the login screen opens.
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                } else {
                    presenter.addShopCart();
                }
                break;
            case R.id.fbtn_shopdetails_get:
                // Same login gate, applied to getting the product directly.
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                } else {
                    presenter.getShop();
                }
                break;
            case R.id.dtt_service:
                // The chat screen gets the product's title, cover and price from the presenter's
                // loaded data, and the title is also sent as the description.
                Bundle bundle = new Bundle();
                bundle.putString("isShop", "true");
                bundle.putString("title", presenter.getData().getTitle());
                bundle.putString("cover", presenter.getData().getCover());
                bundle.putString("price", presenter.getData().getAmount());
                bundle.putString("description", presenter.getData().getTitle());
                // The helpdesk IntentBuilder makes an intent for ChatAty that carries the bundle,
                // the chat title and the service IM number.
                Intent intent = new IntentBuilder(this).setTargetClass(ChatAty.class).setBundle(bundle)
                        .setTitleName("在线客户").setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                startActivity(intent);
                break;
        }
    }

    /**
     * Each banner page gets its own holder, so the imageView field belongs to one page.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // The view is kept in the field because UpdateUI has to load into it later.
            imageView = new ImageView(context);
            // FIT_XY stretches each banner image to fill the whole page.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads with the outer activity as context rather than the context argument, using the
            // same HEAD_URL prefix and placeholder as the detail images.
            ImageLoader.loadUrl2Image(FShopDetailsAty.this, AppConfig.HEAD_URL + data, imageView, R.drawable.load7);
        }
    }
}
