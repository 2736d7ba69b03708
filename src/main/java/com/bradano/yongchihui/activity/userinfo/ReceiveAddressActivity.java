/*
 * Manages the user's shipping addresses. loadData fetches the list as raw JSON into
 * AddressListBean and shows the empty hint when it has no rows. Each row's default, edit and
 * delete controls act through AddressAdapter, and setting the default, deleting and saving all
 * share reloadListener, which toasts the server's message and reloads. Editing first loads the
 * province, city and district tree once and caches it in provinces, then shows a dialog whose
 * three spinners cascade. In choose mode a row tap hands the address back to the caller and closes
 * the page.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DistrictReceiveBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、新增、编辑、删除、设为默认。
 * 启动参数 extra "type"："1" 为确认订单选地址，点一条以 RequestCode_UpdataAddress 为结果码交回
 * name、phone、address_detail、address_id；"2" 为个人资料里的地址管理。
 */
public class ReceiveAddressActivity extends BaseActivity {

    /**
     * Only "1" makes a row tap return the address; any other value, null included, leaves the tap
     * doing nothing.
     */
    private String type;
    private MineInfoActionImpl mineInfoAction;
    private AddressAdapter addressAdapter;
    private View tvEmpty;
    //省市区，第一次编辑地址时取
    private List<DistrictReceiveBean.DataBean.ListBean> provinces;

    @Override
    public int setLayout() {
        return R.layout.activity_receive_address;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.receive_address);
    }

    @Override
    public void init() {
        loadAagin();
        type = getIntent().getStringExtra("type");
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(this, new ArrayList<AddressBean>());
        rv.setAdapter(addressAdapter);
        findViewById(R.id.btn_add_address).setOnClickListener(this);
        loadData();
    }

    @Override
    public void loadData() {
        mineInfoAction.act_rec_address(TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                AddressListBean bean = new Gson().fromJson((String) data, AddressListBean.class);
                // A missing data or list is treated as empty, so the empty hint shows instead of a
                // crash.
                List<AddressBean> list = bean.data == null || bean.data.list == null ? new ArrayList<AddressBean>() : bean.data.list;
                addressAdapter.updatalist(list);
                // A separate hint from the no-content view, which is only used for request errors.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                setNoContentVisible(true, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_address) {
            editAddress(null);
        }
    }

    //选择地址：交回确认订单页
    private void chooseAddress(AddressBean bean) {
        Intent intent = new Intent();
        intent.putExtra("name", bean.consignee);
        intent.putExtra("phone", bean.mobile);
        intent.putExtra("address_detail", bean.detail());
        intent.putExtra("address_id", bean.address_id);
        // The result code is RequestCode_UpdataAddress rather than RESULT_OK, so the caller must
        // check for that value.
        setResult(AppConfig.RequestCode_UpdataAddress, intent);
        finish();
    }

    private void setDefault(AddressBean bean) {
        // The local bean is not changed; the new default shows once reloadListener reloads the
        // list.
        mineInfoAction.act_is_default(bean.address_id, TAG, reloadListener);
    }

    private void deleteAddress(final AddressBean bean) {
        // The delete request is only sent after the user confirms.
        DialogUtil.getInstance().ShowDeleteDialog(this, "删除地址", "确定删除该收货地址吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mineInfoAction.act_delete_address(bean.address_id, TAG, reloadListener);
            }
        });
    }

    //增删改的结果：提示服务端信息，重新加载列表
    private ActionCallbackListener reloadListener = new ActionCallbackListener() {
        @Override
        public void onSuccess(Object data) {
            // Expects data to be a JSON object string with a "message" field.
            ToastUtil.showToast(ReceiveAddressActivity.this, JsonParser.parseString((String) data).getAsJsonObject().get("message").getAsString());
            // Reloading shows the server's state, e.g. the previous default no longer checked.
            loadData();
        }

        @Override
        public void onError(String message) {
            // On error the list is not reloaded.
            ToastUtil.showToast(ReceiveAddressActivity.this, message);
        }
    };

    /**
     * 新增（bean 为 null）或编辑地址。省市区先从 region/index 取一次
     */
    private void editAddress(final AddressBean bean) {
        // After the first successful load, every later add or edit opens the dialog at once with
        // the cached tree.
        if (provinces != null) {
            showEditDialog(bean);
            return;
        }
        mineInfoAction.act_get_district(TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // Cached before the dialog opens, so later edits skip this request.
                provinces = ((DistrictReceiveBean) data).getData().getList();
                showEditDialog(bean);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(ReceiveAddressActivity.this, message);
            }
        });
    }

    private void showEditDialog(final AddressBean bean) {
        View view = View.inflate(this, R.layout.dialog_edit_address, null);
        final EditText etConsignee = (EditText) view.findViewById(R.id.et_consignee);
        final EditText etMobile = (EditText) view.findViewById(R.id.et_mobile);
        final EditText etAddress = (EditText) view.findViewById(R.id.et_address);
        final CheckBox cbDefault = (CheckBox) view.findViewById(R.id.cb_default);
        final Spinner spProvince = (Spinner) view.findViewById(R.id.sp_province);
        final Spinner spCity = (Spinner) view.findViewById(R.id.sp_city);
        final Spinner spDistrict = (Spinner) view.findViewById(R.id.sp_district);
        // For a new address an empty AddressBean is used; its null ids match no region, so every
        // spinner starts at its first entry, and save sends a null address_id.
        final AddressBean old = bean == null ? new AddressBean() : bean;
        etConsignee.setText(old.consignee);
        etMobile.setText(old.mobile);
        etAddress.setText(old.address);
        // "1" marks the default address.
        cbDefault.setChecked("1".equals(old.is_default));
        //省变了换市的列表，市变了换区的列表；编辑时选中原来的
        List<String> provinceNames = new ArrayList<>();
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getRegion_name());
            // No match leaves index 0; a match sets the province to reselect.
            if (provinces.get(i).getRegion_id().equals(old.province)) provinceIndex = i;
        }
        // The province listener set below still receives this initial selection once the spinner
        // is laid out, which is how the city list is first filled.
        setSpinner(spProvince, provinceNames, provinceIndex);
        spProvince.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                List<DistrictReceiveBean.DataBean.ListBean.CityBean> cities = cities(spProvince);
                List<String> names = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < cities.size(); i++) {
                    names.add(cities.get(i).getRegion_name());
                    // The city to reselect is matched against the original address on every
                    // province change; in a different province it normally matches nothing and the
                    // first city is chosen.
                    if (cities.get(i).getRegion_id().equals(old.city)) index = i;
                }
                setSpinner(spCity, names, index);
            }
        });
        spCity.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Reads the current province and city positions, so it follows whatever the user
                // has picked.
                List<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean> districts = districts(spProvince, spCity);
                List<String> names = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < districts.size(); i++) {
                    names.add(districts.get(i).getRegion_name());
                    if (districts.get(i).getRegion_id().equals(old.district)) index = i;
                }
                setSpinner(spDistrict, names, index);
            }
        });
        // The save button only exists after show(), so its handler is attached afterwards; a
        // listener given here would have let the dialog close on any click.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(bean == null ? "新增收货地址" : "编辑收货地址")
                .setView(view)
                .setPositiveButton("保存", null)
                .setNegativeButton("取消", null)
                .show();
        //信息不全时提示，对话框不关
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String consignee = etConsignee.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(ReceiveAddressActivity.this, "请填写收货人、手机号和详细地址");
                    return;
                }
                DistrictReceiveBean.DataBean.ListBean.CityBean cityBean = city(spProvince, spCity);
                List<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean> districts = districts(spProvince, spCity);
                // The position is -1 when the district spinner is empty, which the range check
                // below turns into "".
                int d = spDistrict.getSelectedItemPosition();
                // Assumes the province list is not empty, since the province spinner is built from
                // it.
                String province = provinces.get(spProvince.getSelectedItemPosition()).getRegion_id();
                String city = cityBean == null ? "" : cityBean.getRegion_id();
                String district = d >= 0 && d < districts.size() ? districts.get(d).getRegion_id() : "";
                // address_id is the edited address's id, or null for a new one; the default flag
                // goes as "1" or "0".
                mineInfoAction.act_edit_address(address, consignee, mobile, province, city, district, old.address_id,
                        cbDefault.isChecked() ? "1" : "0", TAG, reloadListener);
                // The dialog closes as soon as the request is sent; the outcome arrives through
                // reloadListener.
                dialog.dismiss();
            }
        });
    }

    private List<DistrictReceiveBean.DataBean.ListBean.CityBean> cities(Spinner spProvince) {
        // Needs a valid province selection; a province with no cities gives an empty list rather
        // than null.
        List<DistrictReceiveBean.DataBean.ListBean.CityBean> cities = provinces.get(spProvince.getSelectedItemPosition()).getCity();
        return cities == null ? new ArrayList<DistrictReceiveBean.DataBean.ListBean.CityBean>() : cities;
    }

    private List<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean> districts(Spinner spProvince, Spinner spCity) {
        DistrictReceiveBean.DataBean.ListBean.CityBean city = city(spProvince, spCity);
        return city == null || city.getDistrict() == null
                ? new ArrayList<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean>() : city.getDistrict();
    }

    //市的列表还没换成所选省的时候为 null
    private DistrictReceiveBean.DataBean.ListBean.CityBean city(Spinner spProvince, Spinner spCity) {
        List<DistrictReceiveBean.DataBean.ListBean.CityBean> cities = cities(spProvince);
        // Example: the city spinner still holds five cities of the previous province at position 4
        // while the new province has three, so position 4 is out of range and null is returned.
        int position = spCity.getSelectedItemPosition();
        return position >= 0 && position < cities.size() ? cities.get(position) : null;
    }

    private void setSpinner(Spinner spinner, List<String> names, int selection) {
        // A fresh adapter each time replaces the spinner's previous list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Leaves onItemSelected abstract, so each listener above only writes that method.
     */
    private abstract static class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 地址列表的一行：收货人和电话、地址、默认、编辑、删除
     */
    private class AddressAdapter extends PullRecylerBaseAdapter<AddressBean> {
        AddressAdapter(Context context, List<AddressBean> datas) {
            super(context, R.layout.item_receive_address, datas);
        }

        @Override
        public void convert(PullRecylerViewHolder holder, final AddressBean bean) {
            holder.setText(R.id.tv_name_phone, bean.consignee + " " + bean.mobile);
            holder.setText(R.id.tv_address, bean.detail());
            CheckBox cbDefault = holder.getView(R.id.cb_default);
            cbDefault.setChecked("1".equals(bean.is_default));
            cbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already-default box would uncheck it, so it is set back to
                    // checked; the default cannot be cleared from here, only moved to another
                    // address.
                    if ("1".equals(bean.is_default)) {
                        ((CheckBox) v).setChecked(true);
                    } else {
                        setDefault(bean);
                    }
                }
            });
            holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editAddress(bean);
                }
            });
            holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress(bean);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps only do something in choose mode.
                    if ("1".equals(type)) {
                        chooseAddress(bean);
                    }
                }
            });
        }
    }

    /**
     * user/getUserAddress 的返回：data.list
     */
    static class AddressListBean {
        DataBean data;

        static class DataBean {
            List<AddressBean> list;
        }
    }

    static class AddressBean {
        String address_id;
        String consignee;
        String mobile;
        String province;
        String city;
        String district;
        String province_name;
        String city_name;
        String district_name;
        String address;
        String is_default;

        /**
         * Joins the three region names and the street address with spaces; a missing name is
         * printed as "null".
         */
        String detail() {
            return province_name + " " + city_name + " " + district_name + " " + address;
        }
    }
}
