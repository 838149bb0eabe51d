/*
 * States of the decode flow; onPause sets the capture handler to DONE.
 */
package com.daltaro.guoling.module.qr;

/**
 * 解码流程状态
 */
public enum DecodeState {
  PREVIEW,
  SUCCESS,
  DONE
}
