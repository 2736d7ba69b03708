// Stand-in for CropImageView of the linchaolong ImagePicker library
// (com.linchaolong.android.imagepicker.cropper), which no registry here serves. Only the option
// values the app's callers name.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {
    public enum Guidelines { OFF }

    public enum CropShape { RECTANGLE }
}
