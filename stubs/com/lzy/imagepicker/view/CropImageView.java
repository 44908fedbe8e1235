/* Stand-in for the lzy ImagePicker's CropImageView: only its Style (cropping is off wherever the app uses the picker). */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
