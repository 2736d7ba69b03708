/*
 * Shows the VIP membership offer for the current user. init sets up a title-bar shortcut, creates
 * the HTTP service, starts loadData and wires the buy button. loadData fetches the user's VIP info
 * and fills the image, title, description, price and remaining-time views bound by
 * MyVipActivity$$ViewBinder. The buy button's text and visibility depend on the returned
 * membership status.
 */
package com.bradano.yongchihui.activity.mine;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.VipBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.pay.PaymentActivity2;
import com.bradano.yongchihui.activity.points.PointsGoodsListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVipActivity extends BaseActivity {

    RetrofitHttpService api;

    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_remaining)
    TextView tvRemaining;
    @Bind(R.id.tv_buy_vip)
    TextView tvBuyVip;

    @Override
    public String setTopTitle() {
        return "开通VIP会员";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_vip;
    }


    @Override
    public void init() {

        // The right-hand title view is made visible and relabelled; its click launches the points
        // goods list and then calls finish, so going back skips this screen.
        TextView right_title = getRight_title();
        right_title.setVisibility(View.VISIBLE);
        right_title.setText("VIP商城");
        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(PointsGoodsListActivity.class);
                finish();
            }
        });

        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);

        loadData();

        // tvBuyVip must already be bound when init runs, or this call fails.
        tvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(PaymentActivity2.class, 666);
            }
        });
    }

    @Override
    public void loadData() {
        // A null or empty user id means no request and no loading dialog.
        if (TextUtils.isEmpty(BaseApplication.user_id)) return;
        onDialogStart();
        api.getMyVipInfo(BaseApplication.user_id).enqueue(new Callback<VipBean>() {
            @Override
            public void onResponse(Call<VipBean> call, Response<VipBean> response) {
                onDialogEnd();
                // Nothing is updated unless a body exists and its code is 200; any other response
                // only closes the dialog.
                if (response.body() != null && response.body().getCode() == 200) {
                    VipBean.DataBean data = response.body().getData();
                    String path = data.getLeague_info().getFile_url();

                    // Relative paths get a fixed host prefix, e.g. "upload/vip.png" becomes the
                    // host followed by "upload/vip.png". Paths starting with "http", including
                    // https, pass through unchanged.
                    if (!path.startsWith("http")) {
                        path = "https://shop-host.example/" + path;
                    }
                    if (ivIcon != null) {
                        ImageUtil.getInstance().loadImage(path, ivIcon);
                    }
                    tvTitle.setText(data.getLeague_info().getTitle());

                    // fromHtml parses the markup and toString drops its styling, so the view shows
                    // plain text only.
                    String content = Html.fromHtml(data.getLeague_info().getContent()).toString();
                    tvContent.setText(content);
                    // The price is formatted as a yearly rate, e.g. a league_price of 199 shows
                    // "199元/年".
                    tvMoney.setText(String.format("%s元/年", data.getLeague_price()));
                    tvRemaining.setText(data.getRemaining_time());
                    // In this case, the remaining-time text set just above is overwritten with a
                    // fixed label and the button is hidden. Any other status shows the button with
                    // the open-membership text.
                    if ("1".equals(data.getLeague_status())) {//1已开通
                        tvBuyVip.setText("立即续费VIP");
                        tvBuyVip.setVisibility(View.GONE);
                        tvRemaining.setText("已开通");
                    } else {
                        tvBuyVip.setVisibility(View.VISIBLE);
                        tvBuyVip.setText("立即开通VIP");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipBean> call, Throwable t) {
                // A failed call only closes the dialog and leaves the views as they were.
                onDialogEnd();
            }
        });

    }
}
