/*
 * Lists the user's bank cards ten per page in a pull-to-refresh RecyclerView, and returns the
 * picked card to the caller. Pull to refresh and the add-card screen's reply reset to page 1 and
 * replace the list, while load more advances the page and appends. The adapter reports a pick
 * through getBankInformation, which stores the card text and id and then finishes. finish attaches
 * those two values to every result, so leaving without a pick returns an empty name and a null id.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BankList;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.common.weiget.PullToRefreshListener;
import com.bradano.common.weiget.PullToRefreshRecyclerView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BankListAdapter;
import com.bradano.yongchihui.myinterface.IGetBankInformation;
import com.bradano.yongchihui.uitls.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */

public class BankListActivity extends BaseActivity implements IGetBankInformation {

    private PersonalInformationActionImpl personalInformationAction;
    private List<BankList.DataBean.ListBean> listBeen;
    /**
     * Request code for the add-card screen; onActivityResult handles the reply without checking
     * this code.
     */
    private static int REFRESH = 1;
    private BankListAdapter bankListAdapter;
    /**
     * Not set before the first loadData, so the first request sends page "0". Refresh and the
     * add-card reply set it to 1, and load more takes the list's own page number.
     */
    private int page;
    /**
     * Decides in the callback whether the received page is appended or replaces the adapter's
     * data.
     */
    private boolean isLoadMore;
    private String card_id;

    @Bind(R.id.pull_RecyclerView)
    PullToRefreshRecyclerView pull_RecyclerView;
    /**
     * Text returned as BankName; for example, bank name "X" and short number "1234" give
     * "X(1234)". It stays empty until a card is picked.
     */
    private String bankName="";

    @Override
    public void init() {
        personalInformationAction = new PersonalInformationActionImpl(this);
        listBeen = new ArrayList<>();
        loadAagin();
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.icon_addbtn);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankListActivity.this, AddBankCardActivity.class);
                startActivityForResult(intent, REFRESH);
            }
        });
        bankListAdapter = new BankListAdapter(this, R.layout.item_bankcard, listBeen);
        pull_RecyclerView.setAdapter(bankListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pull_RecyclerView.setLayoutManager(linearLayoutManager);
        pull_RecyclerView.setPullRefreshEnabled(true);
        pull_RecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the list's page counter so later load-more steps count from page 1 again.
                pull_RecyclerView.turnFirstPage();
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Runs after 500 ms, and loads nothing when turnNextPage returns false; that
                // result depends on the total page count set from the last response.
                pull_RecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        if (pull_RecyclerView.turnNextPage()) {
                            page = pull_RecyclerView.getPage();
                            // The load-more indicator stops before the request starts; the
                            // response only completes the refresh state.
                            pull_RecyclerView.stopLoadMore();
                            loadData();
                        }

                    }
                }, 500);

            }
        });
        loadData();
    }


    public void loadData() {
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(this);
        loadingDialog.show();

        try{
            // Fallback that closes the dialog after 3 seconds; the callbacks close it earlier when
            // the request returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            },3000);
        }catch (Exception e){
            e.printStackTrace();
        }

        personalInformationAction.bankList(BaseApplication.user_id, page + "", "10", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                BankList bankList = (BankList) obj;
                List<BankList.DataBean.ListBean> list = bankList.getData().getList();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                pull_RecyclerView.setRefreshComplete();
                // The server's page_count sets how many pages turnNextPage allows.
                pull_RecyclerView.setTotalPage(bankList.getData().getPager().getPage_count());
                if (isLoadMore) {
                    bankListAdapter.addDatas(list);
                } else
                    bankListAdapter.updatalist(list);
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                pull_RecyclerView.setRefreshComplete();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    public String setTopTitle() {
        return getString(R.string.my_banklist);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_list_view;
    }

    /**
     * Every exit, a back press included, returns BankName and CardId with
     * AppConfig.RequestCode_UpdataInfo as the result code.
     */
    @Override
    public void finish() {
        Intent intent = getIntent();

        intent.putExtra("BankName", bankName);
        intent.putExtra("CardId",card_id);
        setResult(AppConfig.RequestCode_UpdataInfo, intent);

        super.finish();
    }

    @Override
    public void getBankInformation(BankList.DataBean.ListBean listBean) {
        // Builds the display text from the bank name and the short card number, then finishes at
        // once.
        bankName = listBean.getBank_name() + "(" + listBean.getCard_number_short() + ")";
        card_id=listBean.getId();

        finish();
    }

    @Override
    public void deleteBankInformation() {
        // Only the name is cleared; card_id keeps the last picked id.
        bankName = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // data is null when the started screen ends without a result intent; the catch below
            // then ignores it and nothing reloads.
            if (data.getBooleanExtra("Refresh", false)) {
                // The reload replaces the list and starts again from the first page.
                pull_RecyclerView.turnFirstPage();
                isLoadMore = false;
                page = 1;
                loadData();
            }
        } catch (NullPointerException e) {

        }

    }
}
