/*
 * Provides onActivityResult entry points, one taking an Activity and one taking a support-library
 * Fragment, with the same result arguments.
 */
package com.bradano.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 拍照/相册选图结果的转发口。调用处在 onActivityResult 中判空后转交；
 * 图片的选取与裁剪由 imagePicker 完成，这里没有要处理的结果。
 */
public class PhotoUtils {

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResultF(Fragment fragment, int requestCode, int resultCode, Intent data) {
    }
}
