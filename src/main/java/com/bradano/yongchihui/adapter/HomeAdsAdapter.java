/*
 * Shows home-page banner images in a list and turns a tap on one into navigation chosen by the
 * banner's type code. The constructor keeps the hosting context as an ICutoverPage, so some codes
 * switch the host's own page instead of opening an activity. Other codes open web pages, goods
 * lists, article pages or account screens, passing ids taken from the banner's cat_id. Many
 * account codes first check login and send guests to the login screen, and two codes also drop
 * taps that MyUtil.isFastClick flags.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.BannerBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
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
import com.bradano.yongchihui.myinterface.ICutoverPage;

import java.util.List;

/**
 * Declared without a type argument, so convert receives Object and casts it; every item passed in
 * must be a BannerBean or the cast throws ClassCastException.
 */
public class HomeAdsAdapter extends PullRecylerBaseAdapter {
    /**
     * Receives the page-switch requests made by codes 3 and 4.
     */
    private ICutoverPage cutoverPage;

    public HomeAdsAdapter(Context context, int layoutId, List<BannerBean> datas) {
        super(context, layoutId, datas);

        // The context must implement ICutoverPage; any other context makes this cast throw when
        // the adapter is built, before any tap.
        cutoverPage = (ICutoverPage) context;

    }


    @Override
    public void convert(PullRecylerViewHolder holder, Object o) {
        // Final so the click listener created below captures this row's banner.
        final BannerBean bannerBean = (BannerBean) o;
        ImageView imgAds = (ImageView) holder.getView(R.id.img_ads);

        // ad_code holds the image path relative to the shop host.
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bannerBean.getAd_code(), imgAds, true);

        // Only the tap is wired here; the destination is decided when the tap happens, from the
        // banner's fields at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent;
                // Shared by codes 10, 15, 16 and 17, which each put one key into it; codes 18, 20
                // and 25 build their own bundles instead.
                Bundle bundle = new Bundle();
                // The type is matched as a string; codes not listed here, such as 14 or 19, fall
                // out of the switch and the tap does nothing. A null type makes the switch itself
                // throw NullPointerException.
                switch (bannerBean.getType()) {
                    case "0":
                        // Code 0 opens a web view on the banner's ad_link.
                        intent = new Intent(context, WebViewActivity.class);

                        // Any link containing "http" anywhere is used unchanged; anything else is
                        // taken as relative to the shop host, so a path such as page/1.html gets
                        // the host prefixed.
                        if(bannerBean.getAd_link().contains("http")){
                            intent.putExtra("url", bannerBean.getAd_link());
                            context.startActivity(intent);
                        }else {
                            intent.putExtra("url", "https://shop.example/" + bannerBean.getAd_link());
                            context.startActivity(intent);
                        }

                        break;
                    case "1":
                        intent = new Intent(context, TypeGoodsClassifyActivity.class);
                        context.startActivity(intent);
                        break;
                    case "2":

                        intent = new Intent(context, PointsGoodsListActivity.class);
                        context.startActivity(intent);

                        break;
                    case "3":
                        // Login-gated cases send guests to FreeSecretLoginActivity and return, so the
                        // target is never opened.
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // Instead of opening an activity, the host switches its own page to the
                        // one identified by "4".
                        cutoverPage.cutoverPage("4");
                        break;
                    case "4":
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        // Same login check as code 3, then the host is asked for page "5".
                        cutoverPage.cutoverPage("5");
                        break;
                    case "5":
                        //优惠券页面
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        intent = new Intent(context, MyQuansActivity.class);
                        context.startActivity(intent);

                        break;
                    case "6":
                        //我的订单页
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        intent = new Intent(context, MyOrderActivity.class);
                        context.startActivity(intent);
                        break;
                    case "7":
                        //我的收藏
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        intent = new Intent(context, MyCollectionActivity.class);
                        context.startActivity(intent);
                        break;
                    case "8":
                        //辅助中心
                        intent = new Intent(context, ArticleActivity.class);
                        context.startActivity(intent);
                        break;
                    case "9":
                        //设置页面

                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        intent = new Intent(context, SettingActivity.class);
                        context.startActivity(intent);
                        break;
                    case "10":
                        intent = new Intent(context, GoodsListActivity.class);
                        // Code 10 passes the banner's cat_id as the category of the goods list.
                        bundle.putString("cat_id", bannerBean.getCat_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                    case "11":
                        //用户余额
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // Setting the class on an empty intent opens the same activity as the
                        // constructor form used in other cases.
                        intent = new Intent();
                        intent.setClass(context, MyBalanceActivity.class);
                        context.startActivity(intent);

                        break;
                    case "13":
                        intent = new Intent(context, ArticleWebActivity.class);
                        // Code 13 reuses cat_id as the article id and adds ArticleType "1", unlike
                        // the help list, which sends ArticleId alone; MenuName carries the
                        // banner's menu name.
                        intent.putExtra("ArticleId", bannerBean.getCat_id());
                        intent.putExtra("ArticleType", "1");
                        intent.putExtra("MenuName", bannerBean.getMenu_name());
                        context.startActivity(intent);

                        break;
                    case "12":
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        intent = new Intent();
                        // Codes 7 and 12 lead to the same MyCollectionActivity behind the same
                        // login check.
                        intent.setClass(context, MyCollectionActivity.class);
                        context.startActivity(intent);

                        break;
                    case "15":
                        intent = new Intent();
                        intent.setClass(context, VirtualMallGoodsListActivity.class);
                        bundle.putString("ListType", "VirtualMall");
                        intent.putExtras(bundle);
                        // ListType reaches the target through the intent extras; the same bundle
                        // is also handed to startActivity as its options argument. Codes 16 and 17
                        // repeat this with ListType "Bargain" and "GroupMall".
                        context.startActivity(intent, bundle);
                        break;
                    case "25":
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent = new Intent();
                        intent.setClass(context, NewExclusiveIndexActivity.class);
                        // A fresh bundle is used, so goods_id is absent rather than holding null
                        // when the banner has no cat_id.
                        Bundle bundle1 = new Bundle();
                        if (bannerBean.getCat_id() != null)
                            bundle1.putString("goods_id", bannerBean.getCat_id());

                        intent.putExtras(bundle1);
                        context.startActivity(intent);
                        break;
                    case "16":
                        intent = new Intent();
                        intent.setClass(context, BargainGoodsListActivity.class);
                        bundle.putString("ListType", "Bargain");
                        intent.putExtras(bundle);
                        context.startActivity(intent, bundle);
                        break;
                    case "17":
                        //团购
                        intent = new Intent();
                        intent.setClass(context, GroupMallGoodsListActivity.class);
                        bundle.putString("ListType", "GroupMall");
                        intent.putExtras(bundle);
                        context.startActivity(intent, bundle);
                        break;
                    case "18":
                        //秒杀
                        intent = new Intent();
                        intent.setClass(context, SpikeGoodsListActivity.class);

                        // The nested "data" bundle is attached only when cat_id is non-empty, and
                        // act_title only when ad_name is non-empty. For example, cat_id "7" with
                        // an empty ad_name gives a bundle holding only act_cat "7", while an empty
                        // cat_id opens the list with no extras.
                        if (!TextUtils.isEmpty(bannerBean.getCat_id())) {
                            Bundle data = new Bundle();
                            if (!TextUtils.isEmpty(bannerBean.getAd_name())) {
                                data.putString("act_title", bannerBean.getAd_name());
                            }
                            data.putString("act_cat", bannerBean.getCat_id());

                            intent.putExtra("data", data);
                        }

                        context.startActivity(intent);
                        break;
                    case "20":

                        // A tap that MyUtil.isFastClick flags opens nothing; otherwise the
                        // banner's cat_id is sent as goods_id.
                        if (!MyUtil.isFastClick()) {

                            intent = new Intent(context, Mall_GoodsDetailActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("goods_id", bannerBean.getCat_id());
                            intent.putExtras(bundle2);
                            context.startActivity(intent);

                        }

                        break;
                    case "21":
                        //我的推荐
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
                        //特权礼包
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
                        //商户入驻
                        if (!LoginUtil.isLogin(context)) {

                            intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // Login is checked before the fast-click guard, so a guest always reaches
                        // the login screen, even on a quick repeat tap.
                        if (!MyUtil.isFastClick()) {

                            intent = new Intent(context, MerchantEntryActivity.class);
                            context.startActivity(intent);

                        }
                        break;
                    case "24":
                        //0元专区
                        intent = new Intent(context, ZeroYuanShopIndexActivity.class);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
