package com.daltaro.guoling.tools;

/**
 * 类描述：操作结果回调
 */
public interface OperationCallback {
    // 成功
    void onSuccess();

    // 失败
    void onError();

    // 用户取消
    void onCancel();
}
