/*
 * Shows the details of one used-market item identified by the rastro_id extra, and offers
 * favouriting, leaving a message for the seller and dialing the seller. onCreateActivity hands the
 * id to the presenter, requestData asks it to load the item, and the presenter calls back showData
 * to fill the name, price, seller, avatar, image banner, synopsis and favourite icon. The message
 * and dial actions read seller fields from presenter.getInfoData(), so they depend on that item
 * having been loaded. The inner holder class renders each banner page from an image path joined to
 * AppConfig.HEAD_URL.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.bumptech.glide.Glide;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.gm.usedshopdetails.UsedShopDefaultAtyView;
import com.milatec.campuspartneruser.ui.gm.usedshopdetails.UsedShopDefaultPerImpl;
import com.milatec.campuspartneruser.ui.popu.AffirmPopu;
import com.milatec.frame.image.ImageLoader;

import java.util.List;

public class UsedShopDefaultAty extends BaseAty<UsedShopDefaultAtyView, UsedShopDefaultPerImpl> implements UsedShopDefaultAtyView {


    @BindView(R.id.cBanner_shopdetails_banner)
    ConvenientBanner vCBanner;
    @BindView(R.id.tv_shopdetails_name)
    TextView vTvName;
    @BindView(R.id.tv_price)
    TextView vTvPrice;
    @BindView(R.id.img_shopdetail_shopimg)
    ImageView vImgvShopimg;
    @BindView(R.id.tv_shopdetails_shopname)
    TextView vTvShopname;
    @BindView(R.id.usedshop_collection)
    DrawableTopCenterTextView usedshopCollection;
    @BindView(R.id.usedshop_message)
    DrawableTopCenterTextView usedshopMessage;
    @BindView(R.id.usedshop_contact)
    TextView usedshopContact;
    @BindView(R.id.tv_shopdetails_shopSynopsis)
    TextView vTvSynopsis;

    private Drawable dCollectionYes;
    private Drawable dCollectionNo;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
       // A missing extra yields null, which is passed to the presenter unchanged.
       String  rastro_id= getIntent().getStringExtra("rastro_id");
        Log.e("rtag", "  sssss=" + rastro_id);
        presenter.setRastro_id(rastro_id);
        // Both favourite icons are prepared once so showData can swap them. setCompoundDrawables
        // draws a drawable at its own bounds, so without setBounds the icon would have zero size
        // and not appear.
        dCollectionYes = getResources().getDrawable(R.drawable.icon_productdetails_collection_onclick);
        dCollectionNo=getResources().getDrawable(R.drawable.icon_productdetails_collection);
        dCollectionNo.setBounds(0, 0, dCollectionNo.getMinimumWidth(), dCollectionNo.getMinimumHeight());
        dCollectionYes.setBounds(0, 0, dCollectionYes.getMinimumWidth(), dCollectionYes.getMinimumHeight());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_usedshopdefault;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected UsedShopDefaultPerImpl getPresenter() {
        return new UsedShopDefaultPerImpl();
    }

    @Override
    protected void requestData() {
        // Called by the base class; the result arrives later through showData.
        presenter.loadShopData();
    }

    @Override
    public void showData(MyReleaseBean.ListBean gInfoData) {
        vTvName.setText(gInfoData.getTitle());
        vTvPrice.setText(gInfoData.getAmount());
        vTvShopname.setText(gInfoData.getUser_name());
        // The avatar path is relative and gets the AppConfig.HEAD_URL prefix; load2 is passed as
        // the fallback drawable.
        ImageLoader.loadUrl2Image(glide, AppConfig.HEAD_URL + gInfoData.getUser_avatar(), vImgvShopimg, R.drawable.load2);
        // Rebuilds the banner pages and restarts turning on every showData call.
        initBanner(gInfoData.getPreview());
        vTvSynopsis.setText(gInfoData.getSynopsis());
        // Only the exact string "1" selects the filled icon; "0" or any other value shows the
        // outline one. getIs_collect must not return null, since equals is called on it.
        usedshopCollection.setCompoundDrawables(null,gInfoData.getIs_collect().equals("1")?dCollectionYes:dCollectionNo,null,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void initBanner(List<String> bannerData) {
        // Each page gets its own LocalImageHolderView. The two indicator drawables mark the pages,
        // centred horizontally.
        vCBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }

        }, bannerData)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        // Starts automatic page turning with a 5000 interval once the pages are set.
        vCBanner.startTurning(5000);
    }

    @OnClick({R.id.usedshop_collection, R.id.usedshop_message, R.id.usedshop_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.usedshop_collection:
                // Favouriting is left to the presenter; this handler does not change the icon
                // itself.
                presenter.addCollection("");
                break;
            case R.id.usedshop_message:
                Bundle bundle = new Bundle();
                // The seller's id goes to LeaveMessageAty under the key to_user_id.
                bundle.putString("to_user_id", presenter.getInfoData().getUserid());
                startActivity(LeaveMessageAty.class, bundle);
                break;
            case R.id.usedshop_contact:
                // Dialing happens only after the user confirms in AffirmPopu.
                new AffirmPopu().show(UsedShopDefaultAty.this, "确认拨打该用户电话？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is needed.
                        // resolveActivity guards against devices with no dialer, where
                        // startActivity would throw ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + presenter.getInfoData().getUser_mobile());
                        intent.setData(data);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }
    /**
     * Holds one ImageView per page: createView builds it and UpdateUI reuses it, so createView
     * must run first on the same holder instance.
     */
    private class LocalImageHolderView implements cn.elbelor.android.common.view.banner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Image paths get the HEAD_URL prefix. The loading drawable is shown both while
            // loading and on failure, and FIT_XY stretches the image to fill the page without
            // keeping its aspect ratio.
            Glide.with(UsedShopDefaultAty.this).load(AppConfig.HEAD_URL + data).placeholder(R.drawable.loading).error(R.drawable.loading).into(imageView);
        }
    }
}
