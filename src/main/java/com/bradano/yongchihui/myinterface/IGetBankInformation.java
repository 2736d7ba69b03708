/*
 * Two callbacks: one delivers a bank list entry, the other reports a deletion.
 */
package com.bradano.yongchihui.myinterface;

import com.bradano.action.bean.BankList;

public interface IGetBankInformation {

    //将银行卡信息回调过来
    void getBankInformation(BankList.DataBean.ListBean listBean);

    void deleteBankInformation();
}
