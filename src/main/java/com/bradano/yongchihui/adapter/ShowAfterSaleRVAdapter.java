/*
 * Renders each after-sale service record: back order number with a prefix label, refund time,
 * after-sale type, refund status, and a nested vertical list of the returned goods. The first bind
 * of an item view sets up the nested RecyclerView's layout manager, divider and
 * ShowAfterSaleRVASubdapter. Later binds of the same view only swap in the new goods list. The
 * detail button opens AfterSaleDetailActivity through openActivity, carrying back_id under
 * "order_id" inside the "data" bundle.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.bradano.action.bean.AfterSaleServiceBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.aftersale.AfterSaleDetailActivity;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.List;

/**
 * 展示售后服务
 */

public class ShowAfterSaleRVAdapter extends PullRecylerBaseAdapter<AfterSaleServiceBean.DataBean.ListBean> {

    private OnActionCallback onActionCallback;

    public ShowAfterSaleRVAdapter(Context context, int layoutId, List<AfterSaleServiceBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final AfterSaleServiceBean.DataBean.ListBean bean) {
        RecyclerView goodsRecyclerView = (RecyclerView) holder.getView(R.id.rv_product);
        holder.setText(R.id.tv_order_sn, context.getString(R.string.back_order_sn_) + bean.getBack_sn());
        holder.setText(R.id.tv_order_date,  bean.getRefund_time());
        holder.setText(R.id.tv_after_sale_type, bean.getStatus_back());
        holder.setText(R.id.tv_order_status, bean.getRefund_status());
        // A missing layout manager marks a view bound for the first time, so setup runs once per
        // view. Adding the divider decoration on every bind would stack repeated dividers on a
        // reused view.
        if (goodsRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            goodsRecyclerView.setLayoutManager(layoutManager);
            goodsRecyclerView.addItemDecoration(new NormalLLRVDecoration(context.getResources().getDimensionPixelSize(R.dimen.spacing_line), new ColorDrawable(ContextCompat.getColor(context, R.color.grey_f1))));
            ShowAfterSaleRVASubdapter subdapter = new ShowAfterSaleRVASubdapter(context, R.layout.item_after_sale_product_2, bean.getGoods_list());
            goodsRecyclerView.setAdapter(subdapter);
        } else {
          ((ShowAfterSaleRVASubdapter) goodsRecyclerView.getAdapter()).setDatas(bean.getGoods_list());
        }
        Button checkDetail = (Button) holder.getView(R.id.btn_check_detail);
        checkDetail.setText(context.getString(R.string.go_to_detail));
        checkDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", bean.getBack_id());
                // The key is "order_id" but the value is the after-sale back_id.
                openActivity(AfterSaleDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Starts clz from the adapter's context. A non-null bundle is nested under the "data" extra,
     * and a null one starts the activity with no extras.
     */
    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

    public interface OnActionCallback {
        void onCheckDetailClick(int position);
    }
}
