/*
 * Lists collected goods with name, price and image, and forwards taps on the row and its delete
 * button to an OnActionCallback. In edit mode, each row shows a checkbox for multi-select.
 * Selection state lives in static fields of MyCollectionActivity: isAllSelect decides how rows
 * render their check icon during binding, and recId collects the selected rec_id values as a
 * comma-terminated string. Checkbox taps update the item, the icon and recId, then report status
 * to the context through IOnSetAllSelectStatus: "2" after an uncheck, "1" once every loaded item
 * is checked.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradano.action.bean.MyCollectionList;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.myinterface.IOnSetAllSelectStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCollectionRVAdapter extends PullRecylerBaseAdapter<MyCollectionList.DataBean.ListBean> {

    private OnActionCallback onActionCallback;

    private IOnSetAllSelectStatus onSetAllSelectStatus;

    public MyCollectionRVAdapter(Context context, int layoutResId, List<MyCollectionList.DataBean.ListBean> datas, OnActionCallback onActionCallback) {
        super(context, layoutResId, datas);
        this.onActionCallback = onActionCallback;
        // The context must implement IOnSetAllSelectStatus, or this cast throws ClassCastException
        // when the adapter is built.
        onSetAllSelectStatus = (IOnSetAllSelectStatus) context;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, final MyCollectionList.DataBean.ListBean s) {
        holder.setText(R.id.tv_goods_name, s.getGoods_name());
        holder.setText(R.id.tv_price, "¥" + s.getShop_price());
        ImageLoader.getInstance().displayImage("https://mall.example/" + s.getThumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options);
        ((ConstraintLayout) holder.getView(R.id.cl_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the callback gets the row's current
                // position even after items were inserted or removed.
                onActionCallback.onItemClick(holder.getAdapterPosition());
            }
        });
        ((Button) holder.getView(R.id.btn_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionCallback.onItemDeleteClick(holder.getAdapterPosition());
            }
        });

        final LinearLayout cb = (LinearLayout) holder.getView(R.id.cb);

        final ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // Mode "1" shows this row checked and marks every loaded item checked; mode "2" does the
        // opposite. Both run on every bind, so the loop over all items repeats for each row drawn.
        if (MyCollectionActivity.isAllSelect.equals("1")){
            setIvSelect(ivSelect, R.mipmap.check_is_icon);
            setCheckStatus(true);
        }else if (MyCollectionActivity.isAllSelect.equals("2")){
            setIvSelect(ivSelect, R.mipmap.check_not_icon3);
            setCheckStatus(false);
        }
        if (s.isEditMode()) {
            cb.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.GONE);
        }
          // Mode "3" is per item: the icon follows the item's own check flag. That flag survives
          // view recycling because it lives in the data, not the view.
          if (MyCollectionActivity.isAllSelect.equals("3")){
            if (s.isCheck()) {
                setIvSelect(ivSelect, R.mipmap.check_is_icon);
            } else {
                setIvSelect(ivSelect, R.mipmap.check_not_icon3);
            }
        }
        //设置单个商品的选择状态
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any single tap switches to per-item mode, so later binds stop forcing every row
                // to one state.
                MyCollectionActivity.isAllSelect = "3";
                String rec_id = s.getRec_id();
                // The current state is read from the tag. Every icon change in this class goes
                // through setIvSelect, so the tag matches the icon shown.
                if ((int) ivSelect.getTag() == R.mipmap.check_is_icon) {
                    setIvSelect(ivSelect, R.mipmap.check_not_icon3);
                    s.setCheck(false);

                    onSetAllSelectStatus.setAllSelectStatus("2");
                    if (MyCollectionActivity.recId.indexOf(rec_id) != -1){
                        // Removes one id from the comma-terminated list. With recId "12,34," and
                        // rec_id "12": prefixing gives ",12,34,", replacing ",12," with "," gives
                        // ",34,", and substring(1) leaves "34,".
                        MyCollectionActivity.recId = ("," + MyCollectionActivity.recId).replace("," + rec_id + ",", ",").substring(1);
                    }
                } else {
                    s.setCheck(true);
                    setIvSelect(ivSelect, R.mipmap.check_is_icon);
                    boolean isAllSelect = true; //假设全部商品都选中

                    for (int i = 0; i < getDatas().size(); i++) {
                        if (!getDatas().get(i).isCheck()) {
                            isAllSelect = false; //如果发现有一个没有被勾选点，则这些代码都无效。
                        }
                    }
                    // Each selected id is appended with a trailing comma, keeping the form that
                    // the removal above relies on.
                    MyCollectionActivity.recId = MyCollectionActivity.recId + rec_id + ",";
                    if (isAllSelect){
                        onSetAllSelectStatus.setAllSelectStatus("1");
                    }
                }
            }
        });
    }
    //编辑状态，全选反选
    private void setCheckStatus(boolean checkStatus) {
        // Changes only the check flag on each loaded item; the caller sets the icons.
        for (int i = 0; i < getDatas().size(); i++) {
            getDatas().get(i).setCheck(checkStatus);
        }
    }

    /**
     * Stores the resource id as the tag so the click handler can tell which icon is shown without
     * another field.
     */
    private void setIvSelect(ImageView imageView, int iconRes) {
        imageView.setImageResource(iconRes);
        imageView.setTag(iconRes);
    }

    /**
     * Implemented by the owner to handle a row tap or a delete tap. Both methods receive the
     * adapter position at click time.
     */
    public interface OnActionCallback {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }

}
