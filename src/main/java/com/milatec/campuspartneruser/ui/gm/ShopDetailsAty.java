/*
 * Shows one goods item: requestData asks the presenter to load the item named by the "id" intent
 * extra, and the presenter hands the result back through showData. showData fills the spec tags,
 * the picture banner, the comment list, a column of detail images with a footer, and the price,
 * shop, rating and collection views. Spec tag selections and the button clicks in onViewClicked
 * call presenter methods or open other screens. Clicks that need the loaded item read it from
 * presenter.getData(). Collecting, adding to cart, buying and chat first check login and open
 * LoginAty when the user is not logged in.
 */
package com.milatec.campuspartneruser.ui.gm;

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
import cn.elbelor.android.common.view.flowlayout.FlowLayout;
import cn.elbelor.android.common.view.flowlayout.TagAdapter;
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailAdap;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailImgTxtAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.customview.recycview.MyScrollView;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsPerImpl;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsView;
import com.milatec.campuspartneruser.ui.index.search.SearchAty;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.xutils.common.util.LogUtil;

/**
 * 商品详情
 */
public class ShopDetailsAty extends BaseAty<ShopDetailsView, ShopDetailsPerImpl> implements ShopDetailsView {
    @BindView(R.id.tv_shopdetails_nmbjian)
    TextView vTvShopdetailsNmbjian;
    @BindView(R.id.tv_shopdetails_nmbjia)
    TextView vTvShopdetailsNmbjia;
    @BindView(R.id.tv_shopdetails_jumpshop)
    TextView vTvShopdetailsJumpshop;
    @BindView(R.id.tv_shopdetails_commentListData)
    ScrollRecycView vTvShopdetailsCommentListData;
    @BindView(R.id.cBanner_shopdetails_banner)
    ConvenientBanner cBannerShopdetailsBanner;
    @BindView(R.id.tv_shopdetails_commentNumber)
    TextView vTvShopdetailsCommentNumber;
    @BindView(R.id.tv_shopdetails_name)
    TextView vTvShopdetailsName;
    @BindView(R.id.tv_shopdetails_getnumber)
    TextView vTvShopdetailsGetnumber;
    @BindView(R.id.tv_shopdetails_sendtime)
    TextView vTvSendTime;
    @BindView(R.id.tv_shopdetails_shopHead)
    ImageView vImagvShopHead;
    @BindView(R.id.tv_shopdetails_shopname)
    TextView vTvShopdetailsShopname;
    @BindView(R.id.mrb_shopdetails_credibility)
    MaterialRatingBar vMrbCredibiltry;
    @BindView(R.id.tv_shopdetails_number)
    TextView vTvShopdetailsNumber;
    @BindView(R.id.taglayout_shopdetails_standard)
    TagFlowLayout vTaglayoutShopdetailsStandard;
    @BindView(R.id.fbtn_shopdetails_addcart)
    FButton vFbtnAddCart;
    @BindView(R.id.fbtn_shopdetails_get)
    FButton vFbtnGet;
    /**
     * Rebuilt by each initTag call from the item's spec list; at most one tag can be selected.
     */
    private TagAdapter<ShopDetailsBean.SpecifyBean> adapter;
    /**
     * Footer inflated once in initialized and added again below the detail images on every
     * showData. space is a view inside it whose height is raised when the images and footer do not
     * fill the scroll view.
     */
    private View foodView = null;
    @BindView(R.id.vlinear_comment)
    LinearLayout vlinearComment;
    @BindView(R.id.layout_bottom)
    MyScrollView vlinearScroll;
    /**
     * Copy of the item's detail image paths; the image click check and the load counter both
     * compare against its size.
     */
    private List<String> deatailImg = new ArrayList<>();
    private ShopDetailAdap oShopDeatail;
    private ShopDetailImgTxtAdap oShopDeatailImg;
    private ArrayList<String> dShioDatailimgDatas;
    private String lastUrl = "";
    private Drawable dCollectionYes;
    private Drawable dCollectionNo;
    @BindView(R.id.dtt_collection)
    DrawableTopCenterTextView dCollection;
    private TextView space;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * loadComple counts detail images whose load succeeded. loadCompleHed sums the measured
     * heights of bottomLayout's children. showData resets both before it rebuilds the images.
     */
    int loadComple = 0;
    int loadCompleHed = 0;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
        // setCompoundDrawables in showData draws with each drawable's existing bounds, so bounds are
        // set here. Without them the collection icon would draw at zero size.
        dCollectionYes = getResources().getDrawable(R.drawable.icon_productdetails_collection_onclick);
        dCollectionNo = getResources().getDrawable(R.drawable.icon_productdetails_collection);
        dCollectionNo.setBounds(0, 0, dCollectionNo.getMinimumWidth(), dCollectionNo.getMinimumHeight());
        dCollectionYes.setBounds(0, 0, dCollectionYes.getMinimumWidth(), dCollectionYes.getMinimumHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_shopdetails;
    }

    @Override
    protected void initialized() {
        // With a null root, the layout_* attributes on include_more's root are not applied to
        // foodView.
        foodView = LayoutInflater.from(this).inflate(R.layout.include_more, null);
        space = foodView.findViewById(R.id.message_head);
        // The comment adapter starts with no data; showData replaces its contents with the item's
        // comment list.
        oShopDeatail = new ShopDetailAdap(this, null);
        vTvShopdetailsCommentListData.setLayoutManager(new LinearLayoutManager(this));
        vTvShopdetailsCommentListData.setAdapter(oShopDeatail);
    }

    @Override
    protected ShopDetailsPerImpl getPresenter() {
        return new ShopDetailsPerImpl();
    }

    @Override
    protected void requestData() {
        // The empty second argument is passed as shown; the loaded item arrives through showData.
        presenter.loadData(getIntent().getStringExtra("id"), "");
        initCommentList();
    }

    private void initCommentList() {
    }

    private void initBanner(List<String> datas) {
        // Each banner page gets a LocalImageHolderView, which loads the path at that position with
        // the HEAD_URL prefix.
        cBannerShopdetailsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, datas)//设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });

        // Pages turn on their own every 5000 ms, that is every five seconds.
        cBannerShopdetailsBanner.startTurning(5000);//定时滚动

    }

    private void initTag(List<ShopDetailsBean.SpecifyBean> mVals) {
        vTaglayoutShopdetailsStandard.setMaxSelectCount(1);
        adapter = new TagAdapter<ShopDetailsBean.SpecifyBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, ShopDetailsBean.SpecifyBean o) {
                TextView oTextView = (TextView) LayoutInflater.from(ShopDetailsAty.this).inflate(R.layout.listitem_tagflow,
                        vTaglayoutShopdetailsStandard, false);
                oTextView.setText(o.getTitle());
                return oTextView;
            }
        };
        vTaglayoutShopdetailsStandard.setAdapter(adapter);

        // The first spec is selected by default and its index goes to the presenter as the string
        // "0". This matches the price that showData puts on the first spec.
        if (!ListUtils.isEmpty(mVals)) {
            adapter.setSelected(0, mVals.get(0));
            adapter.setSelectedList(new int[]{0});
            presenter.selectSpecifyId("0");
        }
        vTaglayoutShopdetailsStandard.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtil.e("选择了：" + selectPosSet.toString());
                // Max select count is 1, so the set holds at most one index and the loop keeps the
                // last one. An emptied set (tag deselected) leaves selectedPos at -1, and "-1" is sent to
                // the presenter.
                int selectedPos = -1;
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    selectedPos = iterator.next();
                }
                presenter.selectSpecifyId(selectedPos + "");
                // The price is read from the presenter's dSpecify_price field right after
                // selectSpecifyId, so it shows whatever that field holds once the call returns.
                tvPrice.setText(presenter.dSpecify_price);
            }
        });
    }

    @Override
    public void showData(final ShopDetailsBean data) {
        Log.e("TAG,", " ShopDetailsBean=" + data.toString());
        //规格
        initTag(data.getSpecify());
        //轮播
        initBanner(data.getPreview());
        //列表数据
        oShopDeatail.replaceData(data.getComment().getList());
        // Kept apart from the bean so that the click handlers and the load counter use the same
        // list that built the image views.
        deatailImg.clear();
        deatailImg.addAll(data.getDetails());
        // Counters restart so that a second showData counts only its own image loads.
        loadComple = 0;
        loadCompleHed = 0;
        // foodView must have no parent before it is added again at the end of the loop; otherwise
        // addView throws IllegalStateException. removeAllViews then drops the old detail images.
        bottomLayout.removeView(foodView);
        bottomLayout.removeAllViews();
        for (int i = 0; i < ListUtils.getSize(deatailImg); i++) {
            ImageView boImageView = new ImageView(this);
            // The index lives in the view's tag under R.id.data1, so each click listener reads its
            // own position. For example, the third image opens the photo viewer at pos 2.
            boImageView.setTag(R.id.data1, i);
            boImageView.setAdjustViewBounds(true);
            boImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            boImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag(R.id.data1);
                    Log.e("tag", "点击了图片 log.e()=");
                    // pos is checked against the current list size, so a click on a view built for
                    // an earlier, longer list opens nothing.
                    if (pos < ListUtils.getSize(deatailImg)) {
                        Bundle bd = new Bundle();
                        bd.putInt("pos", pos);
                        bd.putStringArrayList("data", (ArrayList<String>) presenter.getData().getDetails());
                        startActivity(PhotoViewAty.class, bd);
                    }
                }
            });
            // Placeholder and error share the load2 drawable, and DiskCacheStrategy.ALL caches
            // both the source and the resized image on disk.
            Glide.with(this).load(AppConfig.HEAD_URL + deatailImg.get(i))
                    .placeholder(R.drawable.load2)
                    .error(R.drawable.load2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new GlideDrawableImageViewTarget(boImageView) {
                              @Override
                              public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                  super.onResourceReady(resource, animation);
                                  // Only successful loads reach this callback. If any image fails,
                                  // loadComple never equals the list size and the spacer keeps its
                                  // height.
                                  loadComple++;
                                  // 全部详情图加载完成后，内容不足一屏时拉高底部占位
                                  if (loadComple == ListUtils.getSize(deatailImg)) {
                                      // measure(0, 0) passes a zero UNSPECIFIED spec each way, so
                                      // each child reports its natural height without a width
                                      // limit. The sum covers whatever children bottomLayout holds
                                      // when the last image finishes.
                                      for (int ni = 0; ni < bottomLayout.getChildCount(); ni++) {
                                          bottomLayout.getChildAt(ni).measure(0, 0);
                                          Log.e("TAG", "loadCompleHed11=" + bottomLayout.getChildAt(ni).getMeasuredHeight());
                                          loadCompleHed += bottomLayout.getChildAt(ni).getMeasuredHeight();
                                      }
                                      Log.e("TAG", "foodView loadCompleHed=" + loadCompleHed);
                                      Log.e("TAG", "foodView vlinearScroll=" + vlinearScroll.getHeight());
                                      Log.e("TAG", "foodView bottomLayout=" + bottomLayout.getHeight());
                                      Log.e("TAG", "foodView foodView.getHeight()=" + foodView.getHeight());
                                      Log.e("TAG", "foodView jg=" + (bottomLayout.getHeight()+1000));
                                      // Example: children summing to 900 px inside a scroll view
                                      // 1200 px tall pass this test, and space is set to
                                      // foodView's height plus 100 px. At 1500 px nothing changes.
                                      if (loadCompleHed <= vlinearScroll.getHeight()) {
                                          Log.e("TAG", "foodView jg11=" + (bottomLayout.getHeight()+1000));
                                          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) space.getLayoutParams();
                                          params.height = foodView.getHeight() + 100;
                                          space.setLayoutParams(params);
                                      }
                                  }
                              }
                          }
                    );
            bottomLayout.addView(boImageView);
        }
        // Added after the loop, so the footer always sits below every detail image.
        bottomLayout.addView(foodView);

        //购买人数
        vTvShopdetailsGetnumber.setText(data.getVolume() + "人购买");
        //商品名字
        vTvShopdetailsName.setText(data.getTitle());
        //商铺头像和名称
        ImageLoader.loadUrl2Image(this, AppConfig.HEAD_URL + data.getMch_avatar(), vImagvShopHead, R.drawable.load2);
        vTvShopdetailsShopname.setText(data.getMch_name());
        // The initial price comes from the first spec, matching the default selection made in
        // initTag; goods without specs show their own price.
        tvPrice.setText(ListUtils.isEmpty(data.getSpecify()) ? data.getAmount() : data.getSpecify().get(0).getAmount());

        vTvSendTime.setText(StringUtils.isEmpty(data.getEst_dlv_time()) ? "" : "送达时间：" + data.getEst_dlv_time());
        // The credibility string is parsed directly, so a value that is not a number throws
        // NumberFormatException.
        vMrbCredibiltry.setRating(Float.parseFloat(data.getMch_credibility()));//信誉

        //评论数量
        vTvShopdetailsCommentNumber.setText(data.getComment().getTotal() + "人评价");

        //外送可以购买
        vFbtnAddCart.setVisibility(data.getScope_type().equals("1") ? View.VISIBLE : View.GONE);
        // is_collect "1" picks the filled icon; any other value picks the outline one. Both
        // drawables had their bounds set in onCreateActivity.
        dCollection.setCompoundDrawables(null, data.getIs_collect().equals("1") ? dCollectionYes : dCollectionNo, null, null);
    }

    @Override
    public void jumpShop(String ShopId) {
        // The shop id goes under the same "id" key that this screen reads from its own intent.
        Bundle b = new Bundle();
        b.putString("id", ShopId);
        startActivity(MerchantAty.class, b);
    }

    @Override
    public void changNumver(String num) {
        vTvShopdetailsNumber.setText(num);
    }

    @Override
    public void openSubOrder(ConfirmOrderBean data, String carid) {//请求成功打开结算页面
        // The confirm page gets the order data, the cart id and the item's scope_type from the
        // loaded bean.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("cart_id", carid);
        bundle.putString("type", presenter.getData().getScope_type());
        startActivity(ArrirmOrderMoreAty.class, bundle);
    }

    @OnClick({R.id.tv_shopdetails_nmbjian, R.id.tv_shopdetails_nmbjia, R.id.tv_shopdetails_jumpshop, R.id.fbtn_shopdetails_addcart,
            R.id.fbtn_shopdetails_get, R.id.vlinear_comment, R.id.dtt_collection, R.id.dtt_service, R.id.dtt_cart})
    public void onViewClicked(View view) {
        // Quantity, shop and collect clicks go to the presenter; the other cases open screens or
        // need login first.
        switch (view.getId()) {
            case R.id.tv_shopdetails_nmbjian:
                presenter.changNumberJian();
                break;
            case R.id.tv_shopdetails_nmbjia:
                presenter.changNumberAdd();
                break;
            case R.id.tv_shopdetails_jumpshop:
                presenter.jumpShop();
                break;
            case R.id.dtt_collection://添加收藏
                if (LoginStatus.isLogin()) {
                    presenter.addCollect();
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.dtt_service:
                // Chat opens only when both the app login and the chat client's previous login
                // hold. The item's title, cover and amount go in the bundle, with the title reused
                // as the description.
                if (LoginStatus.isLogin()&& ChatClient.getInstance().isLoggedInBefore()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isShop", "true");
                    bundle.putString("title", presenter.getData().getTitle());
                    bundle.putString("cover", presenter.getData().getCover());
                    bundle.putString("price", presenter.getData().getAmount());
                    bundle.putString("description", presenter.getData().getTitle());
                    Intent intent = new IntentBuilder(this).setTargetClass(ChatAty.class).setBundle(bundle).setTitleName("在线客户").setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                    startActivity(intent);
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.dtt_cart://购物车
                // The flag is set, the selection and search screens are closed through AppManager,
                // and this screen finishes.
                AppConfig.IS_ADD_CART = true;
                AppManager.getInstance().killActivity(ShopingSelectAty.class);
                AppManager.getInstance().killActivity(SeachResultAty.class);
                AppManager.getInstance().killActivity(SearchAty.class);
                finish();
                break;
            case R.id.fbtn_shopdetails_addcart:
                if (LoginStatus.isLogin()) {
                    presenter.addShopCart();
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.fbtn_shopdetails_get:
                if (LoginStatus.isLogin()) {
                    presenter.getShop();
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.vlinear_comment:
                Bundle bundle = new Bundle();
                // The comment screen is keyed by the loaded item's commodity_id.
                bundle.putString("commodity_id", presenter.getData().getCommodity_id());
                startActivity(AllCommentAty.class, bundle);
                break;
        }
    }

    /**
     * Banner page holder. createView stores the ImageView it builds, and UpdateUI loads into that
     * same field, so the banner must create a holder's view before it updates it.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context cxt) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(cxt);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context cxt, int position, String data) {
            // Each path gets the HEAD_URL prefix and shows load7 while loading.
            ImageLoader.loadUrl2Image(ShopDetailsAty.this, AppConfig.HEAD_URL + data, imageView, R.drawable.load7);
        }
    }
}
