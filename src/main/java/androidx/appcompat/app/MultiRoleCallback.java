/*
 * Acts as a store, a picker result, an HTTP callback or a posted task, depending on the kind fixed
 * in a at construction. The two stores are lazy singletons from R() and S(). A caller sets b to
 * the received bean, calls W() to rebuild the index, then reads copies through i0 and j0; reading
 * before W() gives empty lists. The other roles cast b, c and d when they use them, so a wrong
 * object for the kind throws ClassCastException.
 */
package androidx.appcompat.app;

import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemList;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual.QualBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemList;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;
import com.daltaro.guoling.tools.ViewActionListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One class serving several roles by kind (a); b, c and d hold what the role needs.
 * <ul>
 * <li>R() (shop) and S() (sales staff): the qualification store of the qualification pages: b is
 * the QualBean last received, W() indexes its groups by type, i0/j0 give the items of one type
 * (the user type's list and the applied identity's list).</li>
 * <li>4, 5 and 7: PictureSelector result of one qualification picture slot: b the adapter, c the
 * picture item, d the row's holder. The picked file becomes the slot's pending upload (bd_url)
 * and the row is bound again, which starts the upload.</li>
 * <li>8: answer of a GET sent by FileDownloader.sendGetRequest: c the ViewActionListener, d the
 * tag (a file path from FileDownloader.download: the body is saved there); b, when set (request sent on the main thread), is the handler that passes the answer on
 * to the main thread as message 3 (refresh) or 1 (release).</li>
 * <li>12: RedLuckPop's burst cleanup, run once the burst animation has played: b the popup, c the
 * root layout, d the burst view, which is removed.</li>
 * </ul>
 */
public final class MultiRoleCallback implements Runnable, Callback, OnResultCallbackListener<LocalMedia> {
    private static MultiRoleCallback shopStore;
    private static MultiRoleCallback staffStore;

    public final int a;
    public Object b;
    public Object c;
    public Object d;
    /**
     * Used only by the store roles: the lists of b's groups by type, rebuilt on each W().
     */
    private final Map<Integer, List> groups = new HashMap<>();

    /**
     * Store constructor: the boolean is ignored, and b, c and d start null.
     */
    public MultiRoleCallback(int kind, boolean unused) {
        this.a = kind;
    }

    public MultiRoleCallback(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    /**
     * synchronized so that two threads asking at once still get a single store; the shop and staff
     * stores are separate objects with separate indexes.
     */
    public static synchronized MultiRoleCallback R() {
        if (shopStore == null) {
            shopStore = new MultiRoleCallback(0, false);
        }
        return shopStore;
    }

    public static synchronized MultiRoleCallback S() {
        if (staffStore == null) {
            staffStore = new MultiRoleCallback(1, false);
        }
        return staffStore;
    }

    /** Indexes the groups of the stored QualBean by their type; a later group of a type wins. */
    public void W() {
        // Cleared first so that groups of an earlier bean never survive; a null b leaves the index
        // empty.
        groups.clear();
        // Checked before the QualBean cast because b may hold either bean type.
        if (b instanceof QualYwyBean) {
            // the sales staff's store holds a customer's QualYwyBean
            QualYwyBean ywyBean = (QualYwyBean) b;
            if (ywyBean.info == null) return;
            for (QualYwyItemList group : ywyBean.info) {
                if (group != null && group.item != null) groups.put(group.type, group.item);
            }
            return;
        }
        QualBean bean = (QualBean) b;
        if (bean == null || bean.info == null) {
            return;
        }
        for (QualItemList group : bean.info) {
            if (group != null && group.item != null) {
                groups.put(group.type, group.item);
            }
        }
    }

    /** The items of the user type's group, a new list (empty when there is none). */
    public List i0(int userType) {
        return items(userType);
    }

    /** The items of the applied identity's group, a new list (empty when there is none). */
    public ArrayList j0(int authType) {
        return items(authType);
    }

    private ArrayList items(int type) {
        List group = groups.get(type);
        // A copy, so callers may change the returned list without touching the index or the bean's
        // own list.
        return group == null ? new ArrayList<>() : new ArrayList<>(group);
    }

    @Override
    public void run() {
        if (a == 12) {
            ((ViewGroup) c).removeView((View) d);
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first picked file is used, by its available path.
        String path = result.get(0).getAvailablePath();
        switch (a) {
            case 4:
            case 5:
                ((PictureItem) c).bd_url = path;
                break;
            case 7:
                ((PictureYwyItem) c).bd_url = path;
                break;
            default:
                // Other kinds return here, before the adapter is touched.
                return;
        }
        ((RecyclerView.Adapter<?>) b).notifyItemChanged(((RecyclerView.ViewHolder) d).getLayoutPosition());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // A network failure is passed on as code 1, the release path.
        deliver(1);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // A tag that is a path receives the body (FileDownloader.download); its folder is made
        // first. A failed answer or write is passed on as a failure.
        try {
            // An unsuccessful status delivers 1 without reading the body; the finally block still
            // closes the response.
            if (!response.isSuccessful()) {
                deliver(1);
                return;
            }
            // Without a String tag, the body is never read and success is reported at once.
            if (d instanceof String) {
                File file = new File((String) d);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // Copied in 8 KB chunks. Both streams close before 3 is delivered, so the file is
                // complete by the time the receiver reacts.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            deliver(3);
        } catch (IOException e) {
            deliver(1);
        } finally {
            response.close();
        }
    }

    private void deliver(int what) {
        // A Handler in b takes priority: the code goes out as an empty message, and the listener
        // in c is not called.
        if (b instanceof Handler) {
            ((Handler) b).sendEmptyMessage(what);
            return;
        }
        // Without a handler, the listener runs on the thread that delivered the answer; a null
        // listener drops the result.
        ViewActionListener listener = (ViewActionListener) c;
        if (listener == null) {
            return;
        }
        // 3 means success and calls refreshData; every other code (here only 1) calls release.
        if (what == 3) {
            listener.refreshData();
        } else {
            listener.release();
        }
    }
}
