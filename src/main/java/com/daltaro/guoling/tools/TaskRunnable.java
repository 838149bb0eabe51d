/*
 * Runnable that carries one of three jobs selected by taskType, with its inputs held in four
 * untyped slots whose meaning depends on the job. The jobs are a payment through the Alipay SDK's
 * PayTask whose outcome is sent as a Message, removal of a media browser subscription for a
 * client, and closing a deeper cascading menu before performing a menu item's action. The typed
 * constructors fill the slots for jobs 1 and 2; for job 0 the caller must assign the slots before
 * run is invoked.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import androidx.media.BrowserConnectionAccess;
import media.BrowserServiceHolder;
import android.view.MenuItem;

import androidx.appcompat.view.menu.CascadingMenuAccess;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.util.Pair;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TaskRunnable implements Runnable {

    public final int taskType;

    public Object owner;

    public Object source;

    public Object receiver;

    public Object payload;

    /**
     * Job 0 leaves every slot null; before run, source must become an Activity, payload the
     * payment string and receiver the message target, or the casts fail.
     */
    public TaskRunnable() {
        this.taskType = 0;
    }

    public TaskRunnable(media.BrowserServiceHolder holderWrapper, app.map.KeyboardStateListener client, String id, IBinder token) {
        this.taskType = 1;
        this.owner = holderWrapper;
        this.source = client;
        this.payload = id;
        this.receiver = token;
    }

    public TaskRunnable(FileDownloader couponView, Object data, MenuItem menuItem, MenuBuilder presenter) {
        this.taskType = 2;
        this.owner = couponView;
        this.source = data;
        this.receiver = menuItem;
        this.payload = presenter;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                PayTask alipay = new PayTask((Activity) source);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2((String) payload, false);
                // Status 9000 sends what 1, 6001 sends what 2 and anything else sends what 0; the
                // result map must contain resultStatus.
                if (result.get("resultStatus").equals("9000")) {
                    // 返回标记
                    Message mag = new Message();
                    mag.what = 1;
                    // 给调用的页面发信息
                    ((com.daltaro.guoling.main.page_afront.CountdownListener)receiver).sendMessage(mag);
                } else if (result.get("resultStatus").equals("6001")) {
                    // 返回标记
                    Message mag = new Message();
                    mag.what = 2;
                    // 给调用的页面发信息
                    ((com.daltaro.guoling.main.page_afront.CountdownListener)receiver).sendMessage(mag);
                } else {
                    // 返回标记
                    Message mag = new Message();
                    mag.what = 0;
                    // 给调用的页面发信息
                    ((com.daltaro.guoling.main.page_afront.CountdownListener)receiver).sendMessage(mag);
                }
                break;
            }
            case 1: {
                Messenger messenger = (Messenger) ((app.map.KeyboardStateListener) source).messenger;
                IBinder client = messenger.getBinder();
                BrowserServiceHolder holderWrapper = (BrowserServiceHolder) owner;
                // The client's connection is looked up from the binder of the listener's
                // messenger; if there is none, the call only logs and stops.
                Object clientConn = BrowserConnectionAccess.connectionOf(holderWrapper.service, client);
                String id = (String) payload;
                if (clientConn == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + id);
                    break;
                }
                // 移除该id的订阅；token为空时移除全部，否则只移除与token匹配的
                HashMap subscriptions = BrowserConnectionAccess.subscriptionsOf(clientConn);
                IBinder token = (IBinder) receiver;
                boolean removed = false;
                if (token == null) {
                    if (subscriptions.remove(id) != null) {
                        removed = true;
                    }
                } else {
                    List list = (List) subscriptions.get(id);
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            // Tokens are compared by identity, and every entry with that token is
                            // removed, not only the first.
                            if (token == ((Pair) iterator.next()).first) {
                                iterator.remove();
                                removed = true;
                            }
                        }
                        if (list.size() == 0) {
                            // An id whose list becomes empty is dropped from the map, so no empty
                            // subscription is left behind.
                            subscriptions.remove(id);
                        }
                    }
                }
                // Also reached when the id has no list at all for a non-null token.
                if (!removed) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + id + " which is not subscribed");
                }
                break;
            }
            // Handles taskType 2 and any other value.
            default: {
                // source is the popup's entry for the next (deeper) menu, when one is showing.
                Object menuData = source;
                if (menuData != null) {
                    FileDownloader couponView = (FileDownloader) owner;
                    // When a deeper menu entry is present, its menu is closed with
                    // shouldCloseImmediately set on the FileDownloader owner's target for that
                    // close only, and the flag is then reset to false.
                    CascadingMenuAccess.setShouldCloseImmediately(couponView.target, true);
                    CascadingMenuAccess.menuOf(menuData).close(false);
                    CascadingMenuAccess.setShouldCloseImmediately(couponView.target, false);
                }
                MenuItem menuItem = (MenuItem) receiver;
                // The item action, with flag 4, is performed only for an enabled item that has a
                // submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder) payload).performItemAction(menuItem, null, 4);
                }
            }
        }
    }

}
