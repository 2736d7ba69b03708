/*
 * Shows a full-width bottom popup at once, then asks PersonalInformationActionImpl for the fixed
 * bank list, passing the current user id and the activity's simple class name. On success the list
 * gets a BankAdapter over the returned banks; on error only a toast appears.
 */
package com.bradano.yongchihui.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.FixedBankList;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BankAdapter;

/**
 * Bottom popup listing the banks a card can belong to, shown at once and filled from the server.
 * Tapping a bank hands it to the activity, which must implement ISetBank and dismisses the popup.
 */
public class BankPopuWindow extends PopupWindow {

    public BankPopuWindow(final Activity activity, View parent) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bank_popu_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for outside touches to dismiss the popup; a transparent color
        // keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0));
        final RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_bank);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The popup is visible before the request returns, so the list stays empty until onSuccess
        // gives it an adapter.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        new PersonalInformationActionImpl(activity).fixedBankList(BaseApplication.user_id,
                activity.getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback's Object is cast to FixedBankList, and its list goes
                        // straight into a new BankAdapter with the item_bank row layout.
                        rv.setAdapter(new BankAdapter(activity, R.layout.item_bank, ((FixedBankList) data).getData().getList()));
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the popup stays open with an empty list; only the message is
                        // shown.
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
