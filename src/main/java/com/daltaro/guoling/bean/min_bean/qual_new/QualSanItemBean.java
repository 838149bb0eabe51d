/*
 * Describes one qualification item with its pictures; setEdit works as in QualItemBean and pushes
 * the item's edit flag down to each PictureItem.
 */
package com.daltaro.guoling.bean.min_bean.qual_new;

import com.daltaro.guoling.bean.min_bean.qual.PictureItem;

import file.ListUtils;

import java.io.Serializable;
import java.util.List;

public class QualSanItemBean implements Serializable {

    public int id;
    public String name;
    public int isMust;
    public int imgNumber;
    public String number;
    public String dateTime;

    public List<PictureItem> qualifyPicture;
    public boolean isEdit;

    /**
     * Only pictures present at call time are updated. When ListUtils.isEmpty reports the list
     * empty, just the item's flag changes.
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
