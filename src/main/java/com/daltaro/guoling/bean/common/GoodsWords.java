/*
 * Holds the goods search filter as public fields, keeps text snapshots of it in two transient
 * fields, and can restore itself from one of them. A screen fills the fields, calls saveInitValue
 * once to record that starting state, lets the user change the choices, and calls reset to return
 * to it. reset and toString both go through JSONTools: toString writes this object out as JSON,
 * and reset reads a saved string back into a new object. It then copies that object's fields onto
 * this one by reflection.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The goods search filter: what is searched (keywords, category, brand, label, list kind) and
 * the user's choices (manufacturer, specification, dosage form, sort). Public fields are sent as
 * the request parameters of the same names; negative pharmaCategoryId / newCategoryLabelId mean
 * "not set". saveInitValue remembers the filter as a screen opened it, reset goes back to that.
 */
public class GoodsWords implements Serializable {
    /**
     * String fields start as "" and not null so they can be sent as they are; cateName and spwName
     * have no start value and stay null until set.
     */
    public String keyWords = "";
    public int searchType;
    public int sortType;
    public int sortOrder;
    public String brandId = "";
    public String manufacturer = "";
    public String specification = "";
    public String dosageForm = "";
    public int preferential;
    /**
     * Like pharmaCategoryId and newCategoryLabelId, this starts at -1 and not 0, and reset brings
     * back that -1 whenever no saved value is kept.
     */
    public int isCoupon = -1;
    public int columnType;
    public int customizedLabel;
    public int clinicCategoryId;
    public int pharmaCategoryId = -1;
    public int newCategoryLabelId = -1;
    public int cateParentId;
    public int cateLevel;
    public String cateName;
    public int label;
    public String categoryLabel = "";
    public String chineseHerb = "";
    public String containEphedra = "";
    public String specialSale = "";
    public String spwName;
    /**
     * Paging starts at page 1 with 40 goods per page; reset puts both back to the saved values or
     * to these defaults.
     */
    public int pageNumber = 1;
    public int pageSize = 40;

    /**
     * The filter as text (JSON of the request fields), e.g. to tell later whether it changed.
     */
    private transient String oldString;
    /**
     * Snapshot written by saveInitValue; it stays null until then, and reset treats null as "no
     * saved filter".
     */
    private transient String initValue;

    public void setOldString(String oldString) {
        this.oldString = oldString;
    }

    public String getOldString() {
        return oldString;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public void setCustomizedLabel(int customizedLabel) {
        this.customizedLabel = customizedLabel;
    }

    public String getManufacturerString() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getSpecificationString() {
        return specification == null ? "" : specification;
    }

    public String getDosageFormString() {
        return dosageForm == null ? "" : dosageForm;
    }

    /**
     * Call this once the screen has set the fields it opens with; a second call overwrites the
     * earlier snapshot.
     */
    public void saveInitValue() {
        initValue = toString();
    }

    /**
     * Back to the filter saved by saveInitValue; without one, the user's choices are cleared.
     */
    public void reset() {
        // With a snapshot, the object is rebuilt from its JSON; without one, a fresh object gives
        // the defaults. If JSONTools returns null, the next line falls back to the defaults.
        GoodsWords init = initValue == null ? new GoodsWords() : JSONTools.fromJson(initValue, GoodsWords.class);
        if (init == null) init = new GoodsWords();
        // Only when nothing was saved are the "what is searched" fields carried over from the
        // current values; manufacturer, specification, dosageForm, sort and paging keep the
        // defaults. For example, keyWords "x", manufacturer "A" and sortType 2 become "x", "" and
        // 0. If a snapshot existed but could not be read, this branch is skipped, so every field
        // goes back to its default.
        if (initValue == null) {
            init.keyWords = keyWords;
            init.searchType = searchType;
            init.brandId = brandId;
            init.columnType = columnType;
            init.customizedLabel = customizedLabel;
            init.clinicCategoryId = clinicCategoryId;
            init.pharmaCategoryId = pharmaCategoryId;
            init.newCategoryLabelId = newCategoryLabelId;
            init.cateParentId = cateParentId;
            init.cateLevel = cateLevel;
            init.cateName = cateName;
            init.label = label;
            init.spwName = spwName;
        }
        // Copies every declared field from init onto this object, so a new public field is
        // included in reset without further changes.
        for (Field field : GoodsWords.class.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Static fields are not per object, and the transient oldString and initValue are
            // skipped, so the snapshot survives reset and reset can be called again.
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) continue;
            try {
                // An access failure only skips that field; the others are still copied.
                field.set(this, field.get(init));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * This is also the text that saveInitValue stores, so changing this method changes what reset
     * restores.
     */
    @Override
    public String toString() {
        return JSONTools.toJSON(this);
    }
}
