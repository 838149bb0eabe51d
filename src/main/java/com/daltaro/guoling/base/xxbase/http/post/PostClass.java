/*
 * Turns a GoodsWords filter into a JSON request body, filling in paging and dropping negative
 * category ids.
 */
package com.daltaro.guoling.base.xxbase.http.post;

import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.common.GoodsWords;

import java.util.Map;

public class PostClass {


    public static String post_onCondition(int pageNumber, GoodsWords word) {

        // Mutates the caller's word: a positive clinicCategoryId forces columnType to 0.
        if (word.clinicCategoryId > 0) {
            word.columnType = 0;
        }

        word.pageSize = 40;
        word.pageNumber = pageNumber;
        // Round-trips through a map so keys can be removed; e.g. pharmaCategoryId -1 is left out
        // entirely.
        Map<String, Object> stringMap = JSONTools.fromJsonMap(JSONTools.toJSON(word));
        if (word.pharmaCategoryId < 0) {
            stringMap.remove("pharmaCategoryId");
        }
        if (word.newCategoryLabelId < 0) {
            stringMap.remove("newCategoryLabelId");
        }
        return JSONTools.toJSON(stringMap);
    }
}
