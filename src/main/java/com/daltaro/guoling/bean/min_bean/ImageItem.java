/*
 * Serializable image record; thumbnail and watermarkPicture are typed Object, and only
 * originalPicture has a getter.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String originalPicture;
    public int relationId;
    public Object thumbnail;
    public int type;
    public Object watermarkPicture;

    public String getOriginalPicture() {
        return originalPicture;
    }
}
