// Stand-in for ImagePicker of the linchaolong ImagePicker library
// (com.linchaolong.android.imagepicker), which no registry here serves. Written from its callers.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.linchaolong.android.imagepicker.cropper.CropImage;

/**
 * Opens the system gallery picker or camera with startActivityForResult. When the caller passes
 * the result on to onActivityResult, the image Uri goes to Callback.onPickImage and, with crop on
 * (the default), through cropConfig to onCropImage: the stand-in does not crop, so the same Uri is
 * handed on.
 */
public class ImagePicker {
    private static final int REQUEST_GALLERY = 0x7a01;
    private static final int REQUEST_CAMERA = 0x7a02;
    private boolean cropImage = true;
    private Callback callback;

    /** What the caller does with the picked (and cropped) image. */
    public static abstract class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onCropImage(Uri imageUri) {
        }
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onResult(requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onResult(requestCode, resultCode, data);
    }

    /** The stand-in asks for no permission itself, so there is nothing to finish here. */
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    private void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) return;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || callback == null) return;
        Uri uri = data.getData();
        callback.onPickImage(uri);
        if (cropImage) {
            callback.cropConfig(new CropImage.ActivityBuilder());
            callback.onCropImage(uri);
        }
    }
}
