package com.milatec.campuspartneruser.ui.mine.favorable;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.FavorableBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 优惠券
 */
public class FavorableAty extends BaseAty {
    @BindView(R.id.swipe_favorable_listData)
    SwipeToLoadRecyclerView vSwipeFavorableListData;
    @BindView(R.id.empty)
    DrawableTopCenterTextView empty;

    private FavorableAdap oFavorableAdap;
    private List<FavorableBean.ListBean> dListItem=new ArrayList<>();
    private String dType ="";

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的优惠券");
        dType = getIntent().getStringExtra("type");
        if(dType==null){
            dType = "";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_favorable;
    }

    @Override
    protected void initialized() {
        vSwipeFavorableListData.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        dListItem.clear();
        oFavorableAdap = new FavorableAdap(this,dListItem);
        vSwipeFavorableListData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if(dType.equals("select")){
                    if(Float.parseFloat(dListItem.get(i).getAmount()) > Float.parseFloat(getIntent().getStringExtra("price"))){
                        showToast("条件不满足");
                    }else {
                        getIntent().putExtra("data", dListItem.get(i));
                        setResult(RESULT_OK,getIntent());
                        finish();
                    }
                }
            }
        });
        vSwipeFavorableListData.setAdapter(oFavorableAdap);


    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        showProgress();
        networkGetListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void networkGetListData(){
        if(dType.equals("select")){
            Log.e("TAG"," price="+getIntent().getStringExtra("price"));
            HttpParams params=new HttpParams();
            params.put("user_id", GetUser.getUserId());
            params.put("amount",getIntent().getStringExtra("price"));

            new ApiTool<MilaTecResponse<FavorableBean>>().postApi("Trade/couponList", params, new ApiListener<MilaTecResponse<FavorableBean>>() {
                @Override
                public void onComplete(MilaTecResponse<FavorableBean> favorableBeanMilaTecResponse, Call call, Response response) {
                    dListItem.clear();
                    dListItem.addAll(favorableBeanMilaTecResponse.getData().getList());
                    oFavorableAdap.notifyDataSetChanged();
                    empty.setVisibility(ListUtils.isEmpty(dListItem)?View.VISIBLE:View.GONE);
                    empty.setText("没有可用优惠券");
                }
            });
        }else {
            HttpParams params = new HttpParams();
            params.put("user_id", GetUser.getUserId());
            new ApiTool<MilaTecResponse<FavorableBean>>().postApi("User/coupon", params, new ApiListener<MilaTecResponse<FavorableBean>>() {
                @Override
                public void onComplete(MilaTecResponse<FavorableBean> favorableBeanMilaTecResponse, Call call, Response response) {
                    dListItem.clear();
                    dListItem.addAll(favorableBeanMilaTecResponse.getData().getList());
                    oFavorableAdap.notifyDataSetChanged();
                    empty.setVisibility(ListUtils.isEmpty(dListItem) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
