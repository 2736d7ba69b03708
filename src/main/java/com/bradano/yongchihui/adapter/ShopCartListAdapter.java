/*
 * Renders one row per shop in the shopping cart. Each row has the shop name, which opens
 * ShopPageActivity, a shop check icon, and a nested MyListView backed by a
 * ShopCart_GoodsListAdapter over that shop's goods. Selection lives on the beans as isCheck 1 or
 * 0, and the shop and goods flags are kept in step in both directions. Clicking the shop icon sets
 * every goods item through SelectAll. A goods toggle comes back through ChildCheckListener and
 * recomputes the shop flag. After each change notifyDataSetChanged rebinds the rows, and
 * dataChangeListener.dataChange is called on every bind.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradano.action.bean.CartListBean;
import com.bradano.action.bean.CartListBean2;
import com.bradano.common.adapter.AppAdapter;
import com.bradano.common.adapter.ViewHolder;
import com.bradano.common.weiget.MyListView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.myinterface.onDataChangeListener;

import java.util.ArrayList;
import java.util.List;

//这是店铺列表
public class ShopCartListAdapter extends AppAdapter<CartListBean> {
    /**
     * Refers to the same list given to the constructor, so the goods callback can reach a shop's
     * goods through the adapter position captured at bind time.
     */
    List<CartListBean> shopDataLists = new ArrayList<>();
    onDataChangeListener dataChangeListener;

    public ShopCartListAdapter(List<CartListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.shopDataLists = datas;
    }

    public ShopCartListAdapter(List<CartListBean> datas, Context context, int layoutId, onDataChangeListener dataChangeListener) {
        super(datas, context, layoutId);
        this.dataChangeListener = dataChangeListener;
        this.shopDataLists = datas;
    }

    @Override
    public void convert(ViewHolder viewHolder, final CartListBean bean, final  int position) {
        final TextView textView = (TextView) viewHolder.getView(R.id.cart_shopname_item);
        textView.setText(bean.getSupplier_name());

        //店铺名的点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShopPageActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("shop_id",bean.getSupplier_id());
                // The shop id is wrapped in a Bundle under the "data" extra rather than placed at
                // top level, so the receiver must read that bundle first.
                intent.putExtra("data",bundle);
                mContext.startActivity(intent);
            }
        });

        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cartshop_shop_check);
        // Any isCheck value other than 1 is rewritten to 0, so the click handler below only ever
        // sees 0 or 1.
        if (bean.getIsCheck() == 1) {
            checkBox.setBackgroundResource(R.mipmap.checkbox_check_red);
            bean.setIsCheck(1);
        } else {
            checkBox.setBackgroundResource(R.mipmap.checkbox_uncheck);
            bean.setIsCheck(0);
        }

        MyListView listView = (MyListView) viewHolder.getView(R.id.adapter_cartshop_listview);
        // A fresh goods adapter is built on each bind over this shop's goods list and shares the
        // same dataChangeListener, so goods events reach the screen directly.
        final ShopCart_GoodsListAdapter shopCart_goodsListAdapter = new ShopCart_GoodsListAdapter
                (bean.getGoods_list(), mContext, R.layout.item_shop_carts_2, this.dataChangeListener);

        shopCart_goodsListAdapter.setChildCheckListener(new ShopCart_GoodsListAdapter.ChildCheckListener() {
            @Override
            public void ChildCheck(boolean isChecked, int childPosition) {
                // A checked goods item always marks the shop as selected.
                if (isChecked) {
                    bean.setIsCheck(1);
                    if (dataChangeListener != null) {
                        dataChangeListener.dataChange();
                    }
                } else {
                    // The shop flag is cleared, then set again if any goods item is still
                    // selected. For example, goods flags [0,1,0] leave the shop at 1, and [0,0,0]
                    // leave it at 0.
                    bean.setIsCheck(0);
                    // 店铺仍保持选中，只要还有一件商品被选中
                    for (int i = 0; i < shopDataLists.get(position).getGoods_list().size(); i++) {
                        if (shopDataLists.get(position).getGoods_list().get(i).getIsCheck() == 1) {
                            shopDataLists.get(position).getGoods_list().get(i).setIsCheck(1);
                            bean.setIsCheck(1);
                        }
                    }
                }
                // The shop icon is drawn only in convert, so a rebind is needed for the icon to
                // show the recomputed flag.
                notifyDataSetChanged();
            }
        });
        listView.setAdapter(shopCart_goodsListAdapter);

        if (dataChangeListener != null) {
            dataChangeListener.dataChange();
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A flag of 0 selects the shop and all its goods, and 1 clears them all. SelectAll
                // writes the same goods list the nested adapter displays.
                if (bean.getIsCheck() == 0) {
                    bean.setIsCheck(1);
                    shopCart_goodsListAdapter.SelectAll(true, bean.getGoods_list());
                } else {
                    bean.setIsCheck(0);
                    shopCart_goodsListAdapter.SelectAll(false, bean.getGoods_list());
                }
              notifyDataSetChanged();
            }
        });
    }
}
