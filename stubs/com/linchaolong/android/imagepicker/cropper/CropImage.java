// Stand-in for CropImage of the linchaolong ImagePicker library
// (com.linchaolong.android.imagepicker.cropper), which no registry here serves. Written from its
// callers in this app.
package com.linchaolong.android.imagepicker.cropper;

/**
 * Holds the crop options a Callback sets. The stand-in does not crop: ImagePicker passes the
 * picked image on as the cropped one.
 */
public class CropImage {
    public static class ActivityBuilder {
        boolean multiTouchEnabled;
        CropImageView.Guidelines guidelines;
        CropImageView.CropShape cropShape;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }
    }
}
