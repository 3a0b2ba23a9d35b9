/*
 * Shows one flash-sale product: a countdown read from the launching intent, then data loaded
 * through the ShopDetailsPerImpl presenter and drawn by showData into a banner, a comment list, a
 * column of detail images and text fields. requestData asks the presenter for the item named by
 * the "id" and "seed_id" extras, and the presenter answers through the ShopDetailsView callbacks
 * showData, jumpShop and openSubOrder. When the countdown reaches zero it calls requestData again,
 * so the page reloads as the sale starts or ends. Several click handlers and openSubOrder read the
 * loaded bean back from presenter.getData(). Collecting, adding to the cart and buying send a
 * logged-out user to the login screen instead.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.FButton;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;
import cn.elbelor.android.common.view.flowlayout.TagAdapter;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.AppCountdowns;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;
import com.milatec.campuspartneruser.ui.gm.MerchantAty;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsPerImpl;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsView;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The generic arguments tie BaseAty to the ShopDetailsView callbacks this class implements and to
 * the presenter that getPresenter creates.
 */
public class FShopDetailsAty extends BaseAty<ShopDetailsView, ShopDetailsPerImpl> implements ShopDetailsView {
    private TagAdapter<ShopDetailsBean.SpecifyBean> adapter;
    @BindView(R.id.cBanner_shopdetails_banner)
    ConvenientBanner cBannerShopdetailsBanner;
    @BindView(R.id.tv_shopdetails_getnumber)
    TextView vTvShopdetailsGetnumber;
    @BindView(R.id.tv_shopdetails_name)
    TextView vTvShopdetailsName;
    @BindView(R.id.tv_shopdetails_shopname)
    TextView vTvShopdetailsShopname;
    @BindView(R.id.mrb_shopdetails_credibility)
    MaterialRatingBar vMrbCredibiltry;
    @BindView(R.id.tv_shopdetails_commentNumber)
    TextView vTvShopdetailsCommentNumber;
    @BindView(R.id.tv_shopdetails_commentListData)
    ScrollRecycView vTvShopdetailsCommentListData;
    @BindView(R.id.fbtn_shopdetails_get)
    FButton vFbtnGet;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    private ShopDetailAdap oShopDeatail;
    @BindView(R.id.tv_shopdetails_jumpshop)
    TextView vTvShopdetailsJumpshop;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shopdetails_shopHead)
    ImageView vImagvShopHead;
    @BindView(R.id.tv_shopdetails_sendtime)
    TextView vTvSendTime;
    @BindView(R.id.dtt_collection)
    DrawableTopCenterTextView vCollection;
    @BindView(R.id.fbtn_shopdetails_addcart)
    FButton vFbtnAddCart;
    @BindView(R.id.vTv_count_down_s)
    TextView vTvConutDowns;
    @BindView(R.id.vTv_count_down_f)
    TextView vTvConutDownsf;
    @BindView(R.id.vTv_count_down_m)
    TextView vTvConutDownsm;
    @BindView(R.id.vTv_count_down_title)
    TextView vTvConutDownTitle;

    /**
     * Filled and empty collection icons; showData picks one by the bean's is_collect value.
     */
    private Drawable dCollectionYes;
    private Drawable dCollectionNo;

    /**
     * Drives the three countdown TextViews and calls requestData when it finishes; onDestroy stops
     * it.
     */
    private AppCountdowns appCountdowns;
    /**
     * Footer inflated once from include_more and re-added below the detail images on every
     * showData.
     */
    private View foodView = null;
    /**
     * Relative detail-image paths; each is prefixed with AppConfig.HEAD_URL when loaded, and click
     * handlers bound-check against its size.
     */
    private List<String> deatailImg = new ArrayList<>();
    @BindView(R.id.vTv_sp_number)
    TextView vTvSpNumber;
    /**
     * Spacer inside foodView, enlarged when the detail images do not fill bottomLayout.
     */
    private LinearLayout space;

    /**
     * 设置标题并准备收藏图标
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
        dCollectionYes = getResources().getDrawable(R.drawable.icon_productdetails_collection_onclick);
        dCollectionNo = getResources().getDrawable(R.drawable.icon_productdetails_collection);
        // setCompoundDrawables draws with each drawable's own bounds, so without these bounds the
        // icon would not appear; minimum size is used as the drawn size.
        dCollectionNo.setBounds(0, 0, dCollectionNo.getMinimumWidth(), dCollectionNo.getMinimumHeight());
        dCollectionYes.setBounds(0, 0, dCollectionYes.getMinimumWidth(), dCollectionYes.getMinimumHeight());

    }

    /**
     * 绑定视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    /**
     * 设置Content图层
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_fshopdetails_s;
    }


    /**
     * View初始化
     * 1. 评论列表
     * 1. 活动倒计时
     */
    @Override
    protected void initialized() {
        // Inflated with no parent so showData can detach and re-add it across reloads.
        foodView = LayoutInflater.from(this).inflate(R.layout.include_more, null);
        space = foodView.findViewById(R.id.space);
        oShopDeatail = new ShopDetailAdap(this, null);
        vTvShopdetailsCommentListData.setLayoutManager(new LinearLayoutManager(this));
        vTvShopdetailsCommentListData.setAdapter(oShopDeatail);
        appCountdowns = new AppCountdowns(new AppCountdowns.OnFinish() {
            @Override
            public void OnFinish() {
                requestData();
            }
        });
        // Attaches the three TextViews that show the remaining time.
        appCountdowns.play(vTvConutDowns, vTvConutDownsf, vTvConutDownsm);
        // The three time extras must be present and numeric, since Long.parseLong throws
        // NumberFormatException otherwise; "type" must be non-null because equals is called on it.
        Long inittime = Long.parseLong(getIntent().getStringExtra("inittime"));
        Long startTime = Long.parseLong(getIntent().getStringExtra("startTime"));
        Long endTime = Long.parseLong(getIntent().getStringExtra("endTime"));
        String type = getIntent().getStringExtra("type");
        // Current time in whole epoch seconds, matching the second-based sums below.
        long thisTime = new Date().getTime() / 1000;

        vTvConutDownTitle.setText(type.equals("1") ? "距离活动结束还剩" : "距离活动开始还剩");
        // Type "1" counts to the sale's end, any other value to its start; for example, if
        // inittime + endTime is 5000 and thisTime is 4940, the countdown starts at 60 seconds.
        if (type.equals("1")) {//正在抢购
            appCountdowns.start(inittime + endTime - thisTime);
            Log.e("TAG", "1剩余秒数=" + (inittime + endTime - thisTime));
        } else {//预购
            appCountdowns.start(inittime + startTime - thisTime);
            Log.e("TAG", "2剩余秒数=" + (inittime + startTime - thisTime));
        }

    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen, so it no longer reloads a closed screen.
        appCountdowns.stop();
        super.onDestroy();
    }

    /**
     * 注册 Presenter
     */
    @Override
    protected ShopDetailsPerImpl getPresenter() {
        return new ShopDetailsPerImpl();
    }

    @Override
    protected void requestData() {
        Log.e("TAG", " ID=" + getIntent().getStringExtra("id") + " SEED_ID=" + getIntent().getStringExtra("seed_id"));
        // Each call reloads the whole page; the countdown's finish also lands here.
        presenter.loadData(getIntent().getStringExtra("id"), getIntent().getStringExtra("seed_id"));
        initCommentList();

    }

    private void initCommentList() {

    }

    /**
     * The preview paths become banner pages, each drawn by a LocalImageHolderView.
     */
    private void initBanner(final List<String> preview) {
        cBannerShopdetailsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, preview)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        // Pages turn automatically with an interval of 5000.
        cBannerShopdetailsBanner.startTurning(5000);
    }

    /**
     * Number of detail images that have finished loading in the current showData pass.
     */
    int loadComple = 0;
    /**
     * Sum of child heights in bottomLayout, taken once every detail image has loaded.
     */
    int loadCompleHed = 0;

    @Override
    public void showData(ShopDetailsBean shopDetailsBean) {
        Log.e("TAG,", " ShopDetailsBean=" + shopDetailsBean.toString());
        initBanner(shopDetailsBean.getPreview());
        // Comments from the bean replace whatever the adapter held before.
        oShopDeatail.replaceData(shopDetailsBean.getComment().getList());
        deatailImg.clear();
        deatailImg.addAll(shopDetailsBean.getDetails());

        /****商品详情****/
        deatailImg.clear();
        deatailImg.addAll(shopDetailsBean.getDetails());
        // Both counters restart so a reload counts only its own images.
        loadComple = 0;
        loadCompleHed = 0;
        bottomLayout.removeView(foodView);
        // This also detaches foodView from the last pass; addView would throw
        // IllegalStateException for a view that still has a parent.
        bottomLayout.removeAllViews();
        for (int i = 0; i < ListUtils.getSize(deatailImg); i++) {//in for
            ImageView imageView = new ImageView(this);
            // The index travels with the view so the shared click listener knows which image was
            // tapped.
            imageView.setTag(R.id.data1, i);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag(R.id.data1);
                    Log.e("tag", "点击了图片 log.e()=");
                    // Guards against a tap on a stale view whose index is past the current list.
                    if (pos < ListUtils.getSize(deatailImg)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", pos);
                        // The viewer gets the start position and the full detail list, read from
                        // the presenter's bean.
                        bundle.putStringArrayList("data", (ArrayList<String>) presenter.getData().getDetails());
                        startActivity(PhotoViewAty.class, bundle);
                    }

                }
            });
            // Placeholder and error images are both load2; ALL caches source and resized data on
            // disk.
            Glide.with(this).load(AppConfig.HEAD_URL + deatailImg.get(i)).placeholder(R.drawable.load2).error(R.drawable.load2).diskCacheStrategy(DiskCacheStrategy.ALL).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    loadComple++;
                    // This callback runs once per image that loads. Heights are summed and checked
                    // only after the last one.
                    if (loadComple == ListUtils.getSize(deatailImg)) {
                        // Sums the measured height of every child bottomLayout holds at that
                        // moment.
                        for (int ni = 0; ni < bottomLayout.getChildCount(); ni++) {
                            loadCompleHed += bottomLayout.getChildAt(ni).getMeasuredHeight();
                        }
                        Log.e("TAG", " loadCompleHed=" + loadCompleHed);
                        Log.e("TAG", " bottomLayout=" + bottomLayout.getHeight());
                        // For example, images totalling 900 px in a 1200 px layout fit, so the
                        // spacer is set to foodView's height plus 100 to push the footer down.
                        if (loadCompleHed <= bottomLayout.getHeight()) {
                            Log.e("TAG", "foodView jg11=" + (bottomLayout.getHeight() + 1000));
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) space.getLayoutParams();
                            layoutParams.height = foodView.getHeight() + 100;
                            space.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
            bottomLayout.addView(imageView);
        }//in for
        // The footer goes last so it sits below every detail image.
        bottomLayout.addView(foodView);

        // Purchase count followed by the "people bought" label.
        vTvShopdetailsGetnumber.setText(shopDetailsBean.getFlashsale().getPurchase() + "人购买");
        vTvShopdetailsName.setText(shopDetailsBean.getTitle());
        ImageLoader.loadUrl2Image(this, AppConfig.HEAD_URL + shopDetailsBean.getMch_avatar(), vImagvShopHead, R.drawable.load2);
        vTvShopdetailsShopname.setText(shopDetailsBean.getMch_name());
        tvPrice.setText(shopDetailsBean.getFlashsale().getBuyprice());
        // mch_credibility must parse as a float or Float.parseFloat throws.
        vMrbCredibiltry.setRating(Float.parseFloat(shopDetailsBean.getMch_credibility()));
        vTvShopdetailsCommentNumber.setText(shopDetailsBean.getComment().getTotal() + "人评价");
        // Delivery time shows only when the bean has one; otherwise the view is blanked.
        vTvSendTime.setText(StringUtils.isEmpty(shopDetailsBean.getEst_dlv_time()) ? "" : "送达时间：" + shopDetailsBean.getEst_dlv_time());
        // Add-to-cart is offered only when scope_type is "1".
        vFbtnAddCart.setVisibility(shopDetailsBean.getScope_type().equals("1") ? View.VISIBLE : View.GONE);
        // Shows the sale's spec title with a fixed quantity of one.
        vTvSpNumber.setText("已选：" + shopDetailsBean.getFlashsale().getSpecify_title() + ",数量1");

        // Top drawable only; the other three sides stay empty.
        vCollection.setCompoundDrawables(null, shopDetailsBean.getIs_collect().equals("1") ? dCollectionYes : dCollectionNo, null, null);

    }

    @Override
    public void jumpShop(String mch_id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mch_id);
        startActivity(MerchantAty.class, bundle);
    }

    @Override
    public void changNumver(String number) {

    }

    @Override
    public void openSubOrder(ConfirmOrderBean confirmOrderBean, String cart_id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", confirmOrderBean);
        bundle.putString("cart_id", cart_id);
        bundle.putString("type", presenter.getData().getScope_type());
        startActivity(ArrirmOrderMoreAty.class, bundle);
    }

    /**
     * 轮播适配器
     */
    private class LocalImageHolderView implements Holder<String> {
        /**
         * One view per holder, made in createView and refilled in UpdateUI, so UpdateUI needs
         * createView to have run first.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Uses the activity as context and load7 as the placeholder, unlike the detail images.
            ImageLoader.loadUrl2Image(FShopDetailsAty.this, AppConfig.HEAD_URL + data, imageView, R.drawable.load7);
        }
    }

    @OnClick({2131689693, 2131689713, 2131689689, 2131689691, 2131689714, 2131689710, 2131689712, 2131689711})
    public void onViewClicked(View view) {
        // Dispatch is by R.id; a view id with no case does nothing.
        switch (view.getId()) {
            case R.id.tv_shopdetails_jumpshop:
                // The presenter resolves the merchant id and answers through jumpShop.
                presenter.jumpShop();
                break;
            // Collecting, adding to the cart and buying each need a login; otherwise LoginAty
            // opens and nothing else runs.
            case R.id.dtt_collection:
                // 收藏
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                presenter.addCollect();
                break;
            case R.id.dtt_service:
                // 客服在线
                Bundle aBundle = new Bundle();
                aBundle.putString("isShop", "true");
                aBundle.putString("title", presenter.getData().getTitle());//标题
                aBundle.putString("cover", presenter.getData().getCover());//图片
                aBundle.putString("price", presenter.getData().getAmount());
                aBundle.putString("description", presenter.getData().getTitle());
                Intent intent = new IntentBuilder(this)
                        .setTargetClass(ChatAty.class)
                        .setBundle(aBundle)
                        .setTitleName("在线客户")
                        .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                        .build();
                startActivity(intent);
                break;
            case R.id.dtt_cart:
                // 购物车
                AppConfig.IS_ADD_CART = true;
                // Sets the cart flag, closes the ShopingSelectAty screen through AppManager, then
                // this one.
                AppManager.getInstance().killActivity(ShopingSelectAty.class);
                finish();
                break;
            case R.id.fbtn_shopdetails_addcart:
                // 加入购物车处理
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                // Login has been checked above; the presenter does the cart request.
                presenter.addShopCart();
                break;
            case R.id.fbtn_shopdetails_get:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                // Buying goes through the presenter, which answers with openSubOrder.
                presenter.getShop();
                break;
        }
    }

}
