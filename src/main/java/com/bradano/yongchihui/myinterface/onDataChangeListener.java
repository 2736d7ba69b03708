/*
 * Three callbacks: remove by string key, a generic change, and a quantity and price update.
 */
package com.bradano.yongchihui.myinterface;

public interface onDataChangeListener {

    void removeData(String  ruid);

    void dataChange();

    void Updata(int buyNum, String goodsid, String totalPrice);

}
