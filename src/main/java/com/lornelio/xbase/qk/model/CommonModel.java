/*
 * Holds one request's URL, method, content type, parameters, files and headers, plus optional tag
 * settings that let a newer request supersede an older one. The defaults are POST, json and an
 * empty URL. submit stamps the request time and passes this model with its callback to TaskManger.
 */
package com.lornelio.xbase.qk.model;

import com.lornelio.xbase.qk.TaskManger;
import com.lornelio.xbase.qk.impi.NetApi;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class CommonModel implements Serializable, NetApi {
    private String tag;
    private String tagId;
    private long waitTime;
    private long requestTime;
    private Object content;

    private String url = "";
    private Method method = Method.POST;
    private ContentType contentType = ContentType.json;
    private HashMap<String, Object> parameter_obj = new HashMap<>();
    private HashMap<String, File> parameter_file = new HashMap<>();
    private HashMap<String, String> headers = new HashMap<>();


    /**
     * When true, BaseTask does not tell the data processor about ERR_DATA failures.
     */
    public boolean isLogUp = false;

    /**
     * With a non-empty tag, GetTask and DeleteTask sleep waitTime milliseconds and then drop the
     * request if isLast rejects its tag and request time.
     */
    public void setTag(String tag, long waitTime) {
        this.tag = tag;
        this.waitTime = waitTime;
    }

    /**
     * Overloads are chosen at compile time, so a File held in an Object variable lands here and
     * not in parameter_file.
     */
    public void put(String key, Object value) {
        parameter_obj.put(key, value);
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public Object getContent() {
        return content;
    }

    /**
     * When set, printLog logs this value instead of the parameter map.
     */
    public void setContent(Object content) {
        this.content = content;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public String getTagId() {
        return tagId;
    }

    public String getTag() {
        return tag;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public HashMap<String, Object> getParameter_obj() {
        return parameter_obj;
    }

    public enum ContentType {json, form}

    public HashMap<String, File> getParameter_file() {
        return parameter_file;
    }

    public void put(String key, File file) {
        parameter_file.put(key, file);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public enum Method {GET, POST, DELETE, PUT}

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }


    public long getRequestTime() {
        return requestTime;
    }

    @Override
    public void submit(RequestBack back) {
        // Each submit overwrites this time, which the tasks pass to isLast and isLastRemove for
        // the tag.
        requestTime = System.currentTimeMillis();
        TaskManger.getInstance().request(this, back);
    }

    public boolean isLogUp() {
        return isLogUp;
    }

    public void setLogUp(boolean logUp) {
        isLogUp = logUp;
    }
}
