/*
 * Shows a list of answers to common questions in a vertical RecyclerView. init creates the
 * Retrofit service, then wires the adapter to the shared list, then starts loadData; the adapter
 * must exist before a response arrives because onResponse notifies it. loadData shows a progress
 * dialog and requests the answer list. On a 200 code it appends the returned items and refreshes
 * the adapter, and any other code shows the server message as a toast.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.AnswerBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.CommonProblemRVAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonProblemActivity extends BaseActivity {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    RetrofitHttpService retrofitHttpService;

    private CommonProblemRVAdapter ad;
    /**
     * Backing list handed to the adapter; responses append to it in place, so the adapter is told
     * of changes with notifyDataSetChanged rather than being given a new list.
     */
    List<AnswerBean.DataBean> list = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void init() {
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        setAd();
        loadData();
    }

    private void setAd() {
        ad = new CommonProblemRVAdapter(this, R.layout.item_parent, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        // 设置适配器
        recycleView.setAdapter(ad);
    }


    @Override
    public String setTopTitle() {
        return "常见问题";
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public void loadData() {
        onDialogStart();
        retrofitHttpService.getanswerList(27).enqueue(new Callback<AnswerBean>() {
            @Override
            public void onResponse(Call<AnswerBean> call, Response<AnswerBean> response) {
                onDialogEnd();
                // A missing body ends handling after the dialog is closed, leaving the list
                // unchanged.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    List<AnswerBean.DataBean> list1 = response.body().getData();
                    list.addAll(list1);
                    ad.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<AnswerBean> call, Throwable t) {
                // A network failure only closes the dialog; nothing is shown to the user.
                onDialogEnd();
            }
        });
    }
}
