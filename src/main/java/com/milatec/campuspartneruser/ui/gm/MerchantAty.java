/*
 * Shows a merchant's detail screen: a rotating banner of shop cover images, the name, address,
 * credibility rating and avatar, and a content frame that switches between a products panel and an
 * introduction panel. Both panels are inflated once when the activity is created and kept in
 * fields, and selectLayout swaps which one sits in the frame. requestData selects the products tab
 * and asks the presenter to load the merchant named by the intent's "id" extra. showData, the
 * MerchantView callback, receives the loaded bean, stores it and fills the header and both panels.
 * Click handlers read that stored bean later to open a goods detail screen or the merchant's full
 * goods list.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ImgsMaxAdap;
import com.milatec.campuspartneruser.adapter.gm.MerchantBean;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.gm.merchant.MerchantPerImpl;
import com.milatec.campuspartneruser.ui.gm.merchant.MerchantView;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.frame.image.ImageLoader;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 商家详情
 */
public class MerchantAty extends BaseAty<MerchantView, MerchantPerImpl> implements MerchantView {
    @BindView(R.id.tv_shopdetails_shopname)
    TextView vTvShopdetailsShopname;
    @BindView(R.id.tv_merchant_address)
    TextView vTvMerchantAddress;
    @BindView(R.id.tv_merchant_product)
    TextView vTvMerchantProduct;
    @BindView(R.id.tv_merchant_introduce)
    TextView vTvMerchantIntroduce;
    @BindView(R.id.frame_amerchant_layout)
    FrameLayout vFrameAmerchantLayout;
    @BindView(R.id.cBanner_merchant_banner)
    ConvenientBanner vCBannerMerchantBanner;
    @BindView(R.id.mrb_shopdetails_shopmCredibility)
    MaterialRatingBar vMrbShopCredibility;
    @BindView(R.id.imgv_merchant_head)
    ImageView vImgvHead;
    private ImageView vImgvImg, vImgvImg2; // 商品图片
    private TextView vTvShopName, vTvShopName2; // 商品名字
    private TextView vTvPrice, vTvPrice2; // 商品价格
    private TextView vTvNumber, vTvNumber2; // 商家售卖数量
    private LinearLayout vProduct_layout1, vProduct_layout2; //是否现实商品列表
    private LinearLayout pricelayout1, pricelayout2; // 是否现实价格控件
    private ScrollRecycView scrollRecycView; // 左右滑动控件
    private ImgsMaxAdap oImgsMaxAdap;
    private MerchantBean bean; //获取的实体类
    private View vProduct; // 商品控件
    private View vIntroduce; // 简单介绍
    private TextView vTvIntroduceTxt; // 简单介绍的内容
    private TextView vTvIntroduceState; // 认证状态
    private Drawable rzDreawable, norzDreawable;
    private TextView vTvMerchantMore; // 更多的下面的板块

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // setCompoundDrawables draws a drawable only within the bounds it already has, so each
        // icon gets bounds of its own minimum size here.
        rzDreawable = getResources().getDrawable(R.drawable.icon_productdetails_rz);
        rzDreawable.setBounds(0, 0, rzDreawable.getMinimumWidth(), rzDreawable.getMinimumHeight());
        norzDreawable = getResources().getDrawable(R.drawable.icon_productdetails_rzgray);
        norzDreawable.setBounds(0, 0, norzDreawable.getMinimumWidth(), norzDreawable.getMinimumHeight());
        setTitle("商家详情");
        LayoutInflater oLayoutInflater = LayoutInflater.from(MerchantAty.this);
        // Both panels are inflated without a parent and attached only when selectLayout adds one
        // of them to the frame, so the same view objects and their filled-in content survive tab
        // switches.
        vProduct = oLayoutInflater.inflate(R.layout.include_merchant_product, null);
        vImgvImg = vProduct.findViewById(R.id.imgv_product_img);
        vImgvImg2 = vProduct.findViewById(R.id.imgv_product_img2);
        vTvShopName = vProduct.findViewById(R.id.tv_product_name);
        vTvShopName2 = vProduct.findViewById(R.id.tv_product_name2);
        vTvPrice = vProduct.findViewById(R.id.tv_product_price);
        vTvPrice2 = vProduct.findViewById(R.id.tv_product_price2);
        vTvNumber = vProduct.findViewById(R.id.tv_product_number);
        vTvNumber2 = vProduct.findViewById(R.id.tv_product_number2);
        vProduct_layout1 = vProduct.findViewById(R.id.product_layout1);
        vProduct_layout2 = vProduct.findViewById(R.id.product_layout2);
        pricelayout1 = vProduct.findViewById(R.id.price_layout1);
        pricelayout2 = vProduct.findViewById(R.id.price_layout);

        // The introduction panel holds the synopsis text, the certification state and a horizontal
        // image strip.
        vIntroduce = oLayoutInflater.inflate(R.layout.include_merchant_introduce, null);
        scrollRecycView = vIntroduce.findViewById(R.id.scrll_imglistview);

        vTvIntroduceTxt = vIntroduce.findViewById(R.id.tv_introduce_txt);
        vTvIntroduceState = vIntroduce.findViewById(R.id.tv_introduce_state);

        // The "more" link lives inside the products panel, and its OnClik handler reads bean,
        // which only showData sets.
        vTvMerchantMore = vProduct.findViewById(R.id.tv_merchant_more);
        vTvMerchantMore.setOnClickListener(new OnClik());

        LinearLayoutManager manager = new LinearLayoutManager(MerchantAty.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scrollRecycView.setLayoutManager(manager);
        // The adapter starts with no data; showData later fills it with the same shop cover list
        // the banner uses.
        oImgsMaxAdap = new ImgsMaxAdap(MerchantAty.this, null);
        scrollRecycView.setAdapter(oImgsMaxAdap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_merchant;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MerchantPerImpl getPresenter() {
        return new MerchantPerImpl();
    }

    @Override
    protected void requestData() {
        // Selecting the products tab first gives the frame content while the request is pending.
        selectLayout(0);
        // getStringExtra returns null when the "id" extra is missing, and that null is then passed
        // to the presenter.
        presenter.loadMerchData(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and wires the tab clicks, and selectLayout and showData
        // both use those fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_merchant_product, R.id.tv_merchant_introduce})
    public void onViewClicked(View view) {
        // Tab 0 is products and tab 1 is the introduction, as selectLayout reads its flag.
        switch (view.getId()) {
            case R.id.tv_merchant_product:
                selectLayout(0);
                break;
            case R.id.tv_merchant_introduce:
                selectLayout(1);
                break;
        }
    }

    /**
     * 请求数据成功执行这个方法
     * 给控件赋值
     */
    @Override
    public void showData(MerchantBean bea) {
        // Kept in a field because the slot listeners below and OnClik read it at click time, not
        // at this call.
        bean = bea;
        initBanner(bean.getShop_cover());
        vTvShopdetailsShopname.setText(bean.getName());
        vTvMerchantAddress.setText(bean.getAddr_concrete());
        // mch_credibility arrives as a string and is parsed, so for example "4.5" sets a rating of
        // 4.5 on the bar.
        vMrbShopCredibility.setRating(Float.parseFloat(bean.getMch_credibility()));
        //头像
        ImageLoader.loadUrl2Image(glide,
                AppConfig.HEAD_URL + bean.getAvatar(),
                vImgvHead, R.drawable.load2);
        // Only the first two commodities are ever shown. With exactly one, the second slot is
        // hidden. With none, the product panel is hidden.
        if (ListUtils.getSize(bean.getCommodity_list()) == 1) { // 根据图片是不是1张还是2张变换页面
            // Set visible again because an earlier showData call with no commodities may have
            // hidden the panel.
            vProduct.setVisibility(View.VISIBLE);
            String s_txt = "";
            // A null item leaves the cover empty, so only HEAD_URL is requested for that image, and
            // leaves the texts as they are.
            if (bean.getCommodity_list().get(0) != null) {
                s_txt = bean.getCommodity_list().get(0).getCover(); //图片
                vTvShopName.setText(bean.getCommodity_list().get(0).getTitle()); // 字
                vTvPrice.setText(bean.getCommodity_list().get(0).getAmount()); // 价格
                // The sales text is built as 已 + volume + 人购买, so a volume of 12 shows 已12人购买.
                vTvNumber.setText("已" + bean.getCommodity_list().get(0).getVolume() + "人购买"); // 次数...这是第一张的东西
            }
            ImageLoader.loadUrl2Image(glide,
                    AppConfig.HEAD_URL + s_txt,
                    vImgvImg, R.drawable.load2);
            //这些都是隐藏
            vImgvImg2.setVisibility(View.GONE);
            // Hiding the second slot's image, name, count, price and price row leaves only the
            // first item in view.
            vTvShopName2.setVisibility(View.GONE);
            vTvNumber2.setVisibility(View.GONE);
            vTvPrice2.setVisibility(View.GONE);
            pricelayout2.setVisibility(View.GONE);

        } else if (ListUtils.getSize(bean.getCommodity_list()) > 1) {
            vProduct.setVisibility(View.VISIBLE);
            String s_txt = "";
            String s_txt1 = "";
            // A null item leaves its cover empty and its texts as they are.
            if (bean.getCommodity_list().get(0) != null) {
                s_txt = bean.getCommodity_list().get(0).getCover(); //图片
                vTvShopName.setText(bean.getCommodity_list().get(0).getTitle()); // 字
                vTvPrice.setText(bean.getCommodity_list().get(0).getAmount()); // 价格
                vTvNumber.setText("已" + bean.getCommodity_list().get(0).getVolume() + "人购买"); // 次数...这是第一张的东西
            }
            // Index 1 is present here because this branch runs only when the list has more than
            // one item.
            if (bean.getCommodity_list().get(1) != null) {
                s_txt1 = bean.getCommodity_list().get(1).getCover(); //图片
                vTvShopName2.setText(bean.getCommodity_list().get(1).getTitle()); // 字
                vTvPrice2.setText(bean.getCommodity_list().get(1).getAmount()); // 价格
                vTvNumber2.setText("已" + bean.getCommodity_list().get(1).getVolume() + "人购买"); // 次数...这是第二张的东西
            }
            // Logs both full image URLs at error level under the tag "TAG".
            Log.e("TAG", "  SSS1=" + AppConfig.HEAD_URL + s_txt);
            Log.e("TAG", "  SSS2=" + AppConfig.HEAD_URL + s_txt1);

            ImageLoader.loadUrl2Image(glide,//第一张图片
                    AppConfig.HEAD_URL + s_txt,
                    vImgvImg, R.drawable.load2);
            ImageLoader.loadUrl2Image(glide,//第二张图片
                    AppConfig.HEAD_URL + s_txt1,
                    vImgvImg2, R.drawable.load2);

            // Reset to visible because a previous call with a single commodity may have hidden
            // these views.
            vImgvImg2.setVisibility(View.VISIBLE);
            vTvShopName2.setVisibility(View.VISIBLE);
            vTvNumber2.setVisibility(View.VISIBLE);
            vTvPrice2.setVisibility(View.VISIBLE);
            pricelayout2.setVisibility(View.VISIBLE);

        } else {
            vProduct.setVisibility(View.GONE);
        }
        // The introduction panel is filled even while the products panel is the one in the frame.
        // A cert of exactly "0" puts the gray icon left of the state text, and any other value
        // puts the certified icon there.
        vTvIntroduceTxt.setText(bean.getSynopsis()); // 内容的范例
        //下面还是判断认证不认证,
        vTvIntroduceState.setCompoundDrawables(bean.getCert().equals("0") ? norzDreawable : rzDreawable, null, null, null);
        vTvIntroduceState.setText(bean.getCert_name());

        // The horizontal strip in the introduction panel shows the same cover URLs as the banner.
        oImgsMaxAdap.replaceData(bean.getShop_cover());
        // The listeners are replaced on every showData call and read the bean field when clicked,
        // so they open items from the most recently loaded merchant.
        vProduct_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null item has no goods to open.
                if (bean.getCommodity_list().get(0) == null) return;
                Bundle b = new Bundle();
                // The goods detail screen receives the commodity id under the "id" key.
                b.putString("id", bean.getCommodity_list().get(0).getCommodity_id());
                startActivity(ShopDetailsAty.class, b);
            }
        });
        vProduct_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same null guard as the first slot: a null item opens nothing.
                if (bean.getCommodity_list().get(1) == null) return;
                Bundle b = new Bundle();
                b.putString("id", bean.getCommodity_list().get(1).getCommodity_id());
                startActivity(ShopDetailsAty.class, b);
            }
        });
    }

    /**
     * 点击效果，是0切换商品布局还是介绍布局
     */
    private void selectLayout(int flag) {
        // Flag 0 highlights the products tab and any other value highlights the introduction tab.
        // For example, selectLayout(1) gives the products tab a white background and black text,
        // gives the introduction tab a 0xffeeb301 background and white text, and puts vIntroduce
        // in the frame.
        vTvMerchantProduct.setBackgroundColor(flag == 0 ? 0xffeeb301 : Color.WHITE);
        vTvMerchantIntroduce.setBackgroundColor(flag == 0 ? Color.WHITE : 0xffeeb301);

        vTvMerchantIntroduce.setTextColor(flag == 0 ? Color.BLACK : Color.WHITE);
        vTvMerchantProduct.setTextColor(flag == 0 ? Color.WHITE : Color.BLACK);

        // A view can have only one parent, so the frame is emptied first; adding a panel that is
        // still attached would throw IllegalStateException.
        vFrameAmerchantLayout.removeAllViews();
        vFrameAmerchantLayout.addView(flag == 0 ? vProduct : vIntroduce);
    }

    /**
     * 轮播图片
     */
    private void initBanner(List<String> listBanner) {
        // The creator makes a fresh holder for each banner page, and listBanner supplies one cover
        // string per page, which the holder loads relative to HEAD_URL.
        vCBannerMerchantBanner.setPages(new CBViewHolderCreator() {

            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, listBanner)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        // Starts automatic page turning with an interval of 5000, and runs again on every showData
        // call.
        vCBannerMerchantBanner.startTurning(5000);
    }

    /**
     * createView builds and keeps the page's ImageView, and UpdateUI then loads that page's URL
     * into it, so createView must run before UpdateUI on each holder.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Loads with the activity as context and load7 as the placeholder, unlike the
            // glide-based loads above.
            ImageLoader.loadUrl2Image(MerchantAty.this, AppConfig.HEAD_URL + data, imageView, R.drawable.load7);
        }
    }

    /**
     * This listener is attached only to the "more" link, so that is the only id it handles.
     */
    public class OnClik implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) { // 选择东西的点击状态
                case R.id.tv_merchant_more:
                    Bundle b = new Bundle();
                    // The goods list screen receives the merchant's mchid as "m_id" and its name
                    // as "title".
                    b.putString("m_id", bean.getMchid());
                    b.putString("title", bean.getName());
                    startActivity(ShopingSelectAty.class, b);
                    break;
            }

        }
    }
}
