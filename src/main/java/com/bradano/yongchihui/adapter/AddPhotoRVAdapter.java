/*
 * A grid of picked photos where the first cell is always an "add photo" tile and every later cell
 * shows a local image file with a delete badge. Taps are not handled here: both the cell tap and
 * the badge tap are forwarded by adapter position to the OnActionCallback given at construction,
 * so the owner decides what each position means.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Position 0 is reserved for the add tile, so the entity stored at position 0 is never drawn and
 * its path is ignored.
 */
public class AddPhotoRVAdapter extends PullRecylerBaseAdapter<AddPhotoRVAdapter.AddPhotoEntity> {
    public interface OnActionCallback {
        void onPhotoClick(int position);

        void onDeleteClick(int position);
    }

    private OnActionCallback onActionCallback;


    public AddPhotoRVAdapter(Context context, int layoutId, List<AddPhotoEntity> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback=onActionCallback;
    }


    @Override
    public void convert(final PullRecylerViewHolder holder, AddPhotoEntity bean) {
        // This position is read once for the image choice only; the click handlers below read the
        // position again at click time, so they stay correct after rows are inserted or removed.
        final int position = holder.getAdapterPosition();
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        if (position == 0) {
            iv_photo.setImageResource(R.mipmap.add_photo);
           // INVISIBLE rather than GONE keeps the badge's space, so the add tile lines up with the
           // photo cells.
           iv_delete.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.getInstance().displayImage("file://" + bean.getPath(), iv_photo);
            iv_delete.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionCallback.onPhotoClick(holder.getAdapterPosition());
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionCallback.onDeleteClick(holder.getAdapterPosition());
            }
        });

    }

    public static class AddPhotoEntity {
        private String path;

        public AddPhotoEntity() {
        }

        public AddPhotoEntity(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
