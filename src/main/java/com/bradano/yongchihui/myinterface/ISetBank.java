/*
 * Single-method callback that passes over one chosen fixed-bank list entry.
 */
package com.bradano.yongchihui.myinterface;

import com.bradano.action.bean.FixedBankList;

public interface ISetBank {
    //设置银行
    void setBank(FixedBankList.DataBean.ListBean bankBen);
}
