/*
 * Click callback carrying the clicked item's position and its view.
 */
package com.bradano.yongchihui.myinterface;

import android.view.View;

public interface ItemClickListener {
	public void clickItem(int postion, View v);

}
