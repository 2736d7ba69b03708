/*
 * Collects a complaint or suggestion and sends it to the server. BaseActivity obtains the layout
 * from setLayout and then runs init, which binds views before initParams attaches the live
 * character counter. The submit button builds a key-sorted parameter map from the logged-in user
 * id and the trimmed text, posts it through a Retrofit service, and reports the result in a toast.
 */
package com.bradano.yongchihui.activity.shop;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradano.RetrofitHttpApi.bean.BaseBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投诉建议
 *
 */

public class SuggestionActivity extends BaseActivity implements View.OnClickListener {
    protected EditText etSuggestion;
    protected TextView tvLimit;
    protected Button btnSubmit;
    @Override
    public int setLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void init() {
        loadAagin();
        // initView must run before initParams, which uses etSuggestion and tvLimit.
        initView();
        initParams();
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public String setTopTitle() {
        return "投诉建议";
    }
    private void initView(){
        etSuggestion = (EditText) findViewById(R.id.et_suggestion);
        tvLimit = (TextView) findViewById(R.id.tv_limit);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    private void initParams() {
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows characters out of 200, e.g. "57/200", and switches to the
                // accent colour at 200 or more; it only recolours and does not cut the text.
                int length = TextUtils.isEmpty(s) ? 0 : s.length();
                tvLimit.setText(length + "/200");
                if (length >= 200) {
                    tvLimit.setTextColor(ContextCompat.getColor(SuggestionActivity.this, R.color.colorAccent));
                } else {
                    tvLimit.setTextColor(ContextCompat.getColor(SuggestionActivity.this, R.color.baseTextColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // TreeMap keeps the parameters ordered by key.
                TreeMap<String, String> map = new TreeMap<>();
                map.put("user_id", BaseApplication.user_id);
                map.put("msg_type", "0");
                // The same trimmed text is sent as both title and content, with msg_type fixed at
                // "0".
                map.put("msg_title", etSuggestion.getText().toString().trim());
                map.put("msg_content", etSuggestion.getText().toString().trim());
                RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).getAdvise(map).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // Retrofit yields a null body for non-success HTTP codes, which shows the
                        // generic failure text; otherwise the server's own message is shown.
                        if (response.body() != null) {
                            ToastUtil.showToast(activity, response.body().getMessage());
                        } else {
                            ToastUtil.showToast(activity, "提交失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // Reached on transport errors such as no connection, where no response was
                        // received.
                        ToastUtil.showToast(activity, "提交失败，请检查网络");
                    }
                });
                break;
            default:
                break;
        }
    }




}
