/*
 * Feedback screen where the user picks one of five message categories and sends typed text to the
 * server. initView looks up the views itself and routes their clicks to onClick. Each category row
 * stores its code in msg_type and recolours the rows through ModifyButtonStyle, while the five
 * check icons come from the @Bind fields that the view binder fills. Pressing submit runs
 * loadData, which checks the text and the user id, shows the loading dialog and posts the form
 * through Retrofit; both callbacks close the dialog before doing anything else.
 */
package com.bradano.yongchihui.activity.setting;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.BaseBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.LimitTextWatcher;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.bean.PayBean;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//意见反馈
public class ComplaintProposalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tappable category rows; initView registers this activity as their click listener, and
     * onClick maps each row's id to a msg_type code.
     */
    private LinearLayout mLayoutMain1;
    private LinearLayout mLayoutMain2;
    private LinearLayout mLayoutMain3;
    private LinearLayout mLayoutMain4;
    private LinearLayout mLayoutMain5;
    /**
     * Check icons for the five rows, filled by the view binder rather than by initView; they stay
     * null until binding runs, so ModifyButtonStyle depends on that binding.
     */
    @Bind(R.id.iv_main_1)
    ImageView mIvMain1;
    @Bind(R.id.iv_main_2)
    ImageView mIvMain2;
    @Bind(R.id.iv_main_3)
    ImageView mIvMain3;
    @Bind(R.id.iv_main_4)
    ImageView mIvMain4;
    @Bind(R.id.iv_main_5)
    ImageView mIvMain5;
    /**
     * Row labels whose colour marks the chosen category: colorAccent for the selected one and
     * radio_text for the rest.
     */
    private TextView mLayoutMain1Tv;
    private TextView mLayoutMain2Tv;
    private TextView mLayoutMain3Tv;
    private TextView mLayoutMain4Tv;
    private TextView mLayoutMain5Tv;
    private TextView mTvMyMoney;
    private Button mBtSubmitMessage;//发布
    private EditText mEtCentent;//反馈内容
    private TextView mTvCount;
    List<PayBean> paymentEntityList = new ArrayList<>();
    /**
     * Starts at "0", so a submission made before any row is tapped is sent under the first
     * category; only the strings "0" to "4" change the row styling.
     */
    String msg_type = "0";//0留言 1投诉 2询问 3售后 4求购
    String msg_title = "留言";
    LoadingDialog loadingDialog;

    @Override
    public void init() {
        initView();
        loadAagin();
        // Registered after initView, so mEtCentent and mTvCount already exist; the watcher gets
        // the editor, the figure 200, this activity and the counter view.
        mEtCentent.addTextChangedListener(new LimitTextWatcher(mEtCentent, 200, this, mTvCount));

    }

    /**
     * Submits the feedback and is called from the submit button in onClick. Nothing is sent and no
     * dialog is shown when the trimmed text is empty or BaseApplication.user_id is empty; only the
     * first of these cases shows a toast.
     */
    @Override
    public void loadData() {
        loadingDialog = new LoadingDialog(this);

        // An empty field, or text made only of spaces, is rejected here. Other text is sent
        // trimmed.
        if (TextUtils.isEmpty(mEtCentent.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入内容");
            return;
        }
        // A missing user id ends the submit silently, before onDialogStart, so no dialog is left
        // open.
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            return;
        }
        // The dialog starts only after both checks pass, because every path after this point
        // reaches onDialogEnd in one of the two callbacks.
        onDialogStart();
        //发布反馈,网络请求
        TreeMap<String, String> map = new TreeMap<>();
        RetrofitHttpService service = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        // msg_type is the code of the last tapped row, and msg_title and msg_content are both
        // filled with the same trimmed content text.
        map.put("user_id", BaseApplication.user_id);
        map.put("msg_type", msg_type);
        map.put("msg_title", mEtCentent.getText().toString().trim());
        map.put("msg_content", mEtCentent.getText().toString().trim());
        Call<BaseBean> advise = service.getAdvise(map);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // which is why they can touch the views directly.
        advise.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                try {
                    // Closing the dialog comes first, so it is dismissed even when the body is
                    // null and the next line throws a NullPointerException, which the catch only
                    // prints.
                    onDialogEnd();
                    // Success is the string "200" in the body's code field, not the HTTP status.
                    // For example, HTTP 200 with code "500" takes the else branch and only shows
                    // the server message.
                    if (response.body().getCode().equals("200")) {
                        // The editor is cleared only on success, so a rejected message stays in
                        // place for the user to send again.
                        mEtCentent.getText().clear();
                        ToastUtil.showToast(activity, response.body().getMessage());
                    } else {
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
        return R.layout.activity_complaint_proposal;
    }

    @Override
    public String setTopTitle() {
        return "意见反馈";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Hands the base class its loadingAgainListener field unchanged.
        return loadingAgainListener;
    }

    /**
     * Looks up every view except the five check icons, and registers this activity as the click
     * listener on the submit button, the tv_my_money view and the five category rows.
     */
    public void initView() {
        mTvMyMoney = (TextView) findViewById(R.id.tv_my_money);
        mTvMyMoney.setOnClickListener(this);
        mLayoutMain2Tv = (TextView) findViewById(R.id.layout_main_2_tv);
        mLayoutMain3Tv = (TextView) findViewById(R.id.layout_main_3_tv);
        mLayoutMain4Tv = (TextView) findViewById(R.id.layout_main_4_tv);
        mLayoutMain5Tv = (TextView) findViewById(R.id.layout_main_5_tv);
        mBtSubmitMessage = (Button) findViewById(R.id.bt_submit_message);
        mBtSubmitMessage.setOnClickListener(this);
        mEtCentent = (EditText) findViewById(R.id.et_centent);
        mLayoutMain1Tv = (TextView) findViewById(R.id.layout_main_1_tv);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mLayoutMain1 = (LinearLayout) findViewById(R.id.layout_main_1);
        mLayoutMain1.setOnClickListener(this);
        mLayoutMain2 = (LinearLayout) findViewById(R.id.layout_main_2);
        mLayoutMain2.setOnClickListener(this);
        mLayoutMain3 = (LinearLayout) findViewById(R.id.layout_main_3);
        mLayoutMain3.setOnClickListener(this);
        mLayoutMain4 = (LinearLayout) findViewById(R.id.layout_main_4);
        mLayoutMain4.setOnClickListener(this);
        mLayoutMain5 = (LinearLayout) findViewById(R.id.layout_main_5);
        mLayoutMain5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each category case sets the code and the label as a pair, then restyles all five rows
        // from the code.
        switch (view.getId()) {
            case R.id.bt_submit_message:
                // Submitting reads msg_type at this moment, so the category sent is whichever row
                // was tapped last.
                loadData();
                break;
            case R.id.layout_main_1:
                msg_type = "0";
                msg_title = "留言";
                ModifyButtonStyle(msg_type);
                break;
            case R.id.layout_main_2:
                msg_type = "1";
                msg_title = "投诉";
                ModifyButtonStyle(msg_type);
                break;
            case R.id.layout_main_3:
                msg_type = "2";
                msg_title = "询问";
                ModifyButtonStyle(msg_type);
                break;
            case R.id.layout_main_4:
                msg_type = "3";
                msg_title = "售后";
                ModifyButtonStyle(msg_type);
                break;
            case R.id.layout_main_5:
                msg_type = "4";
                msg_title = "求购";
                ModifyButtonStyle(msg_type);
                break;
        }
    }

    /**
     * Marks exactly one row as chosen. For the given code, that row's label gets colorAccent and
     * its icon check_is_icon, while the other four get radio_text and check_not_icon3; for
     * example, "2" highlights the third row. A code outside "0" to "4" matches no case and leaves
     * the styling unchanged. Each case sets all ten views, so the result never depends on the
     * previous selection.
     */
    private void ModifyButtonStyle(String msg_id) {
        //重置按钮样式
        switch (msg_id) {
            case "0":
                mLayoutMain1Tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                mLayoutMain2Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain3Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain4Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain5Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mIvMain1.setBackgroundResource(R.mipmap.check_is_icon);
                mIvMain2.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain3.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain4.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain5.setBackgroundResource(R.mipmap.check_not_icon3);
                break;
            case "1":
                mLayoutMain1Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain2Tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                mLayoutMain3Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain4Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain5Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mIvMain1.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain2.setBackgroundResource(R.mipmap.check_is_icon);
                mIvMain3.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain4.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain5.setBackgroundResource(R.mipmap.check_not_icon3);
                break;
            case "2":
                mLayoutMain1Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain2Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain3Tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                mLayoutMain4Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain5Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mIvMain1.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain2.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain3.setBackgroundResource(R.mipmap.check_is_icon);
                mIvMain4.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain5.setBackgroundResource(R.mipmap.check_not_icon3);
                break;
            case "3":
                mLayoutMain1Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain2Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain3Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain4Tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                mLayoutMain5Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mIvMain1.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain2.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain3.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain4.setBackgroundResource(R.mipmap.check_is_icon);
                mIvMain5.setBackgroundResource(R.mipmap.check_not_icon3);
                break;
            case "4":
                mLayoutMain1Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain2Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain3Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain4Tv.setTextColor(ContextCompat.getColor(this, R.color.radio_text));
                mLayoutMain5Tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                mIvMain1.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain2.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain3.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain4.setBackgroundResource(R.mipmap.check_not_icon3);
                mIvMain5.setBackgroundResource(R.mipmap.check_is_icon);
                break;
        }
    }


    //输入框字数控制
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int num = 200 - s.length();
            mTvCount.setText(String.valueOf(num));

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtCentent.getSelectionStart();
            editEnd = mEtCentent.getSelectionEnd();
            if (temp.length() - 1 == 200) {
                Toast.makeText(ComplaintProposalActivity.this, "你输入的字数已经达到了限制！", Toast.LENGTH_SHORT).show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtCentent.setText(s);
                mEtCentent.setSelection(tempSelection);
            }

        }

    };
}
