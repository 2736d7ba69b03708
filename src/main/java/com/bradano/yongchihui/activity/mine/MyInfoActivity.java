/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and phone, plus rows that
 * open the address and password screens. Starting values come from the launching intent. Changes
 * to sex and avatar go to the server through MineInfoActionImpl, and the labels or image update
 * only after a successful reply. Nickname updates come back either through onActivityResult or
 * through a "username.broadcast" receiver, which is registered in init and unregistered in
 * onDestroy. Avatar images come from ImagePicker, which is driven by results that onActivityResult
 * forwards to it.
 */
package com.bradano.yongchihui.activity.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineUpLoadPcBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyLog;
import com.bradano.common.utils.PhotoUtils;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.permissions.PermissionsManager;
import com.bradano.common.utils.permissions.PermissionsResultAction;
import com.bradano.common.weiget.popwindow.PicChoosePopupWindow;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.userinfo.ChangePasswordActivity;
import com.bradano.yongchihui.activity.userinfo.EditInfoActivity;
import com.bradano.yongchihui.activity.userinfo.ReceiveAddressActivity;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.weiget.PopuWindow;
import com.linchaolong.android.imagepicker.ImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements PopuWindow.CallChooseSex so the sex popup can hand the chosen code back through
 * call_select_sex.
 */
public class MyInfoActivity extends BaseActivity implements PopuWindow.CallChooseSex {

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.cl_avatar)
    ConstraintLayout clAvatar;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.cl_nickname)
    ConstraintLayout clNickname;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.cl_sex)
    ConstraintLayout clSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.cl_phone)
    ConstraintLayout clPhone;
    @Bind(R.id.tv_receive_address_hint)
    TextView tvReceiveAddressHint;
    @Bind(R.id.cl_receive_address)
    ConstraintLayout clReceiveAddress;
    @Bind(R.id.tv_change_password_hint)
    TextView tvChangePasswordHint;
    @Bind(R.id.cl_change_password)
    ConstraintLayout clChangePassword;
    private PopuWindow popuWindow;
    /**
     * Holds a sex code: "0", "1" or "2". It starts from the intent extra and is replaced only
     * after a server-confirmed change, so the popup always opens with the last confirmed value.
     */
    private String sex;
    private String phone;
    private String username;
    private MineInfoActionImpl mineInfoAction;
    /**
     * Created when the field is initialised, not in init, because onActivityResult forwards every
     * result to it.
     */
    private ImagePicker imagePicker = new ImagePicker();
    private String headimg;
    private PhotoUtils photoUtils;
    private PicChoosePopupWindow picChoosePopupWindow;
    /**
     * 用户名广播 变更
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String username1 = intent.getStringExtra("username");
            // Long names are cut to 10 characters plus "...". For example, a 12-character name
            // shows its first 10 characters and "...", while a 10-character name is shown whole.
            if (username1.length() > 10) {
                tvNickName.setText(username1.substring(0, 10) + "...");
            } else {
                tvNickName.setText(username1);
            }

        }
    };

    @Override
    public void call_select_sex(final String sex) {
        mineInfoAction.act_select_sex("" + sex, TAG, new ActionCallbackListener() {

            @Override
            public void onSuccess(Object t) {
                // The field and the label change only on success; on error the previous code and
                // label stay.
                MyInfoActivity.this.sex = sex;
                String message = ((MineUpLoadPcBean) t).getMessage();
                showToast(MyInfoActivity.this, message);
                // The "com.bradano.hunuomall" broadcast tells other screens the profile changed. The
                // avatar upload sends the same action.
                Intent intent = new Intent();
                intent.setAction("com.bradano.hunuomall");
                sendBroadcast(intent);
                // Codes are mapped to labels: "1" shows 男, "2" shows 女 and "0" shows 保密. Any other
                // code leaves the label as it was.
                if ("1".equals(sex)) {
                    tvSex.setText("男");
                } else if ("2".equals(sex)) {
                    tvSex.setText("女");
                } else if ("0".equals(sex)) {
                    tvSex.setText("保密");
                }
            }

            @Override
            public void onError(String msg) {
                showToast(MyInfoActivity.this, msg);
            }
        });
    }


    @Override
    public String setTopTitle() {
        return getString(R.string.my_infomation);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_info;
    }

    /**
     * Order matters here: mineInfoAction has to exist before any click can reach call_select_sex
     * or the avatar upload, and loadData fills the views that ButterKnife has already bound.
     */
    @Override
    public void init() {
        loadAagin();
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
        loadData();

        // 用户名变更 广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("username.broadcast");
        registerReceiver(receiver, intentFilter);
        // When camera permission is missing and no rationale is due, the permission is requested
        // now. The empty callbacks mean the answer only takes effect later, when the camera option
        // checks the permission again. When a rationale is due, the code only logs.
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(this,
                Manifest.permission.CAMERA);//检查相机权限
        if (hasPermission) {
            MyLog.logResponse("有权限");
        } else {
            MyLog.logResponse("没有权限");
            boolean shouldShowRequestPermissionRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(MyInfoActivity.this, Manifest.permission.CAMERA);
            if (shouldShowRequestPermissionRationale) {
                MyLog.logResponse("快去申请");
            } else {
                MyLog.logResponse("再申请一次");
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CAMERA},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(String permission) {
                            }
                        });
            }
        }
    }

    /**
     * Reads the profile extras passed by the launching screen. Any extra that is missing shows as
     * empty text rather than leaving the layout's default text.
     */
    @Override
    public void loadData() {
        headimg = getIntent().getStringExtra("headimg");
        username = getIntent().getStringExtra("username");
        phone = getIntent().getStringExtra("phone");
        sex = getIntent().getStringExtra("sex");

        ImageUtil.getInstance().setImage("https://app-server.example/",headimg,civAvatar);
        if (username != null) {
            // Uses the same 10-character cut as the broadcast receiver and onActivityResult, so
            // the nickname looks the same whichever path sets it.
            if (username.length() > 10) {
                tvNickName.setText(username.substring(0, 10) + "...");
            } else {
                tvNickName.setText(username);
            }
        } else {
            tvNickName.setText("");
        }

        if (phone != null) {
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("");
        }
        if (sex != null) {
            if (sex.equals("0")) {
                tvSex.setText("保密");
            }if (sex.equals("1")) {
                tvSex.setText("男");
            }if (sex.equals("2")) {
                tvSex.setText("女");
            }
        } else {
            tvSex.setText("");
        }
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Each row opens its own editor. Only the nickname row uses startActivityForResult, because
     * its new value comes back through onActivityResult.
     */
    @OnClick({R.id.cl_avatar, R.id.cl_nickname, R.id.cl_sex, R.id.cl_phone, R.id.cl_receive_address, R.id.cl_change_password})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.cl_nickname://修改用户名
                intent.setClass(MyInfoActivity.this, EditInfoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("用户昵称", username);
                startActivityForResult(intent, AppConfig.RequestCode_UpdataInfo);
                break;
            case R.id.cl_sex://性别选择
                // The popup gets the current code so it can mark the current choice; the activity
                // passes itself, which implements CallChooseSex.
                popuWindow = new PopuWindow(MyInfoActivity.this, tvNickName, sex);
                break;

            case R.id.cl_phone://绑定或者更改手机号
                intent.setClass(MyInfoActivity.this, EditInfoActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("mobile", phone);
                startActivity(intent);
                break;

            case R.id.cl_receive_address://收货地址
                intent.setClass(MyInfoActivity.this, ReceiveAddressActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

            case R.id.cl_change_password://修改密码
                intent.setClass(MyInfoActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.cl_avatar:
                //选项列表
                final String[] stringItems = {"从相册选取", "拍照"};
                // Item order is fixed: position 0 is the gallery and position 1 is the camera,
                // matching the switch below.
                final ActionSheetDialog dialog = new ActionSheetDialog(MyInfoActivity.this, stringItems, null);
                dialog.title("选择头像上传").titleTextSize_SP(14.5f).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {


                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                dialog.dismiss();
                                startCameraOrGallery(0);
                                break;
                            case 1:
                                // The camera needs permission first. When it is not granted, an
                                // explaining dialog asks for it, and the sheet stays open so the
                                // user can tap the camera item again after granting.
                                if (ContextCompat.checkSelfPermission(MyInfoActivity.this,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    new AlertDialog.Builder(MyInfoActivity.this)
                                            .setTitle("温馨提示")
                                            .setMessage("为了您更好的使用功能，请您赋予相机权限")
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        // Activity.requestPermissions exists only from API
                                                        // 23, so the annotation limits this call to that
                                                        // level.
                                                        @TargetApi(23)
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialogInterface,
                                                                int i) {
                                                            requestPermissions(
                                                                    new String[]{Manifest.permission.CAMERA},
                                                                    1);
                                                        }
                                                    }).show();

                                } else {
                                    dialog.dismiss();
                                    startCameraOrGallery(1);
                                }
                                break;
                        }
                    }
                });


                break;
        }
    }

    /**
     * type 0 opens the gallery and any other value opens the camera. Both paths end in the same
     * callback, which ImagePicker calls once onActivityResult feeds it the picker's results.
     */
    private void startCameraOrGallery(int type) {

        // Picking alone does nothing; only the cropped image is uploaded.
        ImagePicker.Callback callback = new ImagePicker.Callback() {
            //设置图片回调
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(final Uri imageUri) {
                // Without a signed-in user id there is nothing to upload to, so the cropped image
                // is dropped.
                if (TextUtils.isEmpty(BaseApplication.user_id)) {
                    return;
                } else {
                    mineInfoAction.act_upLoad_pc(BaseApplication.user_id, imageUri.getPath(), TAG, new ActionCallbackListener() {
                        @Override
                        public void onSuccess(final Object data) {
                            // 回调成功代码
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        MineUpLoadPcBean upLoadPcBean = (MineUpLoadPcBean) data;
                                        // The avatar shows the local cropped file straight away
                                        // instead of fetching the uploaded copy again.
                                        ImageUtil.getInstance().loadImage(imageUri.toString(),civAvatar);
                                        ToastUtil.showToast(MyInfoActivity.this, upLoadPcBean.getMessage());
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.hunuomall");
                                        sendBroadcast(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(String msg) {
                            // 回调失败代码
                            ToastUtil.showToast(MyInfoActivity.this, msg);
                        }
                    });
                }


            }
        };
        if (type == 0) {
            imagePicker.startGallery(this, callback);

        } else {
            imagePicker.startCamera(this, callback);
        }
    }

    /**
     * Every result goes to the image helpers first, so the gallery, camera and crop steps can
     * finish before the nickname check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //保存图片回调
        imagePicker.onActivityResult(this, requestCode, resultCode, data);

        if (photoUtils != null) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }

        // The check is on resultCode, so the nickname editor must finish with a result code equal
        // to RequestCode_UpdataInfo and put a "username" extra in the result.
        if (resultCode == AppConfig.RequestCode_UpdataInfo) {
            String username = data.getStringExtra("username");
            if (username.length() > 10) {
                tvNickName.setText(username.substring(0, 10) + "...");
            } else {
                tvNickName.setText(username);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init, so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }
}
