/*
 * Builds a product-detail screen from fixed local data: an auto-rotating image banner, a
 * selectable tag cloud and a comment list. The base activity supplies the layout through
 * getLayoutResId, and ButterKnife fills the view fields in onCreate. requestData then fills the
 * banner, the tags and the list, and each step needs its view already bound. Banner pages come
 * from listBanner, which the instance initializer fills before any lifecycle call, and
 * LocalImageHolderView draws each page from its "abs_url" entry. Tag entries are built from the
 * strings array into list, and both the tag adapter and the click listener read that list by
 * position.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;
import cn.elbelor.android.common.view.flowlayout.FlowLayout;
import cn.elbelor.android.common.view.flowlayout.TagAdapter;
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.util.LogUtil;

public class FeatureDetailsAty extends BaseAty {

    @BindView(R.id.tv_shopdetails_sendtime)
    TextView             vTvSendTime;
    @BindView(R.id.cBanner_shopdetails_banner)
    ConvenientBanner     cBannerShopdetailsBanner;
    @BindView(R.id.tv_shopdetails_name)
    TextView             vTvShopdetailsName;
    @BindView(R.id.tv_shopdetails_getnumber)
    TextView             vTvShopdetailsGetnumber;
    @BindView(R.id.taglayout_shopdetails_standard)
    TagFlowLayout        vTaglayoutShopdetailsStandard;
    @BindView(R.id.tv_shopdetails_nmbjian)
    TextView             vTvShopdetailsNmbjian;
    @BindView(R.id.tv_shopdetails_number)
    TextView             vTvShopdetailsNumber;
    @BindView(R.id.tv_shopdetails_nmbjia)
    TextView             vTvShopdetailsNmbjia;
    @BindView(R.id.tv_shopdetails_shopname)
    TextView             vTvShopdetailsShopname;
    @BindView(R.id.tv_shopdetails_jumpshop)
    TextView             vTvShopdetailsJumpshop;
    @BindView(R.id.tv_shopdetails_commentNumber)
    TextView             vTvShopdetailsCommentNumber;
    @BindView(R.id.tv_shopdetails_commentListData)
    ScrollRecycView      vTvShopdetailsCommentListData;
    /**
     * Backing entries for the comment list; initCommentList resets it to two blank placeholders.
     */
    private List<Object> dCommentList = new ArrayList<>();

    private TagAdapter<Map<String, String>> adapter;
    /**
     * Source labels for the tag cloud; initTag wraps each label in a map under the key "tag", so
     * these 18 labels give 18 tags.
     */
    private final String[] strings = {
            "Android", "PHP", "Html", "Android", "Acme",
            "Nova", "Android", "iOS", "PHP", "Html", "Acme", "Nova", "iOS",
            "PHP", "Html", "Acme", "iOS", "Nova"
    };
    /**
     * Tag maps shared by the adapter and the click listener, so a clicked position indexes the
     * same entry that was drawn.
     */
    private List<Map<String, String>> list          = new ArrayList<>();
    private List<Map<String, String>> listBanner    = new ArrayList<>();
    private ShopDetailAdap            oShopDeatail;

    {
        // Runs when the object is constructed, so listBanner already holds three pages, all with
        // the same image URL, when requestData hands it to initBanner.
        for (int i = 0; i < 3; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("abs_url", "http://images.example/Uploads/Advert/2016-06-29/57736465c8c9e.jpg");
            listBanner.add(map);
        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_featuredetails;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        initBanner(listBanner);
        initTag();
        initCommentList();
    }

    private void initCommentList() {
        // Clearing first keeps repeated calls at exactly two placeholder entries instead of
        // letting the list grow.
        dCommentList.clear();
        dCommentList.add(" ");
        dCommentList.add(" ");
        // A RecyclerView needs a layout manager before it can lay out items; this one stacks rows
        // vertically.
        vTvShopdetailsCommentListData.setLayoutManager(new LinearLayoutManager(this));
        vTvShopdetailsCommentListData.setAdapter(oShopDeatail);
    }

    private void initBanner(List<Map<String, String>> list) {
        // The creator is asked for a new holder for each page, so each page gets its own
        // ImageView, and list supplies the map passed to that holder's UpdateUI.
        cBannerShopdetailsBanner.setPages(new CBViewHolderCreator() {
                                              @Override
                                              public LocalImageHolderView createHolder() {
                                                  return new LocalImageHolderView();
                                              }
                                          }, list)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        // Auto-advances the banner every 5000 ms, which is five seconds per page.
        cBannerShopdetailsBanner.startTurning(5000);

    }

    private void initTag() {
        // list is not cleared here, so every call appends another full set of 18 tag maps after
        // any entries already present.
        for (int i = 0; i < strings.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("tag", strings[i]);
            list.add(map);
        }
        // Allows at most three tags to be selected at the same time.
        vTaglayoutShopdetailsStandard.setMaxSelectCount(3);
        adapter = new TagAdapter<Map<String, String>>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Map<String, String> s) {
                // Inflating with attachToRoot false returns the row view itself so the flow layout
                // can add it. The root of listitem_tagflow must be a TextView, or the cast throws.
                TextView tv = (TextView) LayoutInflater.from(FeatureDetailsAty.this).inflate(R.layout.listitem_tagflow, vTaglayoutShopdetailsStandard, false);
                tv.setText(s.get("tag"));
                return tv;
            }
        };
        vTaglayoutShopdetailsStandard.setAdapter(adapter);
        // Preselects positions 3 and 5, which are the fourth and sixth labels in strings.
        adapter.setSelectedList(3, 5);

        vTaglayoutShopdetailsStandard.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Shows the label of the tapped tag by looking up the same position in list.
                showToast(list.get(position).get("tag"));
                return false;
            }
        });

        vTaglayoutShopdetailsStandard.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Logs the whole set of selected positions, for example [3, 5] while the preset
                // selection is unchanged.
                LogUtil.e("选择了：" + selectPosSet.toString());
            }
        });
    }

    /**
     * Draws one banner page. createView builds the ImageView once per holder, and UpdateUI later
     * loads that page's "abs_url" into it, so UpdateUI must run after createView on the same
     * holder.
     */
    private class LocalImageHolderView implements Holder<Map<String, String>> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Map<String, String> data) {
            ImageLoader.loadUrl2Image(FeatureDetailsAty.this, data.get("abs_url"), imageView, R.drawable.load7);
        }
    }
}
