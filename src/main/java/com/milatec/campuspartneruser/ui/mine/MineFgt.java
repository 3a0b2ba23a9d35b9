package com.milatec.campuspartneruser.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.NoRed;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.campuspartneruser.ui.mine.comment.MyCommentAty;
import com.milatec.campuspartneruser.ui.mine.favorable.FavorableAty;
import com.milatec.campuspartneruser.ui.mine.message.MessageAty;
import com.milatec.campuspartneruser.ui.mine.mycollect.MyCollectAty;
import com.milatec.campuspartneruser.ui.mine.setting.SettingsAty;
import com.milatec.campuspartneruser.ui.mine.userinfo.UserInfoAty;
import com.milatec.campuspartneruser.ui.order.AftersaleAty;
import com.milatec.campuspartneruser.ui.order.MyOrderAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Personal-center tab. It shows the user's name and avatar, the unread message dot and the order
 * badges. When nobody is logged in, every entry except settings opens login instead.
 */
public class MineFgt extends BaseFgt {

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {

        // Set when the fragment is created, so the first logged-in onResume fetches user info from
        // the server instead of drawing the cached application user.
        AppConfig.MING_PAGE_ISREFRESH = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("tag","onResume MineFgt");
        // Logged out: hide the dot and all four badges and let updataUi draw the login prompt. No
        // request is sent.
        if (!LoginStatus.isLogin()) {
            vViewMessage.setVisibility(View.GONE);
            vTvBadgeWaitpay.setVisibility(View.GONE);
            vTvBadgeWaitcomplete.setVisibility(View.GONE);
            vTvBadgeWaitcomment.setVisibility(View.GONE);
            vTvBadgeReturn.setVisibility(View.GONE);
            updataUi();
        } else {
            // The flag is cleared as soon as the request is sent, not in its callback. Later
            // resumes reuse the cached user through updataUi until something sets the flag back to
            // true.
            if (AppConfig.MING_PAGE_ISREFRESH) {
                if (!LoginStatus.isLogin()) {
                    vViewMessage.setVisibility(View.GONE);
                    vTvBadgeWaitpay.setVisibility(View.GONE);
                    vTvBadgeWaitcomplete.setVisibility(View.GONE);
                    vTvBadgeWaitcomment.setVisibility(View.GONE);
                    vTvBadgeReturn.setVisibility(View.GONE);
                    return;
                }
                showProgress();
                networkGetUerInfo();
                AppConfig.MING_PAGE_ISREFRESH=false;
            } else {
                updataUi();
            }
            // Unread counts and badges are fetched on every logged-in resume, whether or not user
            // info was refreshed.
            getMessage();
        }
    }
    /**
     * 获取未读信息的条数
     */
    private void getMessage() {
        // The request is keyed by the stored user id, so it runs only while logged in.
        if (LoginStatus.isLogin()) {
            HttpParams params = new HttpParams();
            params.put("user_id", GetUser.getUserId());
            new ApiTool<>()
                    .postApi("Newsletter/messageUnread", params,
                            new ApiListener<MilaTecResponse<NoRed>>() {
                                @Override
                                public void onComplete(MilaTecResponse<NoRed> beanMilaTecResponse, Call call, Response response) {
                                    // The dot total is unread_count plus unread_query, with null
                                    // read as "0". For example "3" and null give 3. Both must be
                                    // integer strings; an empty or non-numeric value makes
                                    // parseInt throw.
                                    int no = Integer.parseInt(beanMilaTecResponse.getData().getUnread_count() == null ? "0" : beanMilaTecResponse.getData().getUnread_count()) + Integer.parseInt(beanMilaTecResponse.getData().getUnread_query() == null ? "0" : beanMilaTecResponse.getData().getUnread_query());
                                    Log.e("TAG", "  no=" + no + " getUnread_count=" + beanMilaTecResponse.getData().getUnread_count() + " getUnread_query=" + beanMilaTecResponse.getData().getUnread_query());
                                    vViewMessage.setVisibility(no > 0 ? View.VISIBLE : View.GONE); //设置小红点
                                    // MainAty receives the raw total, including zero.
                                    MainAty.setIsShowMessage(no);
                                    //  待付款
                                    vTvBadgeWaitpay.setText(badgeText(beanMilaTecResponse.getData().getUnpaid()));
                                    // A badge shows only for a count of 1 or more. badgeText turns
                                    // null, empty, zero and negative counts into "", which blanks
                                    // the text and hides the badge.
                                    vTvBadgeWaitpay.setVisibility(StringUtils.isEmpty(badgeText(beanMilaTecResponse.getData().getUnpaid())) ? View.GONE : View.VISIBLE);
                                    // 待收货
                                    vTvBadgeWaitcomplete.setText(badgeText(beanMilaTecResponse.getData().getDelivering()));
                                    vTvBadgeWaitcomplete.setVisibility(StringUtils.isEmpty(badgeText(beanMilaTecResponse.getData().getDelivering())) ? View.GONE : View.VISIBLE);
                                    // 待评价
                                    vTvBadgeWaitcomment.setText(badgeText(beanMilaTecResponse.getData().getDelivered()));
                                    vTvBadgeWaitcomment.setVisibility(StringUtils.isEmpty(badgeText(beanMilaTecResponse.getData().getDelivered())) ? View.GONE : View.VISIBLE);
                                    // 售后中
                                    vTvBadgeReturn.setText(badgeText(beanMilaTecResponse.getData().getService()));
                                    vTvBadgeReturn.setVisibility(StringUtils.isEmpty(badgeText(beanMilaTecResponse.getData().getService())) ? View.GONE : View.VISIBLE);

                                }
                            });
        }
    }

    /**
     * Turns a count string into badge text: "" for null, empty or any value below 1, otherwise the
     * string unchanged. For example "0" gives "", "-2" gives "", "5" gives "5". A non-numeric
     * string throws NumberFormatException.
     */
    private String badgeText(String str) {

        return (StringUtils.isEmpty(str)||Integer.parseInt(str)<1) ? "" : str;
    }

    /**
     * Draws the header from the user cached in the application. The arrow drawable is set only
     * when logged in and cleared otherwise, so the login prompt has no arrow.
     */
    private void updataUi() {
        if (LoginStatus.isLogin()) {
            User user = (User) application.getUserInfo();
            tvName.setText(user.getName());
            tvName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.btn_mine_next,0);
            String head=user.getAvatar();
            Log.e("TAG"," 头像="+AppConfig.HEAD_URL+head);
            // The avatar value is appended to AppConfig.HEAD_URL to form the image address. load2
            // is passed along with the address to the circular image load.
            ImageLoader.loadUrl2CircleImage(glide,AppConfig.HEAD_URL+head, imgvHead,R.drawable.load2);

        } else {
            tvName.setText("登录 | 注册");
            tvName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            imgvHead.setImageResource(R.mipmap.ic_launcher);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_mine;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; this fragment calls the API directly.
        return null;
    }

    @Override
    protected int getTitlebarResId() {
        return R.id.mine_titlebar;
    }


    @BindView(R.id.vView_message)
    View vViewMessage;// 红点

    @BindView(R.id.mine_head)
    ImageView imgvHead; // 头像

    @BindView(R.id.mine_name)
    TextView tvName; // 名称

    @BindView(R.id.mine_order)
    TextView mineOrder;

    @BindView(R.id.mine_order_waitpay)
    DrawableTopCenterTextView vOrderWaitpay;
    @BindView(R.id.mine_order_waitcomplete)
    DrawableTopCenterTextView vOrderWaitcomplete;//订单为待收货
    @BindView(R.id.mine_order_waitcomment)
    DrawableTopCenterTextView vOrderWaitcomment; // 待评价
    @BindView(R.id.mine_order_return)
    DrawableTopCenterTextView vOrderReturn;// 退货以及售后

    @BindView(R.id.mine_myDiscountCoupon)
    DrawableTopCenterTextView vMyDiscountCoupon;
    @BindView(R.id.mine_myrelease)
    DrawableTopCenterTextView vMyrelease;// 我的发布
    @BindView(R.id.mine_myaddress)
    DrawableTopCenterTextView vMyaddress;
    @BindView(R.id.mine_myCollect)
    DrawableTopCenterTextView vMyCollect; // 我的收藏
    @BindView(R.id.mine_myComment)
    DrawableTopCenterTextView vMyComment;// 我的评价

    @BindView(R.id.mine_order_complete)
    DrawableTopCenterTextView vOrderComplete;//已完成

    @BindView(R.id.tv_badge_waitpay)
    TextView vTvBadgeWaitpay; // 未读待支付
    @BindView(R.id.tv_badge_waitcomplete)
    TextView vTvBadgeWaitcomplete; // 未读待收货
    @BindView(R.id.tv_badge_waitcomment)
    TextView vTvBadgeWaitcomment;// 未读待评价
    @BindView(R.id.tv_badge_return)
    TextView vTvBadgeReturn;// 未读售后中的信息
    @BindView(R.id.mine_myChuHangRen)
    DrawableTopCenterTextView vMyChuHangRen;// 我的出行人


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView, because the root view that ButterKnife searches comes
        // from the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    // 获取用户信息
    public void networkGetUerInfo() {
        // Fetches User/getStat for the stored user id, stores it as the application user, then
        // redraws the header.
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        new ApiTool<>()
                .postApi("User/getStat", params,
                        new ApiListener<MilaTecResponse<User>>() {
                            @Override
                            public void onComplete(MilaTecResponse<User> BeanMilaTecResponse, Call call, Response response) {
                                Log.e("tag", "用户信息=" + BeanMilaTecResponse.getData().toString());
                                showProgress();
                                // Stored before the redraw, because updataUi reads
                                // application.getUserInfo().
                                application.setUserInfo(BeanMilaTecResponse.getData());
                                // The redraw and progress removal run 500 ms later on a Handler
                                // for the callback's thread. The progress shown here stays up for
                                // that time. The redraw is skipped once the views are unbound.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) updataUi();
                                        removeProgress();

                                    }
                                }, 500);
                            }
                        });
    }


    @OnClick({R.id.title_right,R.id.title_left, R.id.mine_user, R.id.mine_order, R.id.mine_order_waitpay,
            R.id.mine_order_waitcomplete, R.id.mine_order_waitcomment,
            R.id.mine_order_complete, R.id.mine_order_return, R.id.mine_myaddress,
            R.id.mine_myrelease, R.id.mine_myDiscountCoupon, R.id.mine_myChuHangRen, R.id.mine_myCollect, R.id.mine_myComment})
    public void onViewClicked(View view) {
        // When logged in, the order entries open MyOrderAty with a string "type": "0" all, "1"
        // awaiting payment, "2" awaiting receipt, "3" awaiting review, "4" completed.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.title_right:
                startActivity(SettingsAty.class, null);
                break;
            case R.id.title_left:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(MessageAty.class, null); // 跳转到消息中心
                }
                break;
            case R.id.mine_user:
                // 跳转到详情界面,需要登录
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null);
                } else {
                    startActivity(UserInfoAty.class, null);
                }
                break;
            case R.id.mine_order:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle = new Bundle();
                    bundle.putString("type","0");
                    startActivity(MyOrderAty.class, bundle);  // 全部订单
                }

                break;
            case R.id.mine_order_waitpay:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle = new Bundle();
                    bundle.putString("type","1");
                    startActivity(MyOrderAty.class, bundle); // 待付款订单
                }
                break;
            case R.id.mine_order_waitcomplete:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle = new Bundle();
                    bundle.putString("type","2");
                    startActivity(MyOrderAty.class, bundle); // 待收货订单
                }
                break;
            case R.id.mine_order_waitcomment:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle = new Bundle();
                    bundle.putString("type","3");
                    startActivity(MyOrderAty.class, bundle); // 待评价
                }

                break;
            case R.id.mine_order_complete:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle = new Bundle();
                    bundle.putString("type","4");
                    startActivity(MyOrderAty.class, bundle); // 已完成订单
                }
                break;
            case R.id.mine_order_return:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(AftersaleAty.class, null); // 售后中
                }

                break;
            case R.id.mine_myaddress:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    bundle =new Bundle();
                    // MyAddressAty treats only "1" as picker mode, so "af" opens a plain list
                    // where tapping a row returns nothing.
                    bundle.putString("type","af");
                    startActivity(MyAddressAty.class, bundle); // 我的收货地址
                }
                break;
            case R.id.mine_myrelease:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(MyReleaseAty.class, null); // 我的发布
                }
                break;
            case R.id.mine_myDiscountCoupon:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(FavorableAty.class, null); // 优惠活动
                }
                break;
            case R.id.mine_myChuHangRen:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(MyPersonAty.class, null); // 出行人
                }
                break;
            case R.id.mine_myCollect:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(MyCollectAty.class, null); // 收藏
                }
                break;
            case R.id.mine_myComment:
                if (!LoginStatus.isLogin()) {
                    startActivity(LoginAty.class, null); // 跳转到登录
                } else {
                    startActivity(MyCommentAty.class, null); // 评价
                }
                break;
        }
    }


}
