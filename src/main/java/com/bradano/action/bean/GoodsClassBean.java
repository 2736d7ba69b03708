/*
 * Describes one category entry: a name, sub-entries in cat_id, ad images in cat_ad, and boolean
 * flags. Most fields have setters, so entries can be built or edited in memory, and click records
 * a purely local selection that starts false.
 */
package com.bradano.action.bean;

import java.util.List;

public class GoodsClassBean {
    private String name;
    private List<CatIdBean> cat_id;
    private List<CatAdBean> cat_ad;
    private boolean brand;
    private boolean click; //本地选中状态

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<CatIdBean> getCat_id() { return cat_id; }
    public void setCat_id(List<CatIdBean> cat_id) { this.cat_id = cat_id; }
    public List<CatAdBean> getCat_ad() { return cat_ad; }
    public void setCat_ad(List<CatAdBean> cat_ad) { this.cat_ad = cat_ad; }
    public void setBrand(boolean brand) { this.brand = brand; }
    public boolean isClick() { return click; }
    public void setClick(boolean click) { this.click = click; }

    /**
     * Each sub-entry has its own id, name, image and brand flag, all settable; a new CatIdBean
     * starts with null Strings and brand false.
     */
    public static class CatIdBean {
        private String id;
        private String name;
        private String cat_nameimg;
        private boolean brand;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCat_nameimg() { return cat_nameimg; }
        public void setCat_nameimg(String cat_nameimg) { this.cat_nameimg = cat_nameimg; }
        public boolean isBrand() { return brand; }
        public void setBrand(boolean brand) { this.brand = brand; }
    }

    /**
     * Holds only img_url, read-only.
     */
    public static class CatAdBean {
        private String img_url;

        public String getImg_url() { return img_url; }
    }
}
