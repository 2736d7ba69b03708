/*
 * Renders each goods line inside one shop of the cart: name, formatted price, thumbnail,
 * attributes, quantity, check icon, delete button and gift hint. All changes are handed to
 * onDataChangeListener rather than applied locally: quantity edits from the minus, plus or dialog
 * go to Updata with rec_id and goods_id, deletes go to removeData, and check toggles go to
 * dataChange. A check toggle also goes to the ChildCheckListener set by the parent shop adapter.
 * SelectAll lets that parent set every item's flag at once. Quantity buttons read the current
 * number back from the shown TextView, so the text set at bind time is their starting value.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.CartListBean2;
import com.bradano.common.adapter.AppAdapter;
import com.bradano.common.adapter.ViewHolder;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.gifts.Good_GetGiftListActivity;
import com.bradano.yongchihui.myinterface.onDataChangeListener;
import com.bradano.yongchihui.weiget.EditShopCartDialog;

import java.util.List;

//这是商品列表
public class ShopCart_GoodsListAdapter extends AppAdapter<CartListBean2> {
    /**
     * Set by the parent shop adapter. It receives each checkbox toggle with the new state and the
     * row position, so the shop flag can be recomputed.
     */
    private ChildCheckListener childCheckListener;
    onDataChangeListener dataChangeListener;

    public interface ChildCheckListener {
        void ChildCheck(boolean b, int position);
    }

    public void setChildCheckListener(ChildCheckListener childCheckListener) {
        this.childCheckListener = childCheckListener;
    }

    public ShopCart_GoodsListAdapter(List<CartListBean2> datas, Context context, int layoutId,
                                     onDataChangeListener dataChangeListener) {
        super(datas, context, layoutId);
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Writes isCheck on every bean in the given list, 1 when boo is true and 0 otherwise, then
     * redraws. The parent passes the same list this adapter displays, so the icons follow. An
     * empty list just triggers the redraw.
     */
    public void SelectAll(boolean boo, List<CartListBean2> goodsList) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (boo) {
                goodsList.get(i).setIsCheck(1);
            } else {
                goodsList.get(i).setIsCheck(0);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder viewHolder, final CartListBean2 bean, final int position) {
        final TextView name = (TextView) viewHolder.getView(R.id.tv_goods_name);
        viewHolder.setText(R.id.tv_goods_name, bean.getGoods_name());
        viewHolder.setText(R.id.tv_price, bean.getFormat_goods_price());
        // The image URL is the fixed host prefix plus the thumbnail path from the bean.
        viewHolder.setImageUrl(R.id.img_good_pic, "https://shop.example/" + bean.getGoods_thumb());

        final ImageView shopjian = (ImageView) viewHolder.getView(R.id.shop_jian);
        final ImageView shopjia = (ImageView) viewHolder.getView(R.id.shop_jia);
        //套装属性
        viewHolder.setText(R.id.tv_product_attr, bean.getGoods_attr());
        //数量
        final TextView shop_num = (TextView) viewHolder.getView(R.id.shop_num);
        shop_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv = (TextView) view;//获取点击的textView对象
                final EditShopCartDialog editShopCartDialog = new EditShopCartDialog(mContext);
                editShopCartDialog.show();
                editShopCartDialog.setEditText(tv.getText().toString());
                editShopCartDialog
                        .setOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty or non-numeric text is ignored and the dialog stays
                                // open.
                                int count;
                                try {
                                    count = Integer.valueOf(editShopCartDialog
                                            .getEditText());
                                } catch (NumberFormatException e) {
                                    return;
                                }

                                // The parsed count is passed on as typed, with no floor of 1 like
                                // the minus button. rec_id and goods_id identify the cart line.
                                if (dataChangeListener != null) {
                                    dataChangeListener.Updata(count, bean.getRec_id(), bean.getGoods_id());
                                }
                                editShopCartDialog.dismiss();
                            }
                        });
            }
        });

        shop_num.setText(bean.getGoods_number());
        // Wires the minus and plus icons to this row's quantity TextView and bean.
        init_nums(bean,shop_num,shopjian,shopjia);

        final ImageView checkBox = (ImageView) viewHolder.getView(R.id.cartshop_goods_check);
        // 0 shows the unchecked icon, and any other value is rewritten to 1.
        if (bean.getIsCheck() == 0) {
            checkBox.setBackgroundResource(R.mipmap.checkbox_uncheck);
            bean.setIsCheck(0);
        } else {
            checkBox.setBackgroundResource(R.mipmap.checkbox_check_red);
            bean.setIsCheck(1);
        }
        View mRelativeLayout = viewHolder.getView(R.id.cl_item);
        // Tapping the row body opens the goods detail screen, with goods_id put directly into the
        // intent extras.
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Mall_GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", bean.getGoods_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView img = (ImageView) view;//获取点击的imageView对象
                // The icon is updated in place without a rebind. dataChange fires first, then
                // ChildCheck, so the parent can recompute and redraw the shop flag.
                if (bean.getIsCheck() == 0) {
                    img.setBackgroundResource(R.mipmap.checkbox_check_red);
                    bean.setIsCheck(1);
                    if (dataChangeListener != null) {
                        dataChangeListener.dataChange();
                    }
                    if (childCheckListener != null) {
                        childCheckListener.ChildCheck(true, position);
                    }
                } else {
                    img.setBackgroundResource(R.mipmap.checkbox_uncheck);
                    bean.setIsCheck(0);
                    if (dataChangeListener != null) {
                        dataChangeListener.dataChange();
                    }
                    if (childCheckListener != null) {
                        childCheckListener.ChildCheck(false, position);
                    }
                }

            }
        });

        Button btn_delete = (Button) viewHolder.getView(R.id.btn_delete);

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rec_id is passed; removing the line from the list is left to the listener.
                if (dataChangeListener != null) {
                    dataChangeListener.removeData(bean.getRec_id());
                }
            }
        });

        //判断是否是赠品

        if(!bean.getIs_gift().equals("0")) {
            // Any is_gift value other than "0" puts the gift label, in a colored font tag rendered
            // by Html.fromHtml, in front of the goods name.
            name.setText(Html.fromHtml("<font color='#1369b6'>" + mContext.getString(R.string.text_gift) + "</font>"
                    + bean.getGoods_name()));
        }

        // Each bind sets the hint's visibility explicitly. It is shown only when favourable_info
        // is non-null and non-empty.
        if(bean.getFavourable_info()!=null&&bean.getFavourable_info().size()>0){
            viewHolder.getView(R.id.rl_gif_hit_item).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.rl_gif_hit_item).setVisibility(View.GONE);
        }

        viewHolder.getView(R.id.rl_gif_hit_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift list opens only when MyUtil.isFastClick() returns false.
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, Good_GetGiftListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Attaches a click that opens the goods detail screen with the given goods_id in the extras.
     */
    private void setClickToGoodsDetailActivity(View view, final String goods_id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Mall_GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    //初始化数量加减
    private void init_nums(final CartListBean2 data_bean,final TextView shop_num,ImageView view1, ImageView view2) {
        // Minus: parses the shown number, writes the decreased value back to the TextView, then
        // reports the new shown value through Updata. Reading the text again after Jian_num is
        // what makes the reported count the bounded one.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(shop_num.getText().toString().trim());
                Jian_num(num, shop_num);

                if (dataChangeListener != null) {
                    dataChangeListener.Updata(Integer.valueOf(shop_num.getText().toString().trim()), data_bean.getRec_id(),data_bean.getGoods_id());
                }



            }
        });

        // Plus: same flow as minus, with add_num computing the new shown value.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(shop_num.getText().toString().trim());
                add_num(num, shop_num);
                if (dataChangeListener != null) {
                    dataChangeListener.Updata(Integer.valueOf(shop_num.getText().toString().trim()), data_bean.getRec_id(),data_bean.getGoods_id());
                }
            }
        });
    }

    //减数量
    private void Jian_num(int a, TextView tv_num) {
        // Never goes below 1: 5 gives 4, 2 gives 1, and 1 gives 1 because x = 0 fails x > 1.
        int x = a - 1;
        if (x > 1) {
            tv_num.setText(String.valueOf(x));
        } else {
            tv_num.setText(String.valueOf(1));
        }

    }

    //增加数量
    private void add_num(int a, TextView tv_num) {
        // Positive input increases by one, and 0 or a negative value gives 1: 3 gives 4, 0 gives
        // 1, and -2 gives 1.
        int x = 0;
        if (a > x) {
            x = a + 1;
        } else {
            x = 1;
        }
        tv_num.setText(String.valueOf(x));
    }
}
