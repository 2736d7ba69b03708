/*
 * Lists bank names and hands the tapped bank to the hosting screen. The Context passed in must
 * implement ISetBank, since it is cast once in the constructor and that cast throws for any other
 * context.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradano.action.bean.FixedBankList;
import com.bradano.common.base.BaseRecyclerAdapter;
import com.bradano.common.base.BaseRecyclerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.myinterface.ISetBank;

import java.util.List;

public class BankAdapter extends BaseRecyclerAdapter<FixedBankList.DataBean.ListBean> {

    private ISetBank setBank;
    public BankAdapter(Context context, int layoutId, List<? extends FixedBankList.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        setBank = (ISetBank)context;
    }
    @Override
    protected <T extends FixedBankList.DataBean.ListBean> void convert(BaseRecyclerViewHolder holder, final T bean, int position) {
        TextView tv_bank = holder.getView(R.id.tv_bank);
        tv_bank.setText(bean.getBank_name());
        // The listener captures the bound bean, so each tap passes the exact bank object shown in
        // that row to the host's setBank.
        tv_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBank.setBank(bean);
            }
        });
    }

}
