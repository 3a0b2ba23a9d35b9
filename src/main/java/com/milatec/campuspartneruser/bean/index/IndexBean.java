/*
 * Holds the home page as parsed from the server: banners, an icon grid, image sections and
 * recommended goods. Banners, icons and section images all use SliderBean, so every tappable image
 * carries the same four fields. All values are strings or lists with getters only.
 */
package com.milatec.campuspartneruser.bean.index;

import java.util.List;

/**
 * Home page of Index/index: banner (slider), icon grid (column), image sections, recommend list.
 */
public class IndexBean {
    private List<SliderBean> slider;
    private List<ColumnBean> column;
    private List<SectionBean> section;
    private List<Recommend> recommend;

    public List<SliderBean> getSlider() {
        return slider;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    public List<Recommend> getRecommend() {
        return recommend;
    }

    /**
     * One link: slider is the image path, link_type/link_value say where a tap goes.
     */
    public static class SliderBean {
        private String title;
        /**
         * Image path, named like the class; link_type and link_value decide where a tap goes.
         */
        private String slider;
        private String link_type;
        private String link_value;

        public String getTitle() {
            return title;
        }

        public String getSlider() {
            return slider;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getLink_value() {
            return link_value;
        }
    }

    /**
     * Adds no fields, so each icon has exactly the banner's title, image and link fields, and code
     * written for SliderBean works on it.
     */
    public static class ColumnBean extends SliderBean {
    }

    public static class SectionBean {
        private String title;
        /**
         * params holds the section's layout type and its images.
         */
        private ParamsBean params;

        public String getTitle() {
            return title;
        }

        public ParamsBean getParams() {
            return params;
        }

        /**
         * type "1" or "2": the row layout; list holds three images.
         */
        public static class ParamsBean {
            /**
             * Kept as text, so callers compare it with "1" or "2" as strings.
             */
            private String type;
            /**
             * Reuses SliderBean, so each section image carries its own link.
             */
            private List<SliderBean> list;

            public String getType() {
                return type;
            }

            public List<SliderBean> getList() {
                return list;
            }
        }
    }

    /**
     * One recommended goods item; amount and volume stay strings.
     */
    public static class Recommend {
        private String commodity_id;
        private String cover;
        private String title;
        private String amount;
        private String volume;

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getVolume() {
            return volume;
        }
    }
}
