/*
 * Wraps Universal Image Loader display calls behind one lazily created instance. Its ReleaseBitmap
 * listener puts a preloaded default bitmap into the ImageView when a load starts and when it
 * fails. Callers pass a full URL or a host plus a relative path; hostimg joins them. loadImage and
 * loadListImage then hand the result to ImageLoader, with the shared BaseApplication.options or,
 * when loadListImage gets isOption false, the loader's own defaults. ImageLoader must be
 * initialised before the first getInstance call, because that call loads the default bitmap
 * synchronously.
 */
package com.bradano.common.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradano.common.R;
import com.bradano.common.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/*通用图片显示*/
public class ImageUtil {
    private static ImageUtil imageUtil = null;

    private ImageUtil() {
    }

    private ReleaseBitmap imageloaddingListener;

    public ReleaseBitmap getImageloaddingListener() {
        return imageloaddingListener;
    }

    private void init() {
        imageloaddingListener = new ReleaseBitmap();
        imageloaddingListener.initCache();
    }

    /**
     * Created on the first call and reused after; init runs once, right after construction.
     */
    public static ImageUtil getInstance() {
        if (imageUtil == null) {
            imageUtil = new ImageUtil();
            imageUtil.init();
        }
        return imageUtil;
    }

    public void loadListImage(String uri, ImageView img, boolean isOption) {
        if (isOption) {
            ImageLoader.getInstance().displayImage(uri, img, BaseApplication.options, imageloaddingListener);
        } else {
            ImageLoader.getInstance().displayImage(uri, img, imageloaddingListener);
        }

    }

    //显示给到图片 可以不压缩
    public static DisplayImageOptions getAlbumImgOption() {
        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, and considerExifParams
        // applies the photo's EXIF orientation; one default icon covers loading, an empty URI and
        // failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_goods__icon_48dp)
                .showImageForEmptyUri(R.drawable.defult_goods__icon_48dp)
                .showImageOnFail(R.drawable.defult_goods__icon_48dp)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }

    public void loadImage(String uri, ImageView img) {
        ImageLoader.getInstance().displayImage(uri, img, BaseApplication.options, imageloaddingListener);
    }

    public String hostimg(String host, String path) {
        if (path == null) return "";
        // A path starting with "http", which includes "https", is taken as complete. Otherwise
        // host is put in front with no separator added, so host "h/" and path "a.png" give
        // "h/a.png".
        if (path.startsWith("http")) return path;
        return host + path;
    }

    public void setImage(String host, String path, ImageView img) {
        loadImage(hostimg(host, path), img);
    }

    public class ReleaseBitmap implements ImageLoadingListener {
        private List<Bitmap> cacheBitmap;
        private Bitmap defultImg;

        private void initCache() {
            cacheBitmap = new ArrayList<>();
            String path = "drawable://" + R.drawable.defult_goods__icon_48dp;
            defultImg = ImageLoader.getInstance().loadImageSync(path);
        }

        //释放之前所有的bitmap
        public void cleanBitMapCacheList() {
            if (cacheBitmap != null && cacheBitmap.size() > 0) {
                // Bitmaps are recycled but stay in the list; the isRecycled check stops a second
                // call from recycling one twice.
                for (int i = 0; i < cacheBitmap.size(); i++) {
                    Bitmap bitmap = cacheBitmap.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            ImageView imageView = (ImageView) view;
            if (imageView != null)
                imageView.setImageBitmap(defultImg);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            ImageView imageView = (ImageView) view;
            if (imageView != null)
                imageView.setImageBitmap(defultImg);
        }

        /**
         * Nothing extra on success or cancel; the loader puts the result in the view itself.
         */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
