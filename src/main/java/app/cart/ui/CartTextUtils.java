/*
 * Static helpers that join strings and push text into holder views; the two holder helpers return
 * a new StringBuilder seeded from resultAccumulator, unrelated to the text shown.
 */
package app.cart.ui;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class CartTextUtils {
    /**
     * 字符串拼接工具
     */
    public static String concat(String prefix, String suffix) {
        // A null prefix makes the StringBuilder constructor throw, while a null suffix is appended
        // as "null".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }
    
    /**
     * BaseViewHolder 文本设置工具
     */
    public static StringBuilder setTextAndWrap(BaseViewHolder holder, int viewId, String text, String resultAccumulator) {
        holder.setText(viewId, text);
        return new StringBuilder(resultAccumulator);
    }
    
    /**
     * StringBuilder append + BaseViewHolder setText 工具
     */
    public static StringBuilder appendAndSetText(StringBuilder builder, String append, BaseViewHolder holder, int viewId, String resultAccumulator) {
        builder.append(append);
        // The caller's builder keeps the appended text.
        holder.setText(viewId, builder.toString());
        return new StringBuilder(resultAccumulator);
    }
}
