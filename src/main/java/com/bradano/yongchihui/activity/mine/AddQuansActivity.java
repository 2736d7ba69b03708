/*
 * Lets a logged-in user add a coupon by entering its code. init shows a right-side title button
 * that calls loadData. loadData requires a user id and non-empty trimmed input, then posts both
 * through the Retrofit AddBonus call with a progress dialog shown. A "200" code shows the server
 * message, sends an "add_quans_refresh" event and closes the screen. Any other code only shows the
 * server message.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.BaseBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加优惠券
 */
public class AddQuansActivity extends BaseActivity {


    @Bind(R.id.et_quans)
    EditTextView et_quans;
    /**
     * Created in init from the shared Retrofit instance, so loadData depends on init having run
     * first.
     */
    RetrofitHttpService retrofitHttpService;

    @Override
    public String setTopTitle() {
        return getString(R.string.add_quans);
    }

    @Override
    public void init() {
        loadAagin();
        getRight_title().setVisibility(View.VISIBLE);
        getRight_title().setText(getString(R.string.add));
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission starts only from the right title button; nothing is sent when the
                // screen opens.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // With no user id, the user is sent to FreeSecretLoginActivity and nothing is submitted.
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            startActivity(new Intent(this, FreeSecretLoginActivity.class));
            return;
        }
        // The input is trimmed, so spaces alone count as empty, and the same trimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(et_quans.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.please_enter_the_coupon));
            return;
        }
        // Each onDialogStart here is paired with an onDialogEnd in both the response and the
        // failure callback.
        onDialogStart();
        retrofitHttpService.AddBonus(BaseApplication.user_id, et_quans.getText().toString().trim()).enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // If the body or its code is null, the calls below throw, and the catch shows the
                // HTTP status text from response.message() instead.
                try {
                    onDialogEnd();
                    // The code is compared as the string "200". For example, a code of "500" keeps
                    // the screen open and shows the server message.
                    if (response.body().getCode().equals("200")) {
                        ToastUtil.showToast(activity, response.body().getMessage());
                        // Sends an Event keyed "add_quans_refresh" with an empty payload to any
                        // subscriber listening for that key, before closing the screen.
                        EventBusUtil.sendEvent(new Event<String>("add_quans_refresh", ""));
                        finish();
                    } else {
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity, response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                try {
                    onDialogEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_quans;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


}
