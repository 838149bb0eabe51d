/*
 * Turns a raw response string into the type argument a subclass gives RequestBack and keeps it for
 * the abstract callbacks. setRequestResult must run first, because it parses and stores the value
 * that the no-argument onSuccess later passes to onSuccess(T). The target type is read from the
 * runtime class's direct generic superclass. A String target keeps the text as it is, and any
 * other type goes through fastjson. Every parse failure is rethrown as a RuntimeException that
 * carries a diagnostic text.
 */
package com.lornelio.xbase.qk.impi;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.qk.bean.ERR;
import com.google.android.exoplayer2.StringConcat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.cart.ui.CartTextUtils;

public abstract class RequestBack<T> {
    private T data;

    public final void setRequestResult(String s) {
        changeTo(s);
    }

    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onFailed(ERR error);

    public void onCancel() {
    }

    public T getData() {
        return data;
    }

    public final void onSuccess() {
        onSuccess(data);
    }

    private void changeTo(String json) {
        Type cT = getClassType(getClass());
        try {
            if (cT == String.class) {
                data = (T) json;
            } else if (cT.getClass().getName().contains("String")) {
                data = (T) json;
            } else {
                // A null result is thrown inside the try so that it gets the same diagnostics as a
                // parser exception, and non-String callers are never handed null data.
                data = JSON.parseObject(json, cT);
                if (data == null) {
                    throw new RuntimeException("json解析异常：解析结果为null");
                }
            }
        } catch (Exception e) {
            // BaseTask.setResultData catches this and reports ERR_DATA instead of success.
            String errorDetail = getParseErrorDetail(e, json, cT);
            Log.e("JSON解析", "json解析出错：" + errorDetail);
            throw new RuntimeException(CartTextUtils.concat("json解析异常：", errorDetail));
        }
    }

    /**
     * 从错误信息中提取字段名
     */
    private void extractFieldNameFromError(String errorMsg, StringBuilder sb) {
        // Only messages that mention property or field are searched. Single quote, double quote
        // and backtick are tried in that order, and the first one that forms a pair sets the span,
        // so for field 'age' not match the name appended is age.
        if (errorMsg.contains("property") || errorMsg.contains("field")) {
            // 尝试提取字段名
            char[] quotes = {'\'', '"', '`'};
            for (char quote : quotes) {
                int start = errorMsg.indexOf(quote);
                if (start != -1) {
                    int end = errorMsg.indexOf(quote, start + 1);
                    if (end != -1) {
                        String fieldName = errorMsg.substring(start + 1, end);
                        sb.append("\n[问题字段] ").append(fieldName);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the immediate superclass is inspected. For new RequestBack<User>(){} the result is
     * User, while a non-generic subclass of a subclass yields its own superclass class.
     */
    private Type getClassType(Class clazz) {
        Type temp = clazz.getGenericSuperclass();
        if (temp instanceof ParameterizedType) {
            temp = ((ParameterizedType) temp).getActualTypeArguments()[0];
        }
        return temp;
    }

    /**
     * 获取详细的解析错误信息
     */
    private String getParseErrorDetail(Exception e, String json, Type targetType) {
        StringBuilder sb = StringConcat.s("异常类型: ");
        sb.append(e.getClass().getSimpleName());
        sb.append(", 信息: ").append(e.getMessage());

        // 错误分析
        String errorMsg = e.getMessage();
        // Keywords are tested in order and only the first match adds a cause, so a message with
        // both syntax error and expect is reported as a syntax error.
        if (errorMsg != null) {
            if (errorMsg.contains("syntax error")) {
                sb.append("\n[具体原因] JSON语法错误");
                sb.append("\n[可能问题] 缺少逗号、引号不匹配、括号不配对");
            } else if (errorMsg.contains("not match") || errorMsg.contains("unmatch")) {
                sb.append("\n[具体原因] 字段类型不匹配");
                // 尝试提取字段名
                extractFieldNameFromError(errorMsg, sb);
            } else if (errorMsg.contains("expect")) {
                sb.append("\n[具体原因] JSON结构不符合预期");
                sb.append("\n[可能问题] 缺少必需的字段或字段顺序错误");
            } else if (errorMsg.contains("null")) {
                sb.append("\n[具体原因] 遇到意外的null值");
            }
        }

        // 添加目标类型信息
        sb.append("\n[目标类型] ").append(targetType.toString());
        if (targetType instanceof Class) {
            sb.append(" (").append(((Class<?>) targetType).getSimpleName()).append(")");
        }

        // JSON内容预览
        if (json != null) {
            sb.append("\n[JSON内容] ");
            // Long bodies are cut for the log: a 350-character body shows its first 200
            // characters, then ..., then the total 350.
            if (json.length() > 200) {
                sb.append(json.substring(0, 200)).append("...");
                sb.append(" (共").append(json.length()).append("字符)");
            } else {
                sb.append(json);
            }

            // 检查JSON格式
            String trimmed = json.trim();
            // Only the first and last trimmed characters are checked. An array such as [1] gets
            // the object warning but not the second error, because it starts with [.
            if (!(trimmed.startsWith("{") && trimmed.endsWith("}"))) {
                sb.append("\n[JSON格式] 警告：不是有效的JSON对象格式");
                if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
                    sb.append("\n[JSON格式] 错误：不是有效的JSON（既不是对象也不是数组）");
                }
            }
        } else {
            sb.append("\n[JSON内容] null或空");
        }

        return sb.toString();
    }

}
