/*
 * Holds the detail of one goods item as parsed from the server: basic data, merchant data, image
 * lists, variants, the first comments and optional flash-sale data. All values are strings, string
 * lists or nested beans with getters only. The flash-sale part is present only for a flash-sale
 * item, so callers check it for null before reading.
 */
package com.milatec.campuspartneruser.bean.gm;

import java.util.List;

/**
 * Goods detail of Commodity/details; flashsale is set only for a flash-sale item (seed_id sent).
 */
public class ShopDetailsBean {
    private String commodity_id;
    private String title;
    private String cover;
    /**
     * Kept as text; the price of a variant lives in SpecifyBean.amount.
     */
    private String amount;
    private String volume;
    private String scope_type;
    /**
     * Collect flag as text, compared as a string.
     */
    private String is_collect;
    private String est_dlv_time;
    /**
     * mch_id and the merchant fields after it describe the seller of this item.
     */
    private String mch_id;
    private String mch_name;
    private String mch_avatar;
    private String mch_credibility;
    /**
     * preview and details are separate lists of strings, one per image.
     */
    private List<String> preview;
    private List<String> details;
    /**
     * One entry per variant the buyer can choose.
     */
    private List<SpecifyBean> specify;
    /**
     * Holds only the first comments plus the total count.
     */
    private CommentBean comment;
    /**
     * Null unless the request named a flash-sale item; reading it without a null check fails for
     * normal goods.
     */
    private FlashsaleBean flashsale;

    public String getCommodity_id() {
        return commodity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAmount() {
        return amount;
    }

    public String getVolume() {
        return volume;
    }

    public String getScope_type() {
        return scope_type;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getEst_dlv_time() {
        return est_dlv_time;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getMch_name() {
        return mch_name;
    }

    public String getMch_avatar() {
        return mch_avatar;
    }

    public String getMch_credibility() {
        return mch_credibility;
    }

    public List<String> getPreview() {
        return preview;
    }

    public List<String> getDetails() {
        return details;
    }

    public List<SpecifyBean> getSpecify() {
        return specify;
    }

    public CommentBean getComment() {
        return comment;
    }

    public FlashsaleBean getFlashsale() {
        return flashsale;
    }

    /**
     * One variant: its id, title and its own price as text.
     */
    public static class SpecifyBean {
        private String specify_id;
        private String title;
        private String amount;

        public String getSpecify_id() {
            return specify_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * total is the number of all comments, list the first of them.
     */
    public static class CommentBean {
        /**
         * Counts all comments while list holds only the first of them, so list.size() can be
         * smaller than the parsed total, e.g. total "12" with 3 entries.
         */
        private String total;
        private List<CommentListBean> list;

        public String getTotal() {
            return total;
        }

        public List<CommentListBean> getList() {
            return list;
        }

        public static class CommentListBean {
            private String name;
            private String avatar;
            private String content;
            private String create_time;
            private String credibility;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCredibility() {
                return credibility;
            }
        }
    }

    /**
     * Flash-sale data: specify_id names the single variant on sale and buyprice its sale price,
     * separate from the normal variant amounts.
     */
    public static class FlashsaleBean {
        private String specify_id;
        private String specify_title;
        private String buyprice;
        /**
         * Kept as text, parsed by callers.
         */
        private String purchase;

        public String getSpecify_id() {
            return specify_id;
        }

        public String getSpecify_title() {
            return specify_title;
        }

        public String getBuyprice() {
            return buyprice;
        }

        public String getPurchase() {
            return purchase;
        }
    }
}
