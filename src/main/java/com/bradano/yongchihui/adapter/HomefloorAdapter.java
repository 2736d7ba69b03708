/*
 * Binds each home-page "floor" Product into one list row: its title, an English zone caption
 * chosen by its type, an inner MyGridview of its goods, and an optional banner built from its
 * first ad. Taps leave the row in three ways. The textView10 view opens GoodsListActivity filtered
 * by the floor type. A grid cell opens that good's detail screen once the network check passes.
 * The banner hands its first ad to initJumpTypes, which turns the ad's type code into a screen
 * and, for two codes, asks the hosting context (held as an ICutoverPage) to switch pages itself.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bradano.action.bean.Product;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.balance.MyBalanceActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainGoodsListActivity;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;
import com.bradano.yongchihui.activity.goods.Group.GroupMallGoodsListActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveIndexActivity;
import com.bradano.yongchihui.activity.goods.Spike.SpikeGoodsListActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity;
import com.bradano.yongchihui.activity.goods.VirtualProduct.VirtualMallGoodsListActivity;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanShopIndexActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.activity.mine.MyQuansActivity;
import com.bradano.yongchihui.activity.mine.MyRecommendActivity;
import com.bradano.yongchihui.activity.mine.MyVipActivity;
import com.bradano.yongchihui.activity.order.MyOrderActivity;
import com.bradano.yongchihui.activity.points.PointsGoodsListActivity;
import com.bradano.yongchihui.activity.setting.MerchantEntryActivity;
import com.bradano.yongchihui.activity.setting.SettingActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.myinterface.ICutoverPage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomefloorAdapter extends PullRecylerBaseAdapter {
    /**
     * The hosting context seen through ICutoverPage. Only codes "3" and "4" in initJumpTypes use
     * it, to switch the host to page "4" or "5".
     */
    private ICutoverPage cutoverPage;

    public HomefloorAdapter(Context context, int layoutId, List<Product> datas) {
        super(context, layoutId, datas);
        // The cast ties the adapter to its host: a context that does not implement ICutoverPage
        // makes the constructor throw ClassCastException. The adapter must therefore be built with
        // the hosting screen as its context.
        cutoverPage = (ICutoverPage) context;
    }

    /**
     * Runs once per bound row and replaces the grid adapter and all three click listeners, so each
     * listener captures this row's Product.
     */
    @Override
    public void convert(PullRecylerViewHolder holder, Object object) {
        final Product homeFloorBean = (Product) object;
        holder.setText(R.id.tv_floor_name, homeFloorBean.getTitle());
        // A type outside the three cases leaves tv_floor_en with whatever text the view held
        // before. A null type throws NullPointerException, as switching on a null String does.
        switch (homeFloorBean.getType()) {
            case "is_new":
                holder.setText(R.id.tv_floor_en, "THE NEW ZONE");
                break;
            case "is_hot":
                holder.setText(R.id.tv_floor_en, "THE HOT ZONE");
                break;
            case "is_best":
                holder.setText(R.id.tv_floor_en, "THE FINE ZONE");
                break;
        }
        // A fresh HomeGoodsListAdapter is made on each bind and replaces the grid's previous one.
        List<Product.ListBean> list = homeFloorBean.getList();
        HomeGoodsListAdapter adapter = new HomeGoodsListAdapter(list, context, R.layout.item_goods_list_item);
        MyGridview home_GridView = (MyGridview) holder.getView(R.id.home_GridView);
        home_GridView.setAdapter(adapter);
        home_GridView.setFocusable(false);
        // Only the first ad is ever shown. A null or empty ad list hides the banner with GONE, so
        // it takes no space and cannot be tapped, which keeps the get(0) in the banner listener
        // from running on an empty list.
        if (homeFloorBean.getAd() != null && homeFloorBean.getAd().size() > 0) {
            holder.getView(R.id.iv_ad).setVisibility(View.VISIBLE);
            // The image path is the ad's ad_code appended to a fixed base URL. For example,
            // ad_code "banner/7.jpg" is loaded from that base followed by "banner/7.jpg", using
            // the display options held in BaseApplication.options.
            ImageLoader.getInstance().displayImage("https://shop.example/" + homeFloorBean.getAd().get(0).getAd_code(), (ImageView) holder.getView(R.id.iv_ad), BaseApplication.options);
        } else {
            holder.getView(R.id.iv_ad).setVisibility(View.GONE);
        }
        // The extra "Filter" carries the floor type, so tapping this view on an "is_hot" floor
        // opens GoodsListActivity with Filter "is_hot".
        holder.getView(R.id.textView10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                intent.putExtra("Filter", homeFloorBean.getType());
                //跳转显示标签
                context.startActivity(intent);
                String type = homeFloorBean.getType();
            }
        });

        home_GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Connectivity is checked before the fast-click guard, so offline taps always get
                // the NoConnectionError toast. Only online taps reach MyUtil.isFastClick(), which
                // drops the tap when it returns true.
                if (SystemHelper.checkNewWork(context)) {

                    if (MyUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // position indexes the same getList() the grid adapter was given, so the
                    // second cell opens the goods_id of list element 1.
                    bundle.putString("goods_id", homeFloorBean.getList().get(position).getGoods_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.NoConnectionError));
                    // 网络异常
                }
            }
        });


        // Only the first ad is routed, and its type code alone decides the destination in
        // initJumpTypes.
        holder.getView(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Product.AdBean adBean = homeFloorBean.getAd().get(0);
                initJumpTypes(adBean, context);
            }
        });
    }

    /**
     * Maps an ad's type code to a screen. Codes that need a signed-in user send a guest to
     * FreeSecretLoginActivity and return without opening the target. Unlisted codes, such as "14", do
     * nothing. A null type throws NullPointerException.
     */
    private void initJumpTypes(Product.AdBean adBean, Context context) {
        String type = adBean.getType();
        // One Bundle is shared by codes "10", "15", "16", "17" and "20". Codes "18", "19", "24"
        // and "25" build their own bundles instead.
        Bundle bundle = new Bundle();
        switch (type) {
            case "0"://地址
                Intent intent = new Intent(context, WebViewActivity.class);
                // The link is used unchanged when it contains "http" anywhere. Otherwise it is
                // appended to the fixed base URL, so "page/about" opens that base followed by
                // "page/about".
                if (adBean.getAd_link().contains("http")) {
                    intent.putExtra("url", adBean.getAd_link());
                    context.startActivity(intent);
                } else {
                    intent.putExtra("url", "https://shop.example/" + adBean.getAd_link());
                    context.startActivity(intent);
                }
                break;

            case "1"://商品主页
                context.startActivity(new Intent(context, TypeGoodsClassifyActivity.class));
                break;

            case "2": //积分商城
                Intent intent2 = new Intent(context, PointsGoodsListActivity.class);
                context.startActivity(intent2);
                break;

            case "3":
                // The same login gate guards codes 3 to 7, 9, 11, 12, 21, 22, 23 and 25. The
                // return skips both the target screen and the break.
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // Code "3" switches the host to page "4", one above the ad code, and code "4"
                // likewise maps to page "5".
                cutoverPage.cutoverPage("4");
                break;

            case "4":
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                cutoverPage.cutoverPage("5");
                break;

            case "5":
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent(context, MyQuansActivity.class);
                context.startActivity(intent);
                break;
            case "6"://我的订单

                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intentOrder = new Intent(context, MyOrderActivity.class);
                context.startActivity(intentOrder);
                break;
            case "7": //我的收藏
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intentCollection = new Intent(context, MyCollectionActivity.class);
                context.startActivity(intentCollection);
                break;

            case "8": //文章
                Intent intentArticle = new Intent(context, ArticleActivity.class);
                context.startActivity(intentArticle);
                break;
            case "9"://设置

                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }

                Intent intent9 = new Intent(context, SettingActivity.class);
                context.startActivity(intent9);
                break;
            case "10": //分类商品列表
                intent = new Intent(context, GoodsListActivity.class);
                // Code "10" forwards the ad's cat_id under "cat_id" in the extras.
                bundle.putString("cat_id", adBean.getCat_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            case "11": //余额
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, MyBalanceActivity.class);
                context.startActivity(intent);
                break;
            case "12": //收藏
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, MyCollectionActivity.class);
                context.startActivity(intent);
                break;
            case "13": //资讯跳
                intent = new Intent(context, ArticleWebActivity.class);
                // Code "13" reuses cat_id as the article id, fixes ArticleType to "1" and passes
                // the ad's menu name along.
                intent.putExtra("ArticleId", adBean.getCat_id());
                intent.putExtra("ArticleType", "1");
                intent.putExtra("MenuName", adBean.getMenu_name());
                context.startActivity(intent);
                break;
            case "15": //虚拟商品列表

                intent = new Intent();
                intent.setClass(context, VirtualMallGoodsListActivity.class);
                // Codes "15", "16" and "17" differ only in the target activity and the ListType
                // value: "VirtualMall", "Bargain" or "GroupMall".
                bundle.putString("ListType", "VirtualMall");
                intent.putExtras(bundle);
                context.startActivity(intent, bundle);
                break;

            case "16":// 砍价列表
                intent = new Intent();
                intent.setClass(context, BargainGoodsListActivity.class);
                bundle.putString("ListType", "Bargain");
                intent.putExtras(bundle);
                context.startActivity(intent, bundle);
                break;

            case "17":// 团购列表
                intent = new Intent();
                intent.setClass(context, GroupMallGoodsListActivity.class);
                bundle.putString("ListType", "GroupMall");
                intent.putExtras(bundle);
                context.startActivity(intent, bundle);
                break;

            case "18":// 秒杀列表
                intent = new Intent();
                intent.setClass(context, SpikeGoodsListActivity.class);
                // The nested "data" bundle is added only when cat_id is non-empty, and act_title
                // inside it only when ad_name is non-empty too. With an empty cat_id, the spike
                // list opens with no "data" extra.
                if (!TextUtils.isEmpty(adBean.getCat_id())) {
                    Bundle bundle3 = new Bundle();
                    if (!TextUtils.isEmpty(adBean.getAd_name())) {
                        bundle3.putString("act_title", adBean.getAd_name());
                    }
                    bundle3.putString("act_cat", adBean.getCat_id());
                    intent.putExtra("data", bundle3);
                }
                context.startActivity(intent);
                break;
            case "19"://商家主页
                // Code "19" also reads cat_id, here as the shop id, nested under "data" like code
                // "18".
                Intent intent3 = new Intent(context, ShopPageActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("shop_id", adBean.getCat_id());
                intent3.putExtra("data", bundle3);
                context.startActivity(intent3);
                break;
            case "20": //商品页
                intent = new Intent();
                intent.setClass(context, Mall_GoodsDetailActivity.class);
                // Code "20" treats cat_id as a goods id, under the same "goods_id" key the grid's
                // item click uses.
                bundle.putString("goods_id", adBean.getCat_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

            case "21": //邀请好友

                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, MyRecommendActivity.class);
                context.startActivity(intent);

                break;

            case "22":
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, MyVipActivity.class);
                context.startActivity(intent);
                break;

            case "23":
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, MerchantEntryActivity.class);
                context.startActivity(intent);
                break;
            case "24": //0元购列表
                intent = new Intent();
                intent.setClass(context, ZeroYuanShopIndexActivity.class);
                Bundle bundle1 = new Bundle();
                // Only null is filtered out: an empty cat_id is still put as "goods_id", and
                // bundle1 is attached even when it is empty.
                if (adBean.getCat_id() != null) {
                    bundle1.putString("goods_id", adBean.getCat_id());
                }
                intent.putExtras(bundle1);
                context.startActivity(intent);
                break;
            case "25": //新人活动列表
                if (!LoginUtil.isLogin(context)) {
                    intent = new Intent();
                    intent.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent = new Intent();
                intent.setClass(context, NewExclusiveIndexActivity.class);
                Bundle bundle2 = new Bundle();
                // Same goods_id handling as code "24", but behind the login gate.
                if (adBean.getCat_id() != null) {
                    bundle2.putString("goods_id", adBean.getCat_id());
                }
                intent.putExtras(bundle2);
                context.startActivity(intent);

                break;

        }
    }
}
