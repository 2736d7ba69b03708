/*
 * Fills a grid of home-screen menu entries from a list of icon beans and turns each tap into
 * navigation. convert sets the label, loads the icon image through Glide, then attaches a click
 * listener that switches on the bean's string type code. Depending on the code, the listener
 * starts an activity, often passing the bean's cat_id or menu name as extras, or asks the hosting
 * screen to switch pages through ICutoverPage. Entries that need a signed-in user check LoginUtil
 * first and send the user to FreeSecretLoginActivity instead. The constructor needs a Context that
 * also implements ICutoverPage.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradano.action.bean.Home;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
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
 * Binds one home-menu icon per item and opens a screen chosen by the item's type code when the
 * icon is tapped. Several types need a login first and open FreeSecretLoginActivity instead.
 */
public class HomeTypeAdapter extends PullRecylerBaseAdapter {
    /**
     * The hosting screen, reached through the same Context the adapter was built with; only cases
     * 3 and 4 use it, to switch to another page of that host instead of starting a new activity.
     */
    private ICutoverPage cutoverPage;

    /**
     * The Context must implement ICutoverPage, because the cast below throws ClassCastException
     * otherwise, so a wrong host fails when the adapter is built rather than on the first tap of a
     * page-switching entry.
     */
    public HomeTypeAdapter(Context context, int layoutId, List<Home.DataBean.HeadBean.IconBean> datas) {
        super(context, layoutId, datas);
        cutoverPage = (ICutoverPage) context;
    }

    /**
     * Called by the base adapter for each bound item; itemData is cast to IconBean, so the list
     * given to the constructor must hold only that type.
     */
    @Override
    public void convert(PullRecylerViewHolder holder, Object itemData) {
        // Declared final so the click listener below captures it; each icon then navigates with
        // the data of the item it was bound to, even after the view is recycled and bound again.
        final Home.DataBean.HeadBean.IconBean typesBean = (Home.DataBean.HeadBean.IconBean) itemData;

        holder.setText(R.id.tv_type_name, typesBean.getMenu_name());

        // Menu images arrive as relative paths and get a fixed host prefix. The application
        // context ties the load to the app rather than to the activity. dontAnimate stops a fade
        // when a recycled view receives a new image, and the placeholder shows until the load
        // completes.
        Glide.with(context.getApplicationContext())
                .load("https://shop.example/" + typesBean.getMenu_img())
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .into((ImageView) holder.getView(R.id.iv_payment_type));


        //主页分类点击事件
        holder.getView(R.id.iv_payment_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shared by cases 10, 15, 16 and 17, which put their extras into it; cases 18, 20
                // and 25 build their own Bundle and the rest pass no extras through it.
                Bundle bundle = new Bundle();

                // The type code is matched as a string, so "3" and "03" are different codes; a
                // code with no case label matches nothing and the tap does nothing. A null type
                // throws NullPointerException here, because a String switch calls hashCode on it.
                switch (typesBean.getType()) {
                    case "0":
                        //自定义链接
                        Intent intent0 = new Intent(context, WebViewActivity.class);


                        // A menu_url containing "http" anywhere is taken as a full address and
                        // passed unchanged; otherwise it is treated as a path and gets the same
                        // host prefix as the icons, so "news/1" becomes that prefix followed by
                        // "news/1". A null menu_url throws here.
                        if (typesBean.getMenu_url().contains("http")) {

                            intent0.putExtra("url", typesBean.getMenu_url());
                            context.startActivity(intent0);

                        } else {
                            intent0.putExtra("url", "https://shop.example/" + typesBean.getMenu_url());
                            context.startActivity(intent0);
                        }
                        break;

                    case "1":
                        //商城
                        Intent intent1 = new Intent(context, TypeGoodsClassifyActivity.class);
                        context.startActivity(intent1);
                        break;
                    case "2":
                        //积分
                        Intent intent2 = new Intent(context, PointsGoodsListActivity.class);
                        context.startActivity(intent2);

                        break;
                    case "3":
                        // Login guard. A logged-out user is sent to FreeSecretLoginActivity and the tap
                        // ends there, so after logging in they must tap again. The same pattern
                        // repeats in every case that needs a login.
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // The page code sent to the host is not the menu type itself: case 3 asks
                        // for page "4" and case 4 asks for page "5", and nothing is started from
                        // this adapter in either case.
                        cutoverPage.cutoverPage("4");

                        break;
                    case "4":
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        cutoverPage.cutoverPage("5");
                        break;
                    case "5":
                        //优惠券
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // Reached only for a signed-in user, since the guard above returns first;
                        // the same holds for every case below that starts with the login check.
                        Intent intent5 = new Intent(context, MyQuansActivity.class);
                        context.startActivity(intent5);
                        break;
                    case "6":
                        //我的订单

                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }


                        Intent intent6 = new Intent(context, MyOrderActivity.class);
                        context.startActivity(intent6);

                        break;
                    case "7":
                        //我的收藏
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }


                        Intent intent7 = new Intent(context, MyCollectionActivity.class);
                        context.startActivity(intent7);

                        break;
                    case "8":
                        //文章
                        Intent intent8 = new Intent(context, ArticleActivity.class);
                        context.startActivity(intent8);
                        break;
                    case "9":
                        //设置
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }


                        Intent intent9 = new Intent(context, SettingActivity.class);
                        context.startActivity(intent9);

                        break;


                    case "10":
                        //商城分类
                        Intent intent10 = new Intent(context, GoodsListActivity.class);
                        // The menu item's category id travels under the key cat_id for
                        // GoodsListActivity to read; a null cat_id is stored as a null value under
                        // that key.
                        bundle.putString("cat_id", typesBean.getCat_id());
                        intent10.putExtras(bundle);
                        context.startActivity(intent10);
                        break;
                    case "11":
                        //账户余额
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        Intent intent11 = new Intent();
                        intent11.setClass(context, MyBalanceActivity.class);
                        context.startActivity(intent11);
                        break;

                    // Type 13 reuses cat_id as the article id, fixes ArticleType to "1" and passes
                    // the menu name as MenuName, so one menu entry can point at a specific article
                    // list without a new type code.
                    case "13":
                        //文章列表
                        Intent intent12 = new Intent(context, ArticleWebActivity.class);
                        intent12.putExtra("ArticleId", typesBean.getCat_id());
                        intent12.putExtra("ArticleType", "1");
                        intent12.putExtra("MenuName", typesBean.getMenu_name());


                        context.startActivity(intent12);
                        break;


                    // Type 12 opens the same collection screen as type 7 and, like it, is guarded
                    // by the login check.
                    case "12":
                        //我的收藏
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }


                        Intent intent13 = new Intent();
                        intent13.setClass(context, MyCollectionActivity.class);
                        context.startActivity(intent13);
                        break;

                    case "15":
                        //虚拟商城
                        Intent intent14 = new Intent();
                        intent14.setClass(context, VirtualMallGoodsListActivity.class);
                        bundle.putString("ListType", "VirtualMall");
                        intent14.putExtras(bundle);
                        // The bundle is handed over twice: once as intent extras, which the target
                        // activity reads, and once as the second startActivity argument, which
                        // Android treats as launch options rather than data for the target. Cases
                        // 16 and 17 do the same with their own ListType value.
                        context.startActivity(intent14, bundle);
                        break;
                    case "25":
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        //新人专享商城
                        Intent intent15 = new Intent();
                        intent15.setClass(context, NewExclusiveIndexActivity.class);
                        Bundle bundle15 = new Bundle();

                        // goods_id is added only when cat_id is non-null, so with a null cat_id
                        // the new-user screen gets no goods_id key at all rather than a key
                        // holding null.
                        if (typesBean.getCat_id() != null) {
                            bundle15.putString("goods_id", typesBean.getCat_id());
                        }

                        intent15.putExtras(bundle15);
                        context.startActivity(intent15);
                        break;
                    case "16":
                        //砍价商城
                        Intent intent16 = new Intent();
                        intent16.setClass(context, BargainGoodsListActivity.class);
                        bundle.putString("ListType", "Bargain");
                        intent16.putExtras(bundle);
                        context.startActivity(intent16, bundle);
                        break;
                    case "17":
                        //拼团商城
                        Intent intent17 = new Intent();
                        intent17.setClass(context, GroupMallGoodsListActivity.class);
                        bundle.putString("ListType", "GroupMall");
                        intent17.putExtras(bundle);
                        context.startActivity(intent17, bundle);
                        break;
                    case "18":
                        //秒杀商城
                        Intent intent18 = new Intent();
                        intent18.setClass(context, SpikeGoodsListActivity.class);
                        // The Spike extras are nested: a Bundle goes under the single extra
                        // "data", and only when cat_id is non-empty; act_title is skipped when the
                        // menu name is empty. With an empty cat_id the list screen opens with no
                        // "data" extra.
                        if (!TextUtils.isEmpty(typesBean.getCat_id())) {
                            Bundle bundle18 = new Bundle();
                            if (!TextUtils.isEmpty(typesBean.getMenu_name())) {
                                bundle18.putString("act_title", typesBean.getMenu_name());
                            }
                            bundle18.putString("act_cat", typesBean.getCat_id());
                            intent18.putExtra("data", bundle18);
                        }
                        context.startActivity(intent18);
                        break;

                    case "19":

                        break;
                    case "20":
                        //商品

                        if (!MyUtil.isFastClick()) {
                            Intent intent20 = new Intent(context, Mall_GoodsDetailActivity.class);
                            Bundle bundle20 = new Bundle();
                            bundle20.putString("goods_id", typesBean.getCat_id());
                            intent20.putExtras(bundle20);
                            context.startActivity(intent20);
                        }


                        break;

                    case "21":
                        //我的分销
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        Intent intent21 = new Intent();
                        intent21.setClass(context, MyRecommendActivity.class);
                        context.startActivity(intent21);
                        break;
                    case "22":
                        //我是vip
                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        Intent intent22 = new Intent();
                        intent22.setClass(context, MyVipActivity.class);
                        context.startActivity(intent22);
                        break;
                    case "23":
                        //商户入驻

                        if (!LoginUtil.isLogin(context)) {
                            Intent intent = new Intent();
                            intent.setClass(context, FreeSecretLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }


                        // The fast-click check runs after the login guard, so a logged-out tap
                        // reaches the login screen first; only the merchant-entry launch is
                        // dropped when isFastClick returns true.
                        if (MyUtil.isFastClick()) {
                            return;
                        }

                        Intent intent23 = new Intent(context, MerchantEntryActivity.class);
                        context.startActivity(intent23);
                        break;
                    case "24":
                        //0元购
                        Intent intent24 = new Intent(context, ZeroYuanShopIndexActivity.class);
                        context.startActivity(intent24);
                        break;
                }
            }
        });


    }


}
