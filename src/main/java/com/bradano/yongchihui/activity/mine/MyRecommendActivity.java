/*
 * Shows the signed-in user's referral summary. init builds the HTTP service and calls loadData,
 * which fetches the affiliate-center data for BaseApplication.user_id and writes income, pending
 * settlement, withdrawable amount, and customer and order counts into the bound text views. The
 * views are filled by MyRecommendActivity$$ViewBinder, and taps on six of them route through
 * onViewClicked to a screen chosen by view id.
 */
package com.bradano.yongchihui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.AffiliateBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRecommendActivity extends BaseActivity {


    RetrofitHttpService retrofitHttpService;

    @Override
    public String setTopTitle() {
        return "我的推荐";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Returns null, so this screen supplies no retry listener.
        return null;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_recommend;
    }


    @Override
    public void init() {
        // The service must exist before loadData runs, which is why it is created first.
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        loadData();

    }

    @Override
    public void loadData() {
        // With no user id (null or empty), nothing is requested and no loading dialog is shown.
        if (TextUtils.isEmpty(BaseApplication.user_id))
            return;
        onDialogStart();
        retrofitHttpService.getAffiliateCenter(BaseApplication.user_id).enqueue(new Callback<AffiliateBean>() {
            @Override
            public void onResponse(Call<AffiliateBean> call, Response<AffiliateBean> response) {
                // The dialog is closed in both callbacks, so each onDialogStart is matched
                // whatever the outcome.
                onDialogEnd();
                // A missing body or data throws inside this try and is caught there, leaving the
                // views with their current text.
                try {
                    if (response.body().getCode() == 200) {
                        AffiliateBean.DataBean.CommontopBean commontop = response.body().getData().getCommontop();
                        // Amounts get a yuan sign prefix, e.g. a total_money of "12.50" displays
                        // as "￥12.50".
                        tvAccuIncome.setText("￥" + commontop.getTotal_money());
                        tvIncludeSettlement.setText("包含待结算：￥" + commontop.getSettle_money());
                        tvCanGetMoney.setText("￥" + commontop.getCash_money());
                        tv1.setText(commontop.getCustomer_sum());
                        tv2.setText(commontop.getOrder_count());
                    } else {
                        // A non-200 code shows the server's message as a toast instead of updating
                        // the views.
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<AffiliateBean> call, Throwable t) {
                try {
                    onDialogEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Bind(R.id.tv_accu_income)
    TextView tvAccuIncome;
    @Bind(R.id.tv_include_settlement)
    TextView tvIncludeSettlement;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_11)
    TextView tv11;
    @Bind(R.id.v_l1)
    View vL1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_22)
    TextView tv22;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_can_get_money)
    TextView tvCanGetMoney;

    @OnClick({R.id.tv_1, R.id.tv_11, R.id.tv_2, R.id.tv_22, R.id.tv_level, R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Paired ids fall through to one launch, so tapping either tv_1 or tv_11 reaches
            // CumulativeCustomerActivity, and either tv_2 or tv_22 reaches
            // CumulativeOrderActivity.
            case R.id.tv_1:
            case R.id.tv_11:
                launch(CumulativeCustomerActivity.class);
                break;
            case R.id.tv_2:
            case R.id.tv_22:
                launch(CumulativeOrderActivity.class);
                break;
            case R.id.tv_question://常见问题
                launch(CommonProblemActivity.class);
                break;
            case R.id.tv_level://等级说明
                launch(LevelDescriptionActivity.class);
                break;

        }
    }
}
