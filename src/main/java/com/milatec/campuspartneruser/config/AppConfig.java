/*
 * Holds app-wide settings in two forms. A lazily created singleton answers the frame's IAppConfig
 * queries with fixed values. Mutable static flags are set and read across screens to decide when
 * the home page, the five order tabs or the cart should refresh or change mode.
 * setOrderIsrefreshfalsh clears all five order-tab flags in one call.
 */
package com.milatec.campuspartneruser.config;

import com.milatec.frame.config.IAppConfig;

public class AppConfig implements IAppConfig {

    public static final String IS_FIRST = "isFirst5";// 第一次加载

    private static volatile AppConfig instance = null;// 单例

    public static boolean MING_PAGE_ISREFRESH = false;//首页活动

    public static boolean ORDER_ISREFRESH1 = false;//全部
    public static boolean ORDER_ISREFRESH2 = false;//待付款
    public static boolean ORDER_ISREFRESH3 = false;//待发货
    public static boolean ORDER_ISREFRESH4 = false;//待收货
    public static boolean ORDER_ISREFRESH5 = false;//完成
    public static boolean RUSH_TO_PURCHASE = false;//立即购买

    public static boolean CART_IS_EDIT = false;//购物车是否为编辑模式
    public static final boolean CART_IS_HAVE_STATUS = true;//是否有门店对应的组选中状态
    public static final boolean CART_IS_HAVE_DELETE_NUM = true;//是否有门店对应的删除数量

    public static String HEAD_URL = "http://api.shop-service.example/index.php/Appdata/img/";
    public static String IMAG_UPDATA = "http://api.shop-service.example/index.php/Appdata/uploadImg";

    public static String TAG = "tagaf";

    public static boolean IS_ADD_CART = false;//是否刚加入购物车

    private AppConfig() {
    }

    /**
     * 获取单实例
     */
    public static AppConfig getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one. The volatile
        // field makes the new instance visible to other threads.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    return instance = new AppConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public String getProgectFolder() {
        return "campuspartneruser";
    }

    @Override
    public int getNavigationLoadingImage() {
        return 0;
    }


    @Override
    public boolean isUseSnackBar() {
        return true;
    }

    @Override
    public boolean isShowTitleCenter() {
        return true;
    }

    /**
     * Unlike the static flags above, this flag belongs to the instance, so it is shared only when
     * reached through getInstance().
     */
    public boolean INDEX_IS_REFRESH = false;// 首页是否刷新过

    /**
     * 设置刷新订单状态
     */
    public static void setOrderIsrefreshfalsh() {
        AppConfig.ORDER_ISREFRESH1 = false;
        AppConfig.ORDER_ISREFRESH2 = false;
        AppConfig.ORDER_ISREFRESH3 = false;
        AppConfig.ORDER_ISREFRESH4 = false;
        AppConfig.ORDER_ISREFRESH5 = false;
    }

}
