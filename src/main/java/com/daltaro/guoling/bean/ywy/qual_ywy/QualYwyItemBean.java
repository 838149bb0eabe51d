/*
 * One qualification item with its type metadata, template fields and picture list. setEdit keeps
 * the item's flag and every picture's flag in step.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import file.ListUtils;

import java.util.List;

public class QualYwyItemBean {
    public int qualifyTypeMust ;
    public int qualifyTypeNumber ;
    public int qualifyTypeId ;
    public String qualifyTypeName ;
    public String qualifyTemplateTitle ;
    public String qualifyTemplateUrl ;
    /**
     * Assigning this field directly skips the per-picture update that setEdit performs.
     */
    public boolean isEdit;

    public List<PictureYwyItem> qualifyPicture;

    /**
     * Sets this item's flag first and then copies the same value onto each picture. The loop runs
     * only when ListUtils.isEmpty reports a non-empty list. For example, with three pictures,
     * setEdit(false) leaves all four flags false.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if(!ListUtils.isEmpty(qualifyPicture)){
            for(int k=0;k<qualifyPicture.size();k++){
                qualifyPicture.get(k).isEdit = isEdit;
            }
        }
    }
}
