/*
 * Holds one picture with url and bd_url preset to empty strings, an optional watermark and an edit
 * flag.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import java.io.Serializable;

public class PictureItem implements Serializable {
    public String url="";
    public String bd_url="";
    public String watermark;
    public boolean isEdit;

    /**
     * This is the only constructor, so every instance is created with its edit flag given.
     */
    public PictureItem(boolean isEdit) {
        this.isEdit = isEdit;
    }

}
