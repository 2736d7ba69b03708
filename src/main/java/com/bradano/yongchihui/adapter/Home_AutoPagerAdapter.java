/*
 * Drives the home screen's banner carousel. It builds one full-width ImageView per banner and
 * loads its image from the site's base address plus the banner's ad code. A tap on a banner is
 * routed by the banner's type code. The constructor sizes a view array to the banner list, so the
 * list must keep its size while the adapter is in use. instantiateItem builds each view and stores
 * it by position, destroyItem removes the stored view, and initjump handles taps. For a tap,
 * initjump starts an activity, asks the hosting context to switch pages, or first sends a
 * signed-out user to login.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradano.action.bean.Home;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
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

import java.util.ArrayList;
import java.util.List;

public class Home_AutoPagerAdapter extends PagerAdapter {
    private List<Home.DataBean.HeadBean.BannerBean> banners = new ArrayList<>();
    private View banner;
    private Context context;
    private int touchImg = 0;
    private ICutoverPage cutoverPage;
    /**
     * One slot per banner position, filled by instantiateItem. destroyItem finds the view to
     * remove here by position and ignores its object argument, so each slot must hold the view
     * that was added for that page.
     */
    private ImageView[] bannerViews;
    private String[] imgUrl;

    public Home_AutoPagerAdapter(Context context, List<Home.DataBean.HeadBean.BannerBean> banners, int touchImg) {
        this.context = context;
        this.banners = banners;
        this.bannerViews = new ImageView[banners.size()];
        this.touchImg = touchImg;
        // The context is cast to ICutoverPage, so it must implement that interface or construction
        // throws ClassCastException. Types 3 and 4 in initjump use this reference to switch pages.
        cutoverPage = (ICutoverPage) context;
        set_imgurl(this.banners);
    }

    /**
     * Fills imgUrl with the same length and order as banners, one ad code per entry. A null ad
     * code stays null in the array.
     */
    private void set_imgurl(List<Home.DataBean.HeadBean.BannerBean> banners) {
        imgUrl = new String[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            imgUrl[i] = banners.get(i).getAd_code();
        }
    }

    @Override
    public int getCount() {
        // The count is taken from the list, while bannerViews was sized once in the constructor.
        // If the list later grew, a position past the array's end would throw
        // ArrayIndexOutOfBoundsException. An empty list gives a carousel with no pages.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page's key, so a plain identity
        // check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored for this position. The slot keeps its reference until
        // instantiateItem overwrites it for the same position.
        container.removeView(bannerViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 网络上下载转换图片
        if (banners.get(position).getAd_code() != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The ad code is treated as a relative path and appended to the base address. When the
            // ad code is null, no image is requested and the view is left without content.
            ImageLoader.getInstance().displayImage("https://shop.example/" + banners.get(position).getAd_code(), imageView, BaseApplication.options);
        }

        // Replaces any earlier view in this slot, so when a page is rebuilt after being destroyed,
        // the array points at the newest view.
        bannerViews[position] = imageView;
        container.addView(bannerViews[position]);

        /**
         * 给每一张轮播图设置点击事件
         */
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position when the view is built and reads the banner at
                // that index when tapped, so it depends on the list keeping the same order.
                initjump(banners.get(position));
            }
        });
        //返回的是bannerViews里面实例view的引用
        return bannerViews[position];
    }

    /**
     * Maps a banner's type code to a destination and uses bean fields such as ad_link, cat_id,
     * ad_name and menu_name as extras. The shared bundle is only filled by the case that runs, so
     * values never carry over between cases within one call.
     */
    private void initjump(Home.DataBean.HeadBean.BannerBean bean) {
        Bundle bundle = new Bundle();
        //页面跳转
        switch (bean.getType()) {
            case "0":
                Intent intent = new Intent(context, WebViewActivity.class);
                // Any link containing "http" is passed as is. For example, a link of goods/7.html
                // does not contain it, so it is prefixed with the base address, the same one used
                // for images. Both branches open the same web view with the result under "url".
                if (bean.getAd_link().contains("http")) {
                    intent.putExtra("url", bean.getAd_link());
                    context.startActivity(intent);
                } else {
                    intent.putExtra("url", "https://shop.example/" + bean.getAd_link());
                    context.startActivity(intent);
                }
                break;
            case "1":
                Intent intent_1 = new Intent(context, TypeGoodsClassifyActivity.class);
                context.startActivity(intent_1);
                break;
            case "2":
                Intent intent_2 = new Intent(context, PointsGoodsListActivity.class);
                context.startActivity(intent_2);
                break;
            case "3":
                // Same guard in every login-gated case: a signed-out user gets FreeSecretLoginActivity
                // and the method returns, so the banner's target is not opened on this tap.
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                // Type 3 asks the host to show page "4", and type 4 asks for page "5", so the
                // banner code and the page key differ by one.
                cutoverPage.cutoverPage("4");
                break;
            case "4":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                cutoverPage.cutoverPage("5");
                break;
            case "5":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intent_5 = new Intent(context, MyQuansActivity.class);
                context.startActivity(intent_5);
                break;
            case "6":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intent_6 = new Intent(context, MyOrderActivity.class);
                context.startActivity(intent_6);
                break;
            case "7":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intent_7 = new Intent(context, MyCollectionActivity.class);
                context.startActivity(intent_7);
                break;
            case "8":
                Intent intent_8 = new Intent(context, ArticleActivity.class);
                context.startActivity(intent_8);
                break;
            case "9":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intent_9 = new Intent(context, SettingActivity.class);
                context.startActivity(intent_9);
                break;
            case "10":
                Intent intent_10 = new Intent(context, GoodsListActivity.class);
                // The banner's cat_id goes to the goods list under "cat_id". A null value is
                // stored as is.
                bundle.putString("cat_id", bean.getCat_id());
                intent_10.putExtras(bundle);
                context.startActivity(intent_10);
                break;
            case "11":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intentBalance = new Intent();
                intentBalance.setClass(context, MyBalanceActivity.class);
                context.startActivity(intentBalance);
                break;
            case "12":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intentMyCollection = new Intent();
                // Type 12 opens the same collection screen as type 7, with the same login check.
                intentMyCollection.setClass(context, MyCollectionActivity.class);
                context.startActivity(intentMyCollection);
                break;
            case "13":
                Intent intentArticle = new Intent(context, ArticleWebActivity.class);
                // For articles, cat_id is reused as the article id. ArticleType is always "1", and
                // the menu name goes along as the title source.
                intentArticle.putExtra("ArticleId", bean.getCat_id());
                intentArticle.putExtra("ArticleType", "1");
                intentArticle.putExtra("MenuName", bean.getMenu_name());
                context.startActivity(intentArticle);
                break;
            case "15":
                Intent intentVirtual = new Intent();
                intentVirtual.setClass(context, VirtualMallGoodsListActivity.class);
                bundle.putString("ListType", "VirtualMall");
                intentVirtual.putExtras(bundle);
                // The same bundle is both attached as extras and passed as the activity-start
                // options argument. Types 16 and 17 follow the same pattern with their own
                // ListType value.
                context.startActivity(intentVirtual, bundle);
                break;
            case "16":
                Intent intentBargain = new Intent();
                intentBargain.setClass(context, BargainGoodsListActivity.class);
                bundle.putString("ListType", "Bargain");
                intentBargain.putExtras(bundle);
                context.startActivity(intentBargain, bundle);
                break;
            case "17":
                Intent intentGroup = new Intent();
                intentGroup.setClass(context, GroupMallGoodsListActivity.class);
                bundle.putString("ListType", "GroupMall");
                intentGroup.putExtras(bundle);
                context.startActivity(intentGroup, bundle);
                break;
            case "18":
                Intent intentSpike = new Intent();
                intentSpike.setClass(context, SpikeGoodsListActivity.class);
                // Extras are nested under "data" only when cat_id is non-empty. For example,
                // cat_id "5" with an empty ad_name yields data holding only act_cat "5". An empty
                // cat_id starts the list with no extras.
                if (!TextUtils.isEmpty(bean.getCat_id())) {
                    Bundle bundle_s = new Bundle();
                    if (!TextUtils.isEmpty(bean.getAd_name())) {
                        bundle_s.putString("act_title", bean.getAd_name());
                    }
                    bundle_s.putString("act_cat", bean.getCat_id());
                    intentSpike.putExtra("data", bundle_s);
                }
                context.startActivity(intentSpike);
                break;
            case "19":
                Intent intentShop = new Intent(context, ShopPageActivity.class);
                Bundle bundle_shop = new Bundle();
                // The shop id travels in cat_id and is sent under "shop_id" inside a nested "data"
                // bundle, with no check for null or empty.
                bundle_shop.putString("shop_id", bean.getCat_id());
                intentShop.putExtra("data", bundle_shop);
                context.startActivity(intentShop);
                break;
            case "25":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent intentNewExclusive = new Intent();
                intentNewExclusive.setClass(context, NewExclusiveIndexActivity.class);
                Bundle bundle_n = new Bundle();
                // goods_id is added only when cat_id is non-null. The intent still gets the
                // bundle, which may be empty.
                if (bean.getCat_id()!=null) {

                    bundle_n.putString("goods_id", bean.getCat_id());
                }
                intentNewExclusive.putExtras(bundle_n);
                context.startActivity(intentNewExclusive);
                break;
            case "20":
                Intent shopping = new Intent();
                shopping.setClass(context, Mall_GoodsDetailActivity.class);
                // goods_id is put even when cat_id is null, unlike types 24 and 25, which skip the
                // key in that case.
                bundle.putString("goods_id", bean.getCat_id());
                shopping.putExtras(bundle);
                context.startActivity(shopping);
                break;
            case "21":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent friend = new Intent();
                friend.setClass(context, MyRecommendActivity.class);
                context.startActivity(friend);
                break;
            case "22":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent buy = new Intent();
                buy.setClass(context, MyVipActivity.class);
                context.startActivity(buy);
                break;


            case "23":
                if (!LoginUtil.isLogin(context)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, FreeSecretLoginActivity.class);
                    context.startActivity(intent1);
                    return;
                }
                Intent zhaomu = new Intent();
                zhaomu.setClass(context, MerchantEntryActivity.class);
                context.startActivity(zhaomu);
                break;
            case "24":
                Intent intentZeroYuanShop = new Intent();
                intentZeroYuanShop.setClass(context, ZeroYuanShopIndexActivity.class);
                Bundle bundle_zero = new Bundle();
                // Same extras handling as type 25, but with no login check, so signed-out users
                // reach this screen directly.
                if (bean.getCat_id()!=null) {

                    bundle_zero.putString("goods_id", bean.getCat_id());
                }
                intentZeroYuanShop.putExtras(bundle_zero);
                context.startActivity(intentZeroYuanShop);
                break;

        }

    }
}
