/*
 * Lists followed shops with name, follower count, a rating value and logo, and passes row and
 * delete taps to an OnActionCallback1. It supports the same edit-mode multi-select as the goods
 * collection list and shares MyCollectionActivity.isAllSelect with it to decide how check icons
 * render. Selected shop ids are collected, comma-terminated, in the separate builder recId1.
 * Selection changes are reported to the context through IOnSetAllSelectStatus: "2" after an
 * uncheck, "1" once every loaded item is checked.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradano.RetrofitHttpApi.bean.ShopStoreBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.myinterface.IOnSetAllSelectStatus;

import java.util.List;

public class MyCollectionRVAdapter1 extends PullRecylerBaseAdapter<ShopStoreBean.DataBean.ListBean> {

    private OnActionCallback1 onActionCallback;
    private IOnSetAllSelectStatus onSetAllSelectStatus;

    public MyCollectionRVAdapter1(Context context, int layoutResId, List<ShopStoreBean.DataBean.ListBean> datas, OnActionCallback1 onActionCallback) {
        super(context, layoutResId, datas);
        this.onActionCallback = onActionCallback;
        // The context must implement IOnSetAllSelectStatus, or this cast throws ClassCastException
        // in the constructor.
        onSetAllSelectStatus = (IOnSetAllSelectStatus) context;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, final ShopStoreBean.DataBean.ListBean s) {
        holder.setText(R.id.tv_goods_name, s.getSupplier_name());
        // The follower count from getFensi gets a fixed suffix appended, so 25 is shown as 25人关注.
        holder.setText(R.id.tv_people_num, s.getFensi()+"人关注");
        holder.setText(R.id.tv_good_rate, s.getHaoping());
        // ImageUtil receives the host prefix and the logo path as separate arguments.
        ImageUtil.getInstance().setImage("https://mall.example/",s.getShop_logo(),(ImageView) holder.getView(R.id.img_good_pic));
        ((ConstraintLayout) holder.getView(R.id.cl_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, so the owner gets the row's current
                // adapter position.
                onActionCallback.onItemClick1(holder.getAdapterPosition());
            }
        });
        ((Button) holder.getView(R.id.btn_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionCallback.onItemDeleteClick1(holder.getAdapterPosition());
            }
        });

        final LinearLayout cb = (LinearLayout) holder.getView(R.id.cb);
        final ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // Mode "1" checks this row's icon and marks every loaded item checked; mode "2" clears
        // them. Both repeat the loop over all items for each row bound.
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
        // In per-item mode, the icon follows the item's own check flag, which is kept in the data
        // and so survives view recycling.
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
                // A single tap moves to per-item mode so later binds no longer force every row to
                // one state.
                MyCollectionActivity.isAllSelect = "3";
                String id = s.getId();
                // The tag set by setIvSelect records which icon is shown, so it tells the handler
                // whether this tap checks or unchecks.
                if ((int) ivSelect.getTag() == R.mipmap.check_is_icon) {
                    setIvSelect(ivSelect, R.mipmap.check_not_icon3);
                    s.setCheck(false);

                    onSetAllSelectStatus.setAllSelectStatus("2");
                    if (MyCollectionActivity.recId1.indexOf(id) != -1){
                        // The builder is turned into a string, the id is cut out the same way as
                        // in the goods list, and the result is written back in place with
                        // setLength(0) and append. With "5,9," and id "9", the result is "5,".
                        // Writing in place keeps the same static builder object.
                        String s1 = ("," + MyCollectionActivity.recId1.toString()).replace("," + id + ",", ",").substring(1);
                        MyCollectionActivity.recId1.setLength(0);
                        MyCollectionActivity.recId1.append(s1);
                    }
                } else {
                    s.setCheck(true);
                    setIvSelect(ivSelect, R.mipmap.check_is_icon);
                    boolean isAllSelect = true; //假设全部商品都选中

                    // This runs after the tapped item is set, so checking the last unchecked item
                    // finds none unchecked and reports "1".
                    for (int i = 0; i < getDatas().size(); i++) {
                        if (!getDatas().get(i).isCheck()) {
                            isAllSelect = false; //如果发现有一个没有被勾选点，则这些代码都无效。
                        }
                    }

                    // Each id is added with a trailing comma, keeping the comma-terminated form
                    // that the removal above depends on.
                    MyCollectionActivity.recId1.append(id).append(",");
                    if (isAllSelect){
                        onSetAllSelectStatus.setAllSelectStatus("1");
                    }
                }
            }
        });
    }

    private void setCheckStatus(boolean checkStatus) {
        // Sets the check flag on every loaded shop item. Icons are updated separately by the
        // caller.
        for (int i = 0; i < getDatas().size(); i++) {
            getDatas().get(i).setCheck(checkStatus);
        }
    }

    /**
     * Keeps the resource id in the tag so the click handler can read back the current state.
     */
    private void setIvSelect(ImageView imageView, int iconRes) {
        imageView.setImageResource(iconRes);
        imageView.setTag(iconRes);
    }

    /**
     * Implemented by the owner for shop row taps and delete taps. Both methods receive the adapter
     * position read at click time.
     */
    public interface OnActionCallback1 {
        void onItemClick1(int position);

        void onItemDeleteClick1(int position);
    }
}
