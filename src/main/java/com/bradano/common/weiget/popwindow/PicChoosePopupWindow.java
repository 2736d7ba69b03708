package com.bradano.common.weiget.popwindow;

import android.widget.PopupWindow;

/**
 * 选择头像图片来源的弹窗（拍照/相册）。目前页面只声明未创建，选图由 imagePicker 完成。
 */
public class PicChoosePopupWindow extends PopupWindow {
}
