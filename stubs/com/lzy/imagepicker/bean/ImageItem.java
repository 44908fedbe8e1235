/* Stand-in for the lzy ImagePicker's ImageItem (com.lzy.imagepicker, not on Maven Central): one picked or shown picture (local path or URL). */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public String mimeType;
}
