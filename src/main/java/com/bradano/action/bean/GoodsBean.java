/*
 * Holds one goods record as a plain serializable data carrier. Every value goes in through a
 * setter and comes out through the matching getter, with no parsing, validation or derived values
 * in between. Nearly all values, including prices, counts, flags and dates, are kept as text;
 * can_goods_do is the only primitive field. Nested data sits in lists or single objects of other
 * bean types, including a list of GoodsBean itself and the static CommissionInfoBean defined
 * inside. Setters keep the passed reference and getters hand it back, so a list shared with a
 * caller stays shared; toString joins a fixed subset of the fields into one line of text.
 */
package com.bradano.action.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be written with ObjectOutputStream, which walks every
 * non-transient field, including the lists and nested beans; each object reachable at that moment
 * must itself be serializable, or writing throws NotSerializableException. No serialVersionUID is
 * declared, so Java derives one from the class structure; adding, removing or retyping a field
 * changes that value, and copies serialized before the change can no longer be read back.
 */
public class GoodsBean implements Serializable {

    private String group_num;//参团人数
    private String original_img;
    /**
     * format_valid_date and valid_date are unrelated as far as this class goes: no date is parsed
     * or formatted here, so each holds only what its own setter last stored.
     */
    private String format_valid_date;
    private String valid_date;
    /**
     * org_price, like every price field in this bean, is a String, so any arithmetic or comparison
     * needs parsing first; a null or non-numeric value is stored without complaint.
     */
    private String org_price;
    /**
     * setGroup_log keeps the list reference it is given rather than a copy, so later changes the
     * list's owner makes to it show up through getGroup_log.
     */
    private List<GroupLogBean> group_log;
    private GroupInfoBean group_info;
    private String is_group;
    /**
     * format_group_price and group_price are independent fields: setting one never updates the
     * other, so whoever fills the bean has to set both to keep them in step.
     */
    private String format_group_price;
    private String group_price;
    /**
     * buymax and its four date strings, raw and formatted, are stored separately; nothing here
     * checks that the start comes before the end or that the limit is a number.
     */
    private String buymax;
    private String buymax_start_date;
    private String buymax_end_date;
    private String format_buymax_start_date;
    private String format_buymax_end_date;
    /**
     * package_goods holds PackageGoodsBean elements, while package_goods_list further down is a
     * List<Object>; the two fields are unrelated, and reading from the second needs a cast that
     * can fail at run time.
     */
    private List<PackageGoodsBean> package_goods;
    private List<PromotionBean> promotion;
    private String give_integral;
    /**
     * A single nested object rather than a list; it stays null until setBargain_info is called,
     * and toString leaves it out.
     */
    private BargainInfoBean bargain_info;
    private String is_bargain;
    private String back_goods_price;
    private String status_refund;
    private String format_back_goods_price;
    private String shouhou;
    private String can_evaluate;
    /**
     * format_goods_price and formated_goods_price are distinct fields with separate accessors, as
     * are format_subtotal, formated_subtotal and subtotal; writing one of them leaves the others
     * unchanged.
     */
    private String format_goods_price;   //商品价格
    private String format_subtotal;      //就是总价
    /**
     * Elements are typed Object, so any kind of value can be stored, and toString does not print
     * this field.
     */
    private List<Object> package_goods_list;
    private String is_type;
    private String commission_desc;
    /**
     * CommissionInfoBean implements Serializable, so its elements are written with this bean.
     */
    private List<CommissionInfoBean> commission_info;
    private String supplier_phone; //供应商电话
    private String cost_price; //成本价
    private String user_get_price; //用户可以换取多少钱
    private String max_get_price; //最多可以换取多少钱
    /**
     * Holds several strings rather than one; the setter keeps the caller's list, so both sides see
     * the same entries.
     */
    private List<String> supplier_qq;  //供应商qq
    /**
     * product_id, goods_id and id are three separate strings, and this class does nothing to tie
     * them together.
     */
    private String product_id;//货品id
    private String join_num;

    private String market_price;//市场价
    private String format_market_price;
    private String package_attr_id;
    /**
     * properties_pro holds KeyValueBean entries and properties holds GoodsGuiGe entries; toString
     * prints both lists, each through its elements' own toString.
     */
    private List<KeyValueBean> properties_pro;
    private String back_goods_number;
    /**
     * The element type is the nested CommentListBean reached through GoodsCommentBean.DataBean, so
     * this field depends on that nesting staying in place.
     */
    private List<GoodsCommentBean.DataBean.CommentListBean> comment;
    private String format_shop_price;
    private String selled_count;//已售数量
    private String is_new_price;
    private String share_url;
    private String goods_id;
    private String is_on_sale; //是否在售
    private String goods_sn;//商品编号
    private String is_shipping;//是否包邮
    private String add_time;//添加时间
    private String supplier_id;//供应商ID
    private String shop_price;//商城价
    private String goods_brief;//简短描述
    private String goods_desc;//详情描述
    private String goods_brand;//商品品牌
    private String goods_img;//商品图片
    private String cat_id;//分类ID
    private String cat_name;//分类名称

    private String format_add_time;//添加时间 格式化后
    private String discount_price;

    private String is_collected;//是否收藏
    private String comment_count;//评论数量
    private String is_only_one;//是否只能购买一次


    private String supplier_name;

    /**
     * supplier uses GoodsInfoBean's nested SupplierBean and the gallery list uses GoodsInfoBean's
     * GoodsGalleryBean, so those nested classes must stay accessible for this class to compile.
     */
    private GoodsInfoBean.SupplierBean supplier;
    private String shipping_str;
    private List<GoodsInfoBean.GoodsGalleryBean> goods_gallery;
    private List<GoodsGuiGe> properties;
    /**
     * Each related entry is itself a GoodsBean that can carry its own relative_goods, so the
     * structure can nest to any depth, and both serialization and toString follow every level.
     */
    private List<GoodsBean> relative_goods;//商品列表

    /**
     * The fields from salenum to format_low_price get their accessors only near the end of the
     * class, and toString prints all of them.
     */
    private String salenum;
    private String id;
    private String start_time;
    private String end_time;
    private String low_price;
    private String format_start_time;
    private String format_end_time;
    private String format_low_price;

    private String goods_number;
    private String label;
    private String goods_name;


    /**
     * The accessors for send_number through is_back, together with the subtotal and back_can
     * fields, are written setter first and getter second near the end of the class, and toString
     * prints each of them.
     */
    private String send_number;
    private String attr_value;
    private String goods_thumb;
    private String formated_subtotal;
    private String formated_goods_price;
    private String subtotal;
    private String back_can;
    private String back_can_no;

    /**
     * This is the only primitive field, so it reads 0 when never set, while every other field
     * reads null until its setter runs.
     */
    private int can_goods_do;
    private String rec_id;
    private String order_id;
    private String goods_price;
    private String goods_attr;
    private String goods_attr_id;
    private String comment_state;
    private String shaidan_state;
    private String is_back;


    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getFormat_valid_date() {
        return format_valid_date;
    }

    public void setFormat_valid_date(String format_valid_date) {
        this.format_valid_date = format_valid_date;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's contents; the result is null if no list was set.
     */
    public List<GroupLogBean> getGroup_log() {
        return group_log;
    }

    public void setGroup_log(List<GroupLogBean> group_log) {
        this.group_log = group_log;
    }

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    /**
     * Replaces the nested reference outright; passing null removes it, and toString never prints
     * this object.
     */
    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getFormat_group_price() {
        return format_group_price;
    }

    public void setFormat_group_price(String format_group_price) {
        this.format_group_price = format_group_price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getBuymax() {
        return buymax;
    }

    public void setBuymax(String buymax) {
        this.buymax = buymax;
    }

    public String getBuymax_start_date() {
        return buymax_start_date;
    }

    public void setBuymax_start_date(String buymax_start_date) {
        this.buymax_start_date = buymax_start_date;
    }

    public String getBuymax_end_date() {
        return buymax_end_date;
    }

    public void setBuymax_end_date(String buymax_end_date) {
        this.buymax_end_date = buymax_end_date;
    }

    public String getFormat_buymax_start_date() {
        return format_buymax_start_date;
    }

    public void setFormat_buymax_start_date(String format_buymax_start_date) {
        this.format_buymax_start_date = format_buymax_start_date;
    }

    public String getFormat_buymax_end_date() {
        return format_buymax_end_date;
    }

    public void setFormat_buymax_end_date(String format_buymax_end_date) {
        this.format_buymax_end_date = format_buymax_end_date;
    }

    public List<PackageGoodsBean> getPackage_goods() {
        return package_goods;
    }

    public void setPackage_goods(List<PackageGoodsBean> package_goods) {
        this.package_goods = package_goods;
    }

    public List<PromotionBean> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<PromotionBean> promotion) {
        this.promotion = promotion;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public BargainInfoBean getBargain_info() {
        return bargain_info;
    }

    public void setBargain_info(BargainInfoBean bargain_info) {
        this.bargain_info = bargain_info;
    }

    public String getIs_bargain() {
        return is_bargain;
    }

    public void setIs_bargain(String is_bargain) {
        this.is_bargain = is_bargain;
    }

    public String getBack_goods_price() {
        return back_goods_price;
    }

    public void setBack_goods_price(String back_goods_price) {
        this.back_goods_price = back_goods_price;
    }

    public String getStatus_refund() {
        return status_refund;
    }

    public void setStatus_refund(String status_refund) {
        this.status_refund = status_refund;
    }

    public String getFormat_back_goods_price() {
        return format_back_goods_price;
    }

    public void setFormat_back_goods_price(String format_back_goods_price) {
        this.format_back_goods_price = format_back_goods_price;
    }

    public String getShouhou() {
        return shouhou;
    }

    public void setShouhou(String shouhou) {
        this.shouhou = shouhou;
    }

    public String getCan_evaluate() {
        return can_evaluate;
    }

    public void setCan_evaluate(String can_evaluate) {
        this.can_evaluate = can_evaluate;
    }

    public String getFormat_goods_price() {
        return format_goods_price;
    }

    public void setFormat_goods_price(String format_goods_price) {
        this.format_goods_price = format_goods_price;
    }

    public String getFormat_subtotal() {
        return format_subtotal;
    }

    public void setFormat_subtotal(String format_subtotal) {
        this.format_subtotal = format_subtotal;
    }

    /**
     * Callers receive List<Object> and must check each element's runtime type before casting it.
     */
    public List<Object> getPackage_goods_list() {
        return package_goods_list;
    }

    public void setPackage_goods_list(List<Object> package_goods_list) {
        this.package_goods_list = package_goods_list;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public String getCommission_desc() {
        return commission_desc;
    }

    public void setCommission_desc(String commission_desc) {
        this.commission_desc = commission_desc;
    }

    /**
     * The returned list holds CommissionInfoBean instances, each a title and content pair defined
     * inside this class, and toString does not print it.
     */
    public List<CommissionInfoBean> getCommission_info() {
        return commission_info;
    }

    public void setCommission_info(List<CommissionInfoBean> commission_info) {
        this.commission_info = commission_info;
    }

    public String getSupplier_phone() {
        return supplier_phone;
    }

    public void setSupplier_phone(String supplier_phone) {
        this.supplier_phone = supplier_phone;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getUser_get_price() {
        return user_get_price;
    }

    public void setUser_get_price(String user_get_price) {
        this.user_get_price = user_get_price;
    }

    public String getMax_get_price() {
        return max_get_price;
    }

    public void setMax_get_price(String max_get_price) {
        this.max_get_price = max_get_price;
    }

    public List<String> getSupplier_qq() {
        return supplier_qq;
    }

    /**
     * Stores the caller's list as it is; later changes to that list show through getSupplier_qq,
     * and passing null clears the field.
     */
    public void setSupplier_qq(List<String> supplier_qq) {
        this.supplier_qq = supplier_qq;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * join_num is printed by toString, while group_num is not.
     */
    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    /**
     * The class is static, so its instances carry no reference to an enclosing GoodsBean. Like
     * the outer class, it implements Serializable.
     */
    public static class CommissionInfoBean implements Serializable {
        /**
         * Both fields start null and are independent; setting the title neither needs nor changes
         * the content.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Declared after the nested class, this is still an ordinary instance field of GoodsBean, and
     * toString includes it.
     */
    private List<KefuBean> chat;

    /**
     * Returns the stored KefuBean list as it is; toString prints it through each entry's own
     * toString.
     */
    public List<KefuBean> getChat() {
        return chat;
    }

    public void setChat(List<KefuBean> chat) {
        this.chat = chat;
    }


    public String getFormat_market_price() {
        return format_market_price;
    }

    public void setFormat_market_price(String format_market_price) {
        this.format_market_price = format_market_price;
    }

    public String getPackage_attr_id() {
        return package_attr_id;
    }

    public void setPackage_attr_id(String package_attr_id) {
        this.package_attr_id = package_attr_id;
    }

    public List<KeyValueBean> getProperties_pro() {
        return properties_pro;
    }

    public void setProperties_pro(List<KeyValueBean> properties_pro) {
        this.properties_pro = properties_pro;
    }

    public String getBack_goods_number() {
        return back_goods_number;
    }

    public void setBack_goods_number(String back_goods_number) {
        this.back_goods_number = back_goods_number;
    }

    public List<GoodsCommentBean.DataBean.CommentListBean> getComment() {
        return comment;
    }

    public void setComment(List<GoodsCommentBean.DataBean.CommentListBean> comment) {
        this.comment = comment;
    }


    public String getFormat_shop_price() {
        return format_shop_price;
    }

    public void setFormat_shop_price(String format_shop_price) {
        this.format_shop_price = format_shop_price;
    }

    public String getSelled_count() {
        return selled_count;
    }

    public void setSelled_count(String selled_count) {
        this.selled_count = selled_count;
    }

    public String getIs_new_price() {
        return is_new_price;
    }

    public void setIs_new_price(String is_new_price) {
        this.is_new_price = is_new_price;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(String is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    /**
     * market_price and format_market_price are linked only by their names; setting the raw price
     * never refreshes the formatted one.
     */
    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getFormat_add_time() {
        return format_add_time;
    }

    public void setFormat_add_time(String format_add_time) {
        this.format_add_time = format_add_time;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getIs_only_one() {
        return is_only_one;
    }

    public void setIs_only_one(String is_only_one) {
        this.is_only_one = is_only_one;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public GoodsInfoBean.SupplierBean getSupplier() {
        return supplier;
    }

    /**
     * Keeps the given reference; if the same SupplierBean is shared by several goods, a change
     * made to it through one bean is seen by all of them.
     */
    public void setSupplier(GoodsInfoBean.SupplierBean supplier) {
        this.supplier = supplier;
    }

    public String getShipping_str() {
        return shipping_str;
    }

    public void setShipping_str(String shipping_str) {
        this.shipping_str = shipping_str;
    }

    public List<GoodsInfoBean.GoodsGalleryBean> getGoods_gallery() {
        return goods_gallery;
    }

    public void setGoods_gallery(List<GoodsInfoBean.GoodsGalleryBean> goods_gallery) {
        this.goods_gallery = goods_gallery;
    }

    public List<GoodsGuiGe> getProperties() {
        return properties;
    }

    public void setProperties(List<GoodsGuiGe> properties) {
        this.properties = properties;
    }

    /**
     * Returns the related goods list; a recursive walk over it meets one more level for each
     * nested relative_goods list that is not null.
     */
    public List<GoodsBean> getRelative_goods() {
        return relative_goods;
    }

    public void setRelative_goods(List<GoodsBean> relative_goods) {
        this.relative_goods = relative_goods;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getLabel() {
        return label;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * From here down to setCan_goods_do, each setter only assigns its argument, so passing null
     * clears the stored value; the matching getters follow as a group below.
     */
    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public void setSend_number(String send_number) {
        this.send_number = send_number;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public void setComment_state(String comment_state) {
        this.comment_state = comment_state;
    }

    public void setShaidan_state(String shaidan_state) {
        this.shaidan_state = shaidan_state;
    }

    public void setIs_back(String is_back) {
        this.is_back = is_back;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public void setFormated_subtotal(String formated_subtotal) {
        this.formated_subtotal = formated_subtotal;
    }

    public void setFormated_goods_price(String formated_goods_price) {
        this.formated_goods_price = formated_goods_price;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setBack_can(String back_can) {
        this.back_can = back_can;
    }

    public void setBack_can_no(String back_can_no) {
        this.back_can_no = back_can_no;
    }

    /**
     * Takes an int, unlike every other setter here, so a caller holding a text value must parse it
     * first, and a non-numeric string fails in that parse, not in this method.
     */
    public void setCan_goods_do(int can_goods_do) {
        this.can_goods_do = can_goods_do;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getSend_number() {
        return send_number;
    }

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public String getComment_state() {
        return comment_state;
    }

    public String getShaidan_state() {
        return shaidan_state;
    }

    public String getIs_back() {
        return is_back;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getFormated_subtotal() {
        return formated_subtotal;
    }

    public String getFormated_goods_price() {
        return formated_goods_price;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getBack_can() {
        return back_can;
    }

    public String getBack_can_no() {
        return back_can_no;
    }

    /**
     * Returns 0 when setCan_goods_do was never called, which cannot be told apart from an explicit
     * 0.
     */
    public int getCan_goods_do() {
        return can_goods_do;
    }

    /**
     * Same setter-then-getter layout as above for the salenum to format_low_price group;
     * start_time and end_time are plain strings, so no order between them is checked.
     */
    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public void setFormat_start_time(String format_start_time) {
        this.format_start_time = format_start_time;
    }

    public void setFormat_end_time(String format_end_time) {
        this.format_end_time = format_end_time;
    }

    public void setFormat_low_price(String format_low_price) {
        this.format_low_price = format_low_price;
    }

    public String getSalenum() {
        return salenum;
    }

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLow_price() {
        return low_price;
    }

    public String getFormat_start_time() {
        return format_start_time;
    }

    public String getFormat_end_time() {
        return format_end_time;
    }

    public String getFormat_low_price() {
        return format_low_price;
    }

    /**
     * The text covers only part of the state: group_num, the buymax fields, bargain_info,
     * status_refund, commission_info, supplier_phone, supplier_qq, cost_price and
     * format_goods_price, among others, are left out, so two beans that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        // Built by string concatenation: a null String field prints as 'null' inside quotes, and a
        // null list or object prints as null without quotes. A bean with only goods_id set to "7"
        // yields GoodsBean{goods_id='7', is_on_sale='null', … , can_goods_do=0}. Lists print
        // through List.toString, which calls each element's toString, so relative_goods entries
        // expand into full nested GoodsBean text. A bean reachable from its own relative_goods
        // would recurse until the stack overflows.
        return "GoodsBean{" +
                "goods_id='" + goods_id + '\'' +
                ", is_on_sale='" + is_on_sale + '\'' +
                ", goods_sn='" + goods_sn + '\'' +
                ", is_shipping='" + is_shipping + '\'' +
                ", add_time='" + add_time + '\'' +
                ", supplier_id='" + supplier_id + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", goods_brief='" + goods_brief + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                ", goods_brand='" + goods_brand + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", format_add_time='" + format_add_time + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", is_collected='" + is_collected + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", is_only_one='" + is_only_one + '\'' +
                ", supplier_name='" + supplier_name + '\'' +
                ", format_shop_price='" + format_shop_price + '\'' +
                ", format_market_price='" + format_market_price + '\'' +
                ", supplier=" + supplier +
                ", shipping_str='" + shipping_str + '\'' +
                ", goods_gallery=" + goods_gallery +
                ", properties=" + properties +
                ", relative_goods=" + relative_goods +
                ", comment=" + comment +
                ", properties_pro=" + properties_pro +
                ", chat=" + chat +
                ", salenum='" + salenum + '\'' +
                ", id='" + id + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", low_price='" + low_price + '\'' +
                ", format_start_time='" + format_start_time + '\'' +
                ", format_end_time='" + format_end_time + '\'' +
                ", format_low_price='" + format_low_price + '\'' +
                ", join_num='" + join_num + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_number='" + goods_number + '\'' +
                ", selled_count='" + selled_count + '\'' +
                ", label='" + label + '\'' +
                ", back_goods_number='" + back_goods_number + '\'' +
                ", rec_id='" + rec_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", goods_attr='" + goods_attr + '\'' +
                ", send_number='" + send_number + '\'' +
                ", goods_attr_id='" + goods_attr_id + '\'' +
                ", comment_state='" + comment_state + '\'' +
                ", shaidan_state='" + shaidan_state + '\'' +
                ", is_back='" + is_back + '\'' +
                ", attr_value='" + attr_value + '\'' +
                ", goods_thumb='" + goods_thumb + '\'' +
                ", formated_subtotal='" + formated_subtotal + '\'' +
                ", formated_goods_price='" + formated_goods_price + '\'' +
                ", subtotal='" + subtotal + '\'' +
                ", back_can='" + back_can + '\'' +
                ", back_can_no='" + back_can_no + '\'' +
                ", can_goods_do=" + can_goods_do +
                '}';
    }
}
