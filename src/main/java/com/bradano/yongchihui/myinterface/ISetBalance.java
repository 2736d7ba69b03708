/*
 * Single-method callback that hands over a balance value as a string.
 */
package com.bradano.yongchihui.myinterface;

public interface ISetBalance {
    //提现成功后，返回账户余额
    void setBalance(String moeny);
}
