/*
 * Wraps the IM SDK's V2TIMManager in a singleton created on first use. The singleton initializes
 * the SDK, logs in, joins a group, sends text and custom group messages, and shuts everything down
 * again. Every SDK event and callback result reaches one OnIMStateListener as an integer type code
 * plus optional payload, fetched through getListener. The expected order is createIM, then
 * addIMLogin, then addIMJoinRoom, which registers the receiver that turns incoming custom group
 * messages into typed IMMsgBean payloads chosen by businessID. The config field acts as the
 * initialized marker: createIM refuses to run while it is set, and IMClear and IMOrLoagin reset it
 * to null after uninitializing the SDK.
 */
package com.gardevan.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.LanguageData;
import com.gardevan.live.bean.MsgData;
import com.gardevan.live.bean.OnLine;
import com.gardevan.live.bean.QgData;
import com.gardevan.live.bean.RedData;
import com.gardevan.live.bean.RedYuData;
import com.gardevan.live.tools.JSONLiveTools;
import com.gardevan.live.tools.OnIMListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class IMXClass {

    private Context context;
    /**
     * Receives every callback from this class; it may be null, in which case getListener hands out
     * a do-nothing listener instead.
     */
    public OnIMListener.OnIMStateListener l;

    /**
     * Built by the first getInstance call and reused afterwards, so IMOrLoagin re-entering through
     * getInstance reaches this same object and its stored context.
     */
    private static IMXClass instance;

    /**
     * Non-null only between a createIM call and a successful teardown in IMClear or IMOrLoagin.
     */
    private V2TIMSDKConfig config;

    private boolean isConfig = false;


    public static IMXClass getInstance() {
        if (instance == null) {
            instance = new IMXClass();
        }
        return instance;
    }

    /*
     * IM初始化
     * */
    public void createIM(Context context, int im_appid) {
        // A second call while config is set returns early, keeping the first context and SDK
        // listener; IMClear or IMOrLoagin must null config before initialization can run again.
        if (config != null) {
            Log.e("拦住", "拦住");
            return;
        }
        // Stored so IMOrLoagin can re-run createIM after logout without the caller passing a
        // context again.
        this.context = context; // 初始化config对象

        config = new V2TIMSDKConfig();

        config.setLogLevel(6);
// 设置log输出级别
// 初始化 SDK
        V2TIMManager.getInstance().initSDK(context, im_appid, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                getListener().onIMCallback(6);
            }

            @Override
            public void onConnectSuccess() {
                getListener().onIMCallback(3);
            }

            // Both failure events send code 4 followed by code 19 with a fixed text, so a listener
            // gets a state code first and then a readable reason.
            @Override
            public void onConnectFailed(int code, String error) {
                getListener().onIMCallback(4);
                getListener().onIMCallback(19, "连接腾讯云服务器失败");
            }

            @Override
            public void onKickedOffline() {
                getListener().onIMCallback(5);
            }

            @Override
            public void onUserSigExpired() {
                getListener().onIMCallback(4);
                getListener().onIMCallback(19, "票据已过期");

            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo v2TIMUserFullInfo) {
                // Code 7 is also what a successful join sends, there with the group ID, so
                // listeners can tell the two apart only by the payload.
                getListener().onIMCallback(7);
                getListener().onIMCallback(19, "当前用户的资料发生了更新");

            }
        });
    }

    /*
     * IM登录
     * */
    public void addIMLogin(String userID, String userSig) { // 登录
        // Asynchronous and relies on createIM having initialized the SDK. Success sends code 9;
        // failure sends code 16 with the SDK description and then code 19 with a fixed text.
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("用户登录成功", "----");
                getListener().onIMCallback(9);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("用户登录错误", code + "----" + desc);
                getListener().onIMCallback(16, desc);
                getListener().onIMCallback(19, "用户登录错误");
            }
        });
    }

    /*
     * IM进群
     * */
    public void addIMJoinRoom(final String groupID) {
        // Joins with a fixed request text. On success, code 7 carries the group ID and getIMMsg
        // starts delivering group messages.
        V2TIMManager.getInstance().joinGroup(groupID, "who care?", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getListener().onIMCallback(7, groupID);
                Log.e("群组", "加群成功");
                getIMMsg();

            }

            @Override
            public void onError(int code, String desc) {
                // Error 10013 is treated exactly like success, with the same callback and the same
                // listener registration. Any other error sends code 8 with "code:   desc".
                if (code == 10013) {
                    getListener().onIMCallback(7, groupID);
                    Log.e("群组", "加群成功");
                    getIMMsg();
                } else {
                    getListener().onIMCallback(8, code + ":   " + desc);
                    Log.e("群组", "加群失败");
                }
            }
        });
    }

    /**
     * Kept in a field so later joins reuse it and the teardown methods remove the same instance
     * they added.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * 拿到所有的Im消息
     */
    private void getIMMsg() {
        // Only the first call builds the listener; later calls pass the existing instance to
        // addSimpleMsgListener again.
        if (simpleMsgListener == null) {
            simpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) { // 这里接收单聊文本消息
                    // The one-to-one and group text handlers only call super, so those messages
                    // produce no callback.
                    super.onRecvC2CTextMessage(msgID, sender, text);
                }

                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) { // 这里接收单聊自定义消息
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                }

                @Override
                public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) { // 这里接收群聊文本消息
                    super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) { // 这里接收群聊自定义消息
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);

                    // The bytes are decoded as UTF-8 JSON and parsed once without a type to read
                    // businessID, then parsed again with a TypeToken for the matching data class.
                    // Any exception in this block is caught and dropped, including one thrown by a
                    // listener callback.
                    try {
                        String json = new String(customData, "utf-8");
                        Log.e("萨达十大所大", json);
                        IMMsgBean model = JSONLiveTools.fromJson(json, IMMsgBean.class);
                        // A null model, missing data or empty businessID discards the message
                        // silently.
                        if (model == null) return;
                        if (model.data == null) return;
                        if (TextUtils.isEmpty(model.businessID)) return;
                        // For example, {"businessID":"updateOnline","data":{...}} is parsed again
                        // as IMMsgBean<OnLine> and sent with code 24. A businessID matching no
                        // case is dropped.
                        switch (model.businessID) {
                            case "TUIBarrage"://发送普通弹幕
                                IMMsgBean<MsgData> msgdata = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<MsgData>>() {
                                }.getType());
                                Log.e("普通弹幕消息", msgdata.data.message);
                                getListener().onIMCallback(22, msgdata);
                                break;
                            case "liveRoomGoodsShelf"://商品消息
                                IMMsgBean<GoodsData> goodsData = JSONLiveTools.fromJson(json, new com.google.gson.reflect.TypeToken<IMMsgBean<GoodsData>>() {
                                }.getType());
                                getListener().onIMCallback(32, goodsData);
                                break;
                            case "grabBuyGoods"://抢购商品消息
                                // grabBuyGoods and grabLiveRoomRedPacket below both parse QgData;
                                // only the type code differs, 33 versus 34.
                                IMMsgBean<QgData> grabBuyGoods = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<QgData>>() {
                                }.getType());
                                getListener().onIMCallback(33, grabBuyGoods);
                                break;
                            case "grabLiveRoomRedPacket"://抢购红包消息
                                IMMsgBean<QgData> qgData = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<QgData>>() {
                                }.getType());
                                getListener().onIMCallback(34, qgData);
                                break;
                            case "liveForbidden": //禁言消息
                                IMMsgBean<LanguageData> languageData = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<LanguageData>>() {
                                }.getType());
                                getListener().onIMCallback(25, languageData);
                                break;
                            case "updateOnline": //更新人数
                                IMMsgBean<OnLine> online = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<OnLine>>() {
                                }.getType());
                                getListener().onIMCallback(24, online);
                                break;
                            case "liveRoomRedPacket"://发送红包
                                IMMsgBean<RedData> redData = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<RedData>>() {
                                }.getType());
                                getListener().onIMCallback(23, redData);
                                break;
                            case "liveRoomRedRain": //发送红包雨
                                Log.e("红包雨消息", json);
                                IMMsgBean<RedYuData> redyuData = JSONLiveTools.fromJson(json, new TypeToken<IMMsgBean<RedYuData>>() {
                                }.getType());
                                getListener().onIMCallback(37, redyuData);
                                break;

                        }
                    } catch (Exception e) {

                    }
                }
            };
        }
        // Runs after every successful join, including the 10013 case.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }


    /**
     * Sends to groupID as a group message: null receiver user, priority 0, onlineUserOnly false
     * and no offline push info. Code 1 with a fixed text signals success; code 2 with the SDK
     * description signals failure.
     */
    public void sendGroupMsg(String groupID, String text) {  //发送文本消息  1成功 2失败
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupID, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                getListener().onIMCallback(1, "成功");
            }

            @Override
            public void onError(int code, String desc) {
                getListener().onIMCallback(2, desc);
            }
        });
    }


    public void sendGroupMsg(String groupID, IMMsgBean imMsgBean) {  //发送自定义消息  1成功 2失败
        // A null bean returns at once with no callback at all.
        if (imMsgBean == null) return;

        V2TIMMessage msg = null;

        try {
            // Serialized by JSONLiveTools and encoded as UTF-8, the same format getIMMsg decodes,
            // so a bean whose businessID matches a case there reaches other members as a typed
            // callback.
            msg = V2TIMManager.getMessageManager().createCustomMessage(JSONLiveTools.toJSON(imMsgBean).getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            getListener().onIMCallback(2, "模型转换失败");
        } // 字节数组

        V2TIMManager.getMessageManager().sendMessage(msg, null, groupID, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Unlike the text overload, success passes the sent bean itself back with code 1.
                getListener().onIMCallback(1, imMsgBean);
            }

            @Override
            public void onError(int code, String desc) {
                getListener().onIMCallback(2, desc);
            }
        });

    }

    public void getGroupMenbear(String groupID, List<String> userID) {

        // Looks up member info for the given user IDs; only the first entry of the result is
        // examined.
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupID, userID, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {

                if (v2TIMGroupMemberFullInfos == null) {
                    return;
                }
                if (v2TIMGroupMemberFullInfos.size() > 0) {
                    // getMuteUntil must equal 4294967295L exactly to send code 35 with "1"; any
                    // other value sends "0". A null or empty list sends nothing.
                    if (v2TIMGroupMemberFullInfos.get(0).getMuteUntil() == 4294967295L) {
                        getListener().onIMCallback(35, "1");
                    } else {
                        getListener().onIMCallback(35, "0");

                    }
                    Log.e("获取资料", "获取成员资料成功");
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Failure sends code 36 with the SDK description.
                getListener().onIMCallback(36, desc);
                Log.e("获取资料", "获取成员资料失败");
            }
        });
    }

    public void IMOrLoagin(int im_appid){
        // Teardown and re-initialization happen only after logout succeeds; a logout error does
        // nothing. Nulling config lets createIM get past its guard, and the stored context and
        // given app ID are reused. This method does not log in or rejoin a group, so the caller
        // must repeat addIMLogin and addIMJoinRoom.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().unInitSDK();
                // 移除监听器
                V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
                config = null;
                getInstance().createIM(context,im_appid);
            }

            @Override
            public void onError(int i, String s) {

            }
        });



    }

    public void IMClear() {
        // Both outcomes perform the same teardown and then send 17 and 20. A logout error first
        // sends 18 with the SDK message, and the teardown happens regardless.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().unInitSDK();
                // 移除监听器
                V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
                config = null;
                getListener().onIMCallback(17);
                getListener().onIMCallback(20, "清除关闭IM");
            }

            @Override
            public void onError(int i, String s) {
                getListener().onIMCallback(18, s);
                V2TIMManager.getInstance().unInitSDK();
                // 移除监听器
                V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
                config = null;
                getListener().onIMCallback(17);
                getListener().onIMCallback(20, "清除关闭IM");

            }
        });
    }

    /**
     * With no listener set, each call returns a new do-nothing listener, so events before
     * registration are dropped instead of causing a NullPointerException.
     */
    public OnIMListener.OnIMStateListener getListener() {
        if (l == null) {
            return new OnIMListener.OnIMStateListener() {
                @Override
                public void onIMCallback(int Type, Object... object) {

                }
            };
        }
        return l;
    }

    /**
     * Replaces the listener for all later callbacks; passing null brings back the do-nothing
     * behavior of getListener.
     */
    public void OnIMStateListener(OnIMListener.OnIMStateListener l) {
        this.l = l;
    }

    /**
     * True only when a real listener is set, meaning getListener would not substitute the
     * do-nothing one.
     */
    public boolean isListener() {
        if (l == null) {
            return false;
        }
        return true;
    }
    public boolean isConFig() {
        return isConfig;
    }

}
