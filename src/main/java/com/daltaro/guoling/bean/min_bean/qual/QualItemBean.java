/*
 * Describes one certificate requirement together with its pictures; setEdit keeps the item's edit
 * flag and every picture's flag in step.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import file.ListUtils;

import java.util.List;

public class QualItemBean  {
    public int qualifyTypeId;  //证件类型id
    public String qualifyTypeName;     //证件名称
    public int qualifyTypeNumber;
    public int qualifyTypeMust; //是否必传
    public String qualifyTemplateUrl;     //示例
    public String qualifyTemplateTitle;     //描述
    public List<PictureItem> qualifyPicture;//图片列表
    public boolean isEdit;//是否是编辑模式

    /**
     * Only pictures already in the list are updated, so a picture added later keeps its own isEdit
     * until this is called again. When ListUtils.isEmpty reports the list empty, only the item's
     * flag changes.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (!ListUtils.isEmpty(qualifyPicture)) {
            for (int i = 0; i <qualifyPicture.size(); i++) {
                qualifyPicture.get(i).isEdit=edit;
            }
        }
    }
}
