/*
 * Pages through an array of image paths, one zoomable image per page, each loaded by Universal
 * Image Loader from a fixed base address plus the path. instantiateItem inflates the page and
 * starts the load with the shared listener, which drives one loading dialog for all pages. It also
 * records the page in imageViews at its position so destroyItem can remove the same view. A long
 * press on an image opens a two-item dialog; both choices write the displayed bitmap to a file
 * under external storage and request a media scan, and the second then hands the file to another
 * app's share screen.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.weiget.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * imageBroswer
 */
public class imageBroswerAdapter extends PagerAdapter {
    private String[] imgUrl;
    private int state_height;

    private ViewTreeObserver viewTreeObserver;
    /**
     * Sized to imgUrl.length in the constructor, the same value getCount returns, so every page
     * position indexes both arrays.
     */
    private View[] imageViews;
    private Context context;

    Activity act;
    private Boolean longTouch;
    String imgPath;
    Bitmap image;
    private String smallImagePath;
    /**
     * One dialog, created in the constructor and shared by every page's image load.
     */
    private Dialog dialog;
    /**
     * Used by every page. The single loading dialog is shown when any image starts loading and
     * dismissed when one completes or fails. A failed load shows no_pic_icon.
     */
    ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            dialog.show();
        }
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            ((ImageView) view).setImageResource(R.drawable.no_pic_icon);
            dialog.dismiss();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            dialog.dismiss();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };
    //图片操作选项
    private String[] items = { "保存到手机", "转发至微信" };
    /* 请求码常量 */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * Directory used by both dialog actions; file names are built from MyTime.getTime() plus
     * ".jpg".
     */
    String path = Environment.getExternalStorageDirectory()+ File.separator+"YiTaiXiang"+File.separator+"photo";
    /**
     * context must be an Activity because it is cast for sendBroadcast, and any other Context
     * makes this throw ClassCastException; the dialog is created here so it exists before any page
     * starts loading.
     */
    public imageBroswerAdapter(Context context, String[] imgUrl,boolean longTouch) {
        this.context = context;
        imageViews = new View[imgUrl.length];
        this.imgUrl = imgUrl;
        this.longTouch=longTouch;
        act = (Activity) context;
        dialog = DialogUtil.loadingDialog(context);
    }
    public void setLongTouch(Boolean longTouch){
        this.longTouch=longTouch;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem stored for this position, which is the same object
        // the pager passes in.
        container.removeView(imageViews[position]);
    }

    @Override
    public int getCount() {
        return imgUrl.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }
    private int getCurrentPosition(int position) {
        return position % imgUrl.length;
    }
    @SuppressWarnings("deprecation")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View linearLayout = null;
        linearLayout = View.inflate(context, R.layout.adapet_broswer_item, null);

        TouchImageView imageView = (TouchImageView) linearLayout
                .findViewById(R.id.TouchableImageView);
        // Loading goes through imageLoadingListener, so starting any page's load shows the shared
        // dialog.
        ImageLoader.getInstance().displayImage("https://shop.example/"+imgUrl[position], imageView, BaseApplication.options, imageLoadingListener);
        viewTreeObserver = imageView.getViewTreeObserver();

        // 图片长按选择
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(v);
                // Returning true consumes the long press, so it is not also handled as an ordinary
                // click.
                return true;
            }
        });
        // Storing the view at its position lets destroyItem later remove exactly this page.
        imageViews[position] = linearLayout;
        container.addView(imageViews[position]);
        return imageViews[position];
    }
    /*
     * 长按图片后的操作选择
     */
    private void showDialog(final View v) {

        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is the save entry and 1 the share
                        // entry.
                        switch (which) {
                            case 1:
//单独打开微信分享页面
                                ImageView smallImage = (ImageView) v;
                                String imgName = MyTime.getTime()+".jpg";
                                // Sharing first saves the current bitmap; only a non-null file,
                                // meaning the write succeeded, reaches shareToWeixin, and
                                // otherwise a failure toast is shown.
                                File mFile1 = saveImageToSdCard(smallImage, path, imgName);
                                // The scan broadcast asks the media scanner to index the new file
                                // so that other apps listing media can find it.
                                act.sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri
                                        .fromFile(new File(path, imgName))));
                                if (mFile1 != null) {
                                    shareToWeixin("", mFile1);
                                } else {
                                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 0:
//保存到相册
                                ImageView smallImage1 = (ImageView) v;
                                String imgName1 = MyTime.getTime() + ".jpg";
                                // Same save-and-scan steps as the share branch; on success the
                                // toast names the target directory.
                                File savedFile = saveImageToSdCard(smallImage1, path, imgName1);
                                act.sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                        .fromFile(new File(path, imgName1))));

                                if (savedFile != null) {
                                    Toast.makeText(context, "图片已保存至"+path+"文件下", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                                }


                                break;
                            case 2:

                                ImageView smallImage11 = (ImageView) v;


                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 单独的微信分享
     *
     */
    public void shareToWeixin(String text, File url) {
        // Targets the named component directly instead of offering a chooser, so if that app is
        // not installed, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list is used even for a single file; text goes
        // in the "Kdescription" extra and is empty when called from showDialog.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra("Kdescription", text);
        ArrayList<Uri> imageUris = new ArrayList();
        // Uri.fromFile yields a file URI for the saved path.
        imageUris.add(Uri.fromFile(url));
        if (imageUris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        }

        context.startActivity(intent);
    }

    /**
     * 保存图片到sd卡
     */
    public final static File saveImageToSdCard(ImageView smallImageView,
                                               String path, String fileName) {
        // isSuccess becomes true only after the bitmap has been compressed, flushed and closed,
        // and it alone decides whether the file or null is returned.
        boolean isSuccess = false;
        File file = new File(path, fileName);
        BitmapDrawable mbitmapdDrawable = ((BitmapDrawable) smallImageView
                .getDrawable());
        // When the view has no drawable, nothing is written and the method returns null.
        if (mbitmapdDrawable != null) {
            Bitmap bitmap = ((BitmapDrawable) smallImageView.getDrawable())
                    .getBitmap();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                isSuccess = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // On success the stream was already closed in the try block, so this closes it
                // only when compress, flush or close threw and left it open; if the stream could
                // not be opened, fos stays null and nothing is closed.
                if (fos != null && !isSuccess) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (isSuccess)
            return file;
        else {
            return null;
        }
    }
}
