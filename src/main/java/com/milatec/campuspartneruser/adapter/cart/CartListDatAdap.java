/*
 * Shows cart line items in a RecyclerView, one row per entry of the list passed in. Each row's
 * select icon and its plus and minus controls share one click listener from the caller.
 * onBindViewHolder puts the cart id, and for the select icon also the merchant id, into view tags,
 * so that listener can tell which entry and which control was clicked. The global edit flag in
 * AppConfig decides at each bind whether a row shows its count text or its edit controls, so rows
 * change only when they are rebound.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CartListDatAdap extends RecyclerView.Adapter<CartListDatAdap.ViewHolder> {
    private Context                        context;
    private List<CartBean.ListBeanX.ListBean> listDatas;
    private LayoutInflater                 inflater;
    private View.OnClickListener           listener;
    /**
     * Merchant id that is tagged onto every row's select icon. Rows bound before setMch_id keep
     * the old tag until they are rebound.
     */
    private String                         mch_id;

    /**
     * The list is kept by reference, so the caller can change it in place and then notify the
     * adapter.
     */
    public CartListDatAdap(Context context, List<CartBean.ListBeanX.ListBean> listDatas, View.OnClickListener listener) {
        this.context = context;
        this.listDatas = listDatas;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CartListDatAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartListDatAdap.ViewHolder(inflater.inflate(R.layout.listitem_cart_shoping, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only one of the count text and the edit layout is visible. With CART_IS_EDIT true the
        // count is GONE and the edit layout VISIBLE; otherwise it is the reverse.
        holder.vTvNumber.setVisibility(AppConfig.CART_IS_EDIT ? View.GONE : View.VISIBLE);
        holder.vLinearEditLayout.setVisibility(AppConfig.CART_IS_EDIT ? View.VISIBLE : View.GONE);
        holder.vTvName.setText(listDatas.get(position).getTitle());
        holder.vTvNumber.setText("×" + listDatas.get(position).getNum());

        holder.tvShopNumber.setText(listDatas.get(position).getNum());
        holder.vTvPrice.setText("￥" + listDatas.get(position).getSpecify_amount());
        // A checked value of exactly "1" picks the first drawable, and any other value picks the
        // second. A null checked value throws here.
        holder.vImgvSelect.setImageResource(listDatas.get(position).getChecked().equals("1") ? R.drawable.icon_productdetails_choice01 : R.drawable.icon_productdetails_choice01_solidss);
        // The tags use separate ids: data1 and data2 on the select icon, data4 on add and data5 on
        // sub. The shared listener must read the id that matches the clicked view.
        holder.vImgvSelect.setTag(R.id.data1, mch_id);
        holder.vImgvSelect.setTag(R.id.data2, listDatas.get(position).getCart_id());
        holder.vTvAdd.setTag(R.id.data4, listDatas.get(position).getCart_id());
        holder.vTvSub.setTag(R.id.data5, listDatas.get(position).getCart_id());
        ImageLoader.loadUrl2Image(context, AppConfig.HEAD_URL + listDatas.get(position).getCover(), holder.vImgvHead, R.drawable.load2);

    }

    @Override
    public int getItemCount() {
        if (listDatas != null) {
            Log.e("TAG", "getItemCount=" + listDatas);
            return listDatas.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView vTvName;
        @BindView(R.id.tv_shop_price)
        TextView vTvPrice;
        @BindView(R.id.tv_shoping_number)
        TextView vTvNumber;

        @BindView(R.id.tv_shop_number)
        TextView tvShopNumber;
        @BindView(R.id.imgv_shop_select)
        ImageView vImgvSelect;
        @BindView(R.id.tv_shop_add)
        TextView vTvAdd;
        @BindView(R.id.tv_shop_sub)
        TextView vTvSub;
        @BindView(R.id.imgv_imgs_img)
        ImageView vImgvHead;
        /**
         * This field is looked up by hand in the constructor rather than through an annotation, so
         * the binding class neither sets nor clears it.
         */
        private LinearLayout                               vLinearEditLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the listener lines below, because it fills the fields they
            // use.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);


            vLinearEditLayout = itemView.findViewById(R.id.linear_shoping_editlayout);

            vImgvSelect.setOnClickListener(listener);
            vTvAdd.setOnClickListener(listener);
            vTvSub.setOnClickListener(listener);


        }
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }
}
