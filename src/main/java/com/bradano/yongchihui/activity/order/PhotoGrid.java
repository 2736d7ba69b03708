/*
 * Manages the picture grid on order screens and handles the reply after those screens submit.
 * photos holds a placeholder at index 0 for the add button, followed by the paths of picked
 * images; the adapter shows that list and calls onPhotoClick and onDeleteClick. A tap on slot 0
 * opens the gallery through ImagePicker, whose result must be forwarded through onActivityResult,
 * and the picked Uri is turned into a file path and appended. submitted builds the request
 * listener that ends the dialog, shows the reply and, on success, signals a list refresh and
 * closes the page.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.AddPhotoRVAdapter;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面（评价、申请售后）的选图：第 0 格是添加图片的按钮，之后是选好的图片，最多 max 张；
 * 以及提交后的回复处理。
 */
public class PhotoGrid implements AddPhotoRVAdapter.OnActionCallback {
    private final Activity activity;
    private final int max;
    /**
     * The adapter is given this same list object, so changes here appear only after
     * notifyDataSetChanged.
     */
    private final List<AddPhotoRVAdapter.AddPhotoEntity> photos = new ArrayList<>();
    private final ImagePicker imagePicker = new ImagePicker();
    private final AddPhotoRVAdapter addPhotoRVAdapter;

    public PhotoGrid(Activity activity, RecyclerView rvPhoto, int max) {
        this.activity = activity;
        this.max = max;
        // The no-argument entity is the add button. It has to stay at index 0, because
        // onPhotoClick reacts only to position 0 and photo numbering starts at 1.
        photos.add(new AddPhotoRVAdapter.AddPhotoEntity());
        rvPhoto.setLayoutManager(new GridLayoutManager(activity, 4));
        addPhotoRVAdapter = new AddPhotoRVAdapter(activity, R.layout.item_add_photo, photos, this);
        rvPhoto.setAdapter(addPhotoRVAdapter);
    }

    /** 第 index 张图片（从 1 起）的路径，没有时为 null */
    public String photo(int index) {
        // With two pictures the list has size 3, so photo(1) and photo(2) return paths and
        // photo(3) returns null.
        return index < photos.size() ? photos.get(index).getPath() : null;
    }

    @Override
    public void onPhotoClick(int position) {
        if (position != 0) {
            return;
        }
        // The size includes the button, so with max 5 picking is allowed up to size 5 and refused
        // at size 6, that is, after five pictures.
        if (photos.size() > max) {
            ToastUtil.showToast(activity, "最多上传" + max + "张图片");
            return;
        }
        imagePicker.setCropImage(false);
        imagePicker.startGallery(activity, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                String path = pathOf(imageUri);
                // A Uri that could not be copied adds nothing to the grid.
                if (path == null) {
                    return;
                }
                photos.add(new AddPhotoRVAdapter.AddPhotoEntity(path));
                addPhotoRVAdapter.notifyDataSetChanged();
            }
        });
    }

    /** 图片的本地文件路径：content 地址先复制到缓存目录；失败时为 null */
    private String pathOf(Uri uri) {
        // Other schemes, such as file, already name a path and are used as they are.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // A content Uri has no direct path, so its bytes are copied into a new temp file in
            // the app cache and that file's path is returned.
            File file = File.createTempFile("photo", ".jpg", activity.getCacheDir());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onDeleteClick(int position) {
        photos.remove(position);
        addPhotoRVAdapter.notifyDataSetChanged();
    }

    /** 由页面的 onActivityResult 转来 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imagePicker.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** 提交的回复：提示服务器的消息，刷新订单列表并关闭页面；出错时提示 */
    public static RequestBean.IRequestListener submitted(final BaseActivity page) {
        return new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String key, Object data) {
                page.onDialogEnd();
                // The reply data is read as a JSON string, and its "message" member is the text
                // shown.
                ToastUtil.showToast(page, JsonParser.parseString((String) data).getAsJsonObject().get("message").getAsString());
                //刷新订单列表
                EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                // A broadcast is sent as well as the event-bus event, so listeners of either kind
                // refresh.
                page.sendBroadcast(new Intent("com.bradano.order_list.updata"));
                page.finish();
            }

            @Override
            public void onError(String message) {
                page.onDialogEnd();
                ToastUtil.showToast(page, message);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                page.onDialogEnd();
                ToastUtil.showToast(page, message);
            }
        };
    }
}
