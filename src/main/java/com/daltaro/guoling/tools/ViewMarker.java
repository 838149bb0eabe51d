package com.daltaro.guoling.tools;

/**
 * 类描述：标记接口
 */
public interface ViewMarker {
}
