/*
 * Maps one order's details as returned by the server: addresses, amount, shipping, status codes
 * and names, service status, and a list of ordered commodities. Every scalar is kept as a String,
 * so callers parse amounts or compare codes as text. The first group of fields has getters and
 * setters. The second group, used for order details and travel orders, has only getters. Private
 * fields with no setter can only be filled by reflection, such as field-by-name JSON mapping. Each
 * nested CommodityListBean starts with a seeded image entry and extra String fields that default
 * to the empty string.
 */
package com.milatec.campuspartneruser.bean.order;

import com.milatec.campuspartneruser.bean.gm.ImgsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoBean {
    /**
     * "addr_name":	"申诉地址",
     * "addr_mobile":	"手机",
     * "amount":	"金额",
     * "campus_id":	"校区id",
     * "create_time": "创建时间",
     * "mch_name":	"商铺名",
     * "mchid":	"商铺id",
     * "remarks":	"留言",
     * "shipping":	"运费",
     * "status":	"状态",
     * "status_name": "状态名",
     * "trade_no":	"单号",
     * "service_status": "评价状态", 1代表未评价 2代表部分已评价 3代表全部评价
     * "userid":	"用户id"
     * "addr_ress":	"手机地址",
     */
    private String addr_mobile;
    private String addr_name;
    private String addr_ress;
    private String amount;
    private String campus_id;
    private String create_time;
    private String mch_name;
    private String mchid;
    private String remarks;
    private String shipping;
    private String status;
    private String status_name;
    private String trade_no;
    private String service_status;
    private String userid;
    /**
     * Null until set or parsed, so callers must check it before iterating.
     */
    private List<CommodityListBean> commodity_list;

    public String getAddr_mobile() {
        return addr_mobile;
    }

    public void setAddr_mobile(String addr_mobile) {
        this.addr_mobile = addr_mobile;
    }

    public String getAddr_name() {
        return addr_name;
    }

    public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
    }

    public String getAddr_ress() {
        return addr_ress;
    }

    public void setAddr_ress(String addr_ress) {
        this.addr_ress = addr_ress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMch_name() {
        return mch_name;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public String getMchid() {
        return mchid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    public void setCommodity_list(List<CommodityListBean> commodity_list) {
        this.commodity_list = commodity_list;
    }

    // Read by OrderInfoAty (Trade/details).
    private String campus_name;
    /** "2" = travel order, with travel and use_time. */
    private String type;
    /**
     * Null unless the source supplies it; with type "2" it holds one TravelBean per traveller.
     */
    private List<TravelBean> travel;
    /**
     * Kept as the raw String, with no date parsing here.
     */
    private String use_time;
    private String service_status_name;
    private String service_reasons;
    /**
     * Getter-only like the rest of this group, filled only by reflection.
     */
    private String service_refuse;

    public String getCampus_name() {
        return campus_name;
    }

    public String getType() {
        return type;
    }

    public List<TravelBean> getTravel() {
        return travel;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getService_status_name() {
        return service_status_name;
    }

    public String getService_reasons() {
        return service_reasons;
    }

    public String getService_refuse() {
        return service_refuse;
    }

    /**
     * Static, so it can be built without an OrderInfoBean instance. It describes one traveller
     * with id, user id, name, mobile and ID card number, all exposed only through getters.
     */
    public static class TravelBean {
        private String travel_id;
        private String userid;
        private String name;
        private String mobile;
        private String id_card;

        public String getTravel_id() {
            return travel_id;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId_card() {
            return id_card;
        }
    }


    /**
     * One ordered commodity line. Spec, cart, quantity, cover, checked flag and spec amount are
     * Strings that start null. commodity_id, valuate, credibility and picture start as empty
     * strings, so reading them before they are set gives "" instead of null. imgList starts with
     * one seeded ImgsBean of type 1 and urlType 0. intPos holds a position index that starts at 0.
     */
    public static class CommodityListBean {
        /**
         *  "specify_id": "0",		商品规԰
         "specify_name": "",		商品规格
         "cart_id": "3243",		购物车id
         "title": "iphone7",		商品名称
         "num": "1",		商品数量
         "cover": "img/test/iphone7.jpg",		封面图
         "checked": "1",		是否选中，0=未选中，1=选中
         "specify_amount": "19.00"		规格金额
         */
        private String specify_id;
        private String specify_name;
        private String cart_id;
        /**
         * A String, not a number, so arithmetic needs an explicit parse; the same holds for
         * specify_amount.
         */
        private String num;
        private String cover;
        private String checked;
        private String specify_amount;
        private String title;
        private int intPos;
        /**
         * The empty-string default keeps string operations on this field from hitting null until a
         * setter or the parser assigns null.
         */
        private String commodity_id="";
        private String valuate="";
        private String credibility="";
        private String picture="";
        /**
         * Always non-empty after construction, because the constructor adds the seeded entry
         * before anything else can touch the list.
         */
        private List<ImgsBean> imgList=new ArrayList<>();
        public CommodityListBean(){
            // 默认放入一张占位图片
            imgList.add(new ImgsBean(1,"2130837855",0));
        }

        public String getValuate() {
            return valuate;
        }

        public void setValuate(String valuate) {
            this.valuate = valuate;
        }

        public String getCredibility() {
            return credibility;
        }

        public void setCredibility(String credibility) {
            this.credibility = credibility;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public List<ImgsBean> getImgList() {
            return imgList;
        }

        /**
         * Swaps the backing list, so the seeded entry goes away, and later inserts land in the
         * list passed here.
         */
        public void setImgList(List<ImgsBean> pImgList) {
            imgList = pImgList;
        }

        /**
         * Inserts at pPos and shifts later entries right, using List.add(index, element). For
         * example, with only the seeded entry present, setImgList(0, img) makes img index 0 and
         * moves the seed to index 1. pPos above the current size throws IndexOutOfBoundsException.
         */
        public void setImgList(int pPos, ImgsBean pImgList) {
            imgList.add(pPos, pImgList);
        }

        public int getIntPos() {
            return intPos;
        }

        public void setIntPos(int pPos) {
            intPos = pPos;
        }


        public String getChecked() {
            return checked;
        }

        /**
         * Holds "0" or "1" as text, so compare it as a String.
         */
        public void setChecked(String pChecked) {
            checked = pChecked;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String pCart_id) {
            cart_id = pCart_id;
        }

        public String getCommodity_id() {
            return commodity_id;
        }

        public void setCommodity_id(String pCommodity_id) {
            commodity_id = pCommodity_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String pCover) {
            cover = pCover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String pTitle) {
            title = pTitle;
        }

        public String getSpecify_amount() {
            return specify_amount;
        }

        public void setSpecify_amount(String pSpecify_amount) {
            specify_amount = pSpecify_amount;
        }

        public String getSpecify_id() {
            return specify_id;
        }

        public void setSpecify_id(String pSpecify_id) {
            specify_id = pSpecify_id;
        }

        public String getSpecify_name() {
            return specify_name;
        }

        public void setSpecify_name(String pSpecify_name) {
            specify_name = pSpecify_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String pNum) {
            num = pNum;
        }
    }
}
