/*
 * Holds one line's name, type and a list of weekday codes. getStringTime turns those codes into a
 * single comma-separated string of Chinese weekday names, keeping the order of the list.
 */
package com.daltaro.guoling.bean.mod_bean;

import android.text.TextUtils;

import com.daltaro.guoling.tools.CommonUtils;
import com.google.android.exoplayer2.StringConcat;

import java.util.List;

public class XluLineBean {

    public String name;
    public int type;
    /**
     * In getStringTime, codes 0 to 6 map to Sunday through Saturday and any other value gets no
     * name.
     */
    public List<Integer> freight_time_type;

    /**
     * 将配送日拼成逗号分隔的星期文本，并去掉末尾的逗号
     */
    public String getStringTime() {
        // Every entry adds a full-width comma after its name, so [1, 3] builds 星期一，星期三， and
        // trimming the last character gives 星期一，星期三. An empty list returns an empty string, and a
        // null list throws NullPointerException at size().
        String stringTime = "";
        for (int i = 0; i < freight_time_type.size(); i++) {
            switch (freight_time_type.get(i)) {
                case 0:
                    stringTime = StringConcat.m(stringTime, "星期天");
                    break;
                case 1:
                    stringTime = StringConcat.m(stringTime, "星期一");
                    break;
                case 2:
                    stringTime = StringConcat.m(stringTime, "星期二");
                    break;
                case 3:
                    stringTime = StringConcat.m(stringTime, "星期三");
                    break;
                case 4:
                    stringTime = StringConcat.m(stringTime, "星期四");
                    break;
                case 5:
                    stringTime = StringConcat.m(stringTime, "星期五");
                    break;
                case 6:
                    stringTime = StringConcat.m(stringTime, "星期六");
                    break;
            }
            // This also runs for out-of-range codes, so [1, 9] builds 星期一，， and is trimmed to
            // 星期一，.
            stringTime = StringConcat.m(stringTime, "，");
        }
        // The emptiness check keeps removeLastChar from being called on an empty string when no
        // entries were added.
        if (!TextUtils.isEmpty(stringTime)) {
            stringTime = CommonUtils.removeLastChar(stringTime);
        }
        return stringTime;
    }
}
