/*
 * One class plays many unrelated roles, and which role an object has depends on the constructor
 * that built it. The untyped fields mHost and mData hold a different pair of objects in each role,
 * and each method casts them to the types it expects. The roles are banner clicks, the shared
 * video view, a transport-stream program table parser, saving an image, flattening a tree, posting
 * messages, a task queue, writing a file with a backup, cleaning and reporting logs, and a status
 * message. A method called on an object built for another role fails with a ClassCastException.
 * Only OnBannerClick reads the type field.
 */
package app.home.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.MessageDeliverTask;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.amap.api.col.jmsl.fc$c;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.home_bean.ChGalleryBean;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.bean.ywy.TreeNode;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;
import com.daltaro.guoling.tools.ViewActionListener;
import com.daltaro.guoling.tools.ShareUtils;
import com.lornelio.xbase.R;
import com.google.android.exoplayer2.StringConcat;
import com.gardevan.live.view.replay.ExoVideoView;
import com.youth.banner.listener.OnBannerListener;

import common.ConfigHolder;

import event.MessageEvent;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import fileutil.KeyboardUtils;

import app.goods.adapter.HomeMultiTypeAdapter;

import app.map.AppInfo;
import app.map.PoolConfig;

import android.util.Log;
import mediautil.AtomicFileOutput;

import app.ogg.PacketReader;

import queue.QueueNode;

import app.util2.AppUtils;

import app.sdklog.DensityUtils;

import log.ToastUtils;

import tracker.BugTrackClient;

import ts.TsContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerClickListener
    implements OnBannerListener, ViewActionListener, SectionPayloadReader {

    /**
     * Role-dependent partner object. It is the adapter, the video bean, the stream context, the
     * Activity, the queue tail, the backup File, the tree's root list, the status message String
     * or the PoolConfig.
     */
    public Object mHost;
    /**
     * Role-dependent payload. It is the banner list or gallery, the ExoVideoView, the 4-byte bit
     * reader, the image path, the flattened list, the Handler, the queue head, the base or
     * log-directory File, the status code or the application Context.
     */
    public Object mData;

    /**
     * Process-wide holder for the video player. HBackPlayClickListener reads its mHost to find the
     * current video bean.
     */
    public static BannerClickListener instance;

    /**
     * The first call creates the object with type 0 and builds its video view inside the lock.
     * Every later call returns the same object without locking.
     */
    public static BannerClickListener getInstance() {
        if (instance == null) {
            synchronized (BannerClickListener.class) {
                if (instance == null) {
                    instance = new BannerClickListener(0);
                    instance.initVideoView();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the container is null or no video bean is set. The view is detached from
     * any FrameLayout parent before it is added, because an Android view may have only one parent
     * and adding it to a second one throws.
     */
    public static void attachVideoView(FrameLayout mSuperContainer) {
        if (mSuperContainer == null
            || (VideoListHBBean)getInstance().mHost == null) return;

        mSuperContainer.removeAllViews();
        getInstance().initVideoView();
        ExoVideoView mVideoView = (ExoVideoView)getInstance().mData;
        if (mVideoView != null) {
            ViewParent parent = mVideoView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(mVideoView);
            }
        }
        // By now the view already exists, so this call only loads the bean's URL if the view has
        // none yet.
        getInstance().initVideoView();
        mSuperContainer.addView((ExoVideoView)getInstance().mData);
    }

    @Override
    public void OnBannerClick(Object view, int mode) {
        // Type 3 expects a HomeButAdapter with a List of HomeBanner, and any other type expects a
        // HomeMultiTypeAdapter with a ChGalleryBean. In both cases mode is the index of the
        // clicked banner.
        switch (this.type) {
          case 3:
            AppUtils.openBanner(((HomeButAdapter)this.mHost).getContext(),
                ((List<HomeBanner>)this.mData).get(mode));
        break;
          default:
            AppUtils.openBanner(((HomeMultiTypeAdapter)this.mHost).getContext(),
                ((ChGalleryBean)this.mData).galleryList.get(mode));
        break;
        }
    }

    @Override
    public void init() { }

    /**
     * Reads an MPEG-TS program association section. It requires table id 0 and the section-syntax
     * bit (0x80 of the second byte), then skips the 6 bytes left in the header. Example: 12 bytes
     * remaining give end = 3 program entries.
     */
    @Override
    public void consume(ParsableByteArray data) {
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        data.skipBytes(6);

        TsContext mTsContext =
            ((TsContext)this.mHost);
        // each entry takes four bytes: a 16-bit number, 3 skipped bits and a 13-bit pid
        int end = data.bytesLeft() / 4;
        for (int i = 0; i < end; i ++) {
            // The same 4-byte scratch array built by the TsContext constructor is refilled for
            // each entry, and setPosition(0) restarts the bit cursor on it.
            ParsableBitArray bits = (ParsableBitArray)this.mData;

            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);

            // Program number 0 carries the network pid rather than a program map pid, so its 13
            // bits are skipped.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);

                // A reader is created only for a pid that has none yet, so a repeated table does
                // not add duplicates, and readerCount goes up once per new pid.
                if (mTsContext.readers.get(pid)
                    == null) {
                    mTsContext.readers.put(pid,
                        new SectionReader(
                            new PacketReader(mTsContext, pid)
                        )
                    );
                    mTsContext.readerCount ++;
                }
            }
        }

        // Drops the reader for pid 0, the pid this table is carried on, so after the first table
        // is read no more data on that pid is handed to this parser.
        mTsContext.readers.remove(0);
    }

    @Override
    public void init(TimestampAdjuster descriptor, ExtractorOutput trackOutputProvider,
                  TsPayloadReader.TrackIdGenerator sampleReader
    ) { }

    /**
     * mData must be a file path with a parent directory, and mHost the Activity. The image is
     * inserted into the system gallery under the app name, and a scanner broadcast is sent for the
     * file's URI. A FileNotFoundException from the insert shows the failure toast instead of the
     * success toast.
     */
    @Override
    public void refreshData() {
        Activity activity = ((Activity)mHost);
        ShareUtils.loadingView.hide();
        File file = new File((String)this.mData);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                file.getAbsolutePath(), activity.getString(R.string.app_name), ""
            );
            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            activity.sendBroadcast(
                new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
            );
            ToastUtils.show("保存成功");
        } catch (FileNotFoundException e) {
            ToastUtils.show("保存失败");
        }
    }

    @Override
    public void release() { }

    // 这里的意思是把多层级的数据，展开到列表上
    public void addTreeNodes(List nodes) {
        for (TreeNode node : (List<TreeNode>) nodes) {
            ((ArrayList<TreeNode>)this.mData).add(node);
            if (node.isExpand()
                && node.getChild() != null && node.getChild().size() > 0
            ) {
                addTreeNodes(node.getChild());
            }
        }
    }

    /**
     * When mData holds a Handler, the message is wrapped in a MessageDeliverTask with code 10 and
     * run on that handler's thread. When mData is null, the message is dropped.
     */
    public void postMessage(MessageEvent message) {
        synchronized (message) {}
        Handler handler = (Handler)this.mData;
        if (handler != null) {
            handler.post(new MessageDeliverTask(this, 10, message));
        }
    }

    @Override
    public void onSizeChanged(int width, int height) { }

    /**
     * mHost is the tail and mData the head. An empty tail with a non-null head means the two links
     * are out of step, so it throws. notifyAll wakes any thread blocked in take.
     */
    public synchronized void enqueue(QueueNode node) {
        QueueNode tail = (QueueNode)this.mHost;
        if (tail != null) {
            tail.next = node;
            this.mHost = node;
        } else {
            if ((QueueNode)this.mData != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.mHost = node;
            this.mData = node;
        }
        notifyAll();
    }

    /**
     * The view is created once, from the application context, and set not to loop. A URL is
     * applied only when the view has none and the video bean has one, so a source that is already
     * loaded is never replaced.
     */
    public void initVideoView() {
        if ((ExoVideoView)this.mData == null) {
            LogUtils.e("mVideoView初始化");
            ExoVideoView videoView = new ExoVideoView(
                            MyApp.instance
                        );
            this.mData = videoView;
            videoView.setIsLoop(false);
            ((ExoVideoView)this.mData).setVisHP(true);
        }

        ExoVideoView videoView = (ExoVideoView)this.mData;
        if (videoView != null
            && TextUtils.isEmpty(videoView.url)) {
            if ((VideoListHBBean)this.mHost != null
                && !TextUtils.isEmpty(((VideoListHBBean)this.mHost).url)
            ) {
                ((ExoVideoView)this.mData).setData(((VideoListHBBean)this.mHost).url);
            }
        }
    }

    /**
     * Returns null when the queue is empty. Removing the last node also clears the tail, so the
     * next enqueue starts the queue again as a new head.
     */
    public synchronized QueueNode poll() {
        QueueNode head = (QueueNode)this.mData;
        if (head != null && (this.mData = head.next) == null) {
            this.mHost = null;
        }
        return head;
    }

    /**
     * Runs the queued tasks in order until the queue stays empty for a second.
     */
    public static void dispatch(BannerClickListener queue) throws InterruptedException {
        // Each task runs on the calling thread outside the queue's monitor, so other threads can
        // enqueue while it runs.
        QueueNode node;
        while ((node = queue.take()) != null) {
            node.task.run();
        }
    }

    // waits up to one second for a node when the queue is empty
    public synchronized QueueNode take() throws InterruptedException {
        if ((QueueNode)this.mData == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * mData is the base file and mHost its backup. Moving the base aside first keeps the last
     * complete copy safe in the backup while the new data is written. A failed rename is only
     * logged, and the write still goes ahead.
     */
    public AtomicFileOutput openForWrite() throws IOException {
        File baseFile = (File)this.mData;
        // Rename any existing base file to the backup file.
        if (baseFile.exists()) {
            File backupFile = (File)this.mHost;
            // If both base file and backup file exist, delete the base file.
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Log.w("AtomicFile",
                        "Couldn't rename file " + baseFile
                            + " to backup file " + backupFile);
                }
            } else {
                baseFile.delete();
            }
        }

        // Open the atomic file output stream.
        AtomicFileOutput output;
        try {
            output = new AtomicFileOutput(baseFile);
        } catch (FileNotFoundException e) {
            // Try again after creating the parent directory.
            File parentFile = baseFile.getParentFile();
            // mkdirs also returns false when the directory already exists. In that case the open
            // failed for some other reason, and it throws at once without a second attempt.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + baseFile, e);
            }
            try {
                output = new AtomicFileOutput(baseFile);
            } catch (FileNotFoundException e1) {
                // Throw if it fails again.
                throw new IOException("Couldn't create " + baseFile, e1);
            }
        }
        return output;
    }

    /**
     * The flattened list in mData is cleared first so nodes are not added twice, then rebuilt from
     * the root list in mHost.
     */
    public void refreshTree() {
        ((ArrayList<?>)this.mData).clear();
        addTreeNodes((List)this.mHost);
    }

    /**
     * Log names sort as text, so yyyyMMdd names end up oldest first and the last entry is the
     * newest log. Deletion always runs from the oldest end, so any file that is kept is at the
     * tail of the list. Example: with three logs and the newest dated today, the middle one is
     * reported and deleteCount becomes 2. A successful upload deletes the two older logs, and a
     * failed one deletes only the oldest.
     */
    public static void cleanOldLogs(BannerClickListener listener) throws JSONException {
        synchronized (listener) {
            File logDir = (File)listener.mData;
            String[] files = logDir == null ? null : logDir.list();
            if (logDir == null
                || !logDir.exists()
                || !logDir.isDirectory()
                || files == null
                || files.length == 0
            ) return;

            ArrayList<String> names = new ArrayList<String>();
            for (String name : files) {
                names.add(name);
            }
            Collections.sort(names);
            String target = names.get(names.size() - 1);

            int deleteCount = names.size();
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
            Date now = Calendar.getInstance().getTime();

            // today's log is kept and the one before it is reported
            if (target.equals(dayFormat.format(now) + ".log")) {
                // A single log that is today's is neither reported nor deleted.
                if (names.size() < 2) return;
                deleteCount --;
                target = names.get(names.size() - 2);
            }

            String content = KeyboardUtils.readFile(
                logDir.getAbsolutePath(), target
            );

            JSONObject report = new JSONObject();
            // If building the JSON fails, reportText stays empty, which skips the upload and keeps
            // the target log.
            String reportText = "";
            try {
                report.put("type", "id");
                report.put("error", content);
                reportText = report.toString();
            } catch (Exception e) {}

            BugTrackClient client = ConfigHolder.trackClient;
            boolean uploaded = false;
            if (!DensityUtils.isEmpty(reportText)) {
                BugTrackMessageService service = (BugTrackMessageService)client.service;
                if (service != null) {
                    String response;
                    try {
                        // Any exception from the service counts as no response, which is treated
                        // the same as a failed upload.
                        response = service.logCollect(DensityUtils.encode(reportText));
                    } catch (Throwable e) {
                        response = null;
                    }
                    if (!DensityUtils.isEmpty(response)) {
                        // The body must be JSON with a Boolean "success" field. Malformed JSON or
                        // a missing field throws JSONException out of this method, and a
                        // non-Boolean value throws ClassCastException; either way nothing is
                        // deleted.
                        uploaded = (Boolean) new JSONObject(response).get("success");
                    }
                }
            }

            // a log that could not be reported is kept as well
            if (!uploaded) {
                deleteCount --;
            }

            for (int i = 0; i < deleteCount; i ++) {
                String name = names.get(i);
                new File(logDir, name).delete();
            }
        }
    }

    /**
     * Used by getInstance with type 0, which leaves both fields null until the video view is
     * built.
     */
    public BannerClickListener(int type) {
        this.type = type;
    }

    /**
     * Banner form: the adapter supplies the Context and mData the banners, chosen by type as in
     * OnBannerClick.
     */
    public BannerClickListener(BaseQuickAdapter adapter, Object mData, int type) {
        this.type = type;
        this.mHost = adapter;
        this.mData = mData;
    }

    public BannerClickListener(Object mData, int type, Object mHost) {
        this.type = type;
        this.mData = mData;
        this.mHost = mHost;
    }
    /**
     * Only OnBannerClick reads this, to choose between the two banner data layouts.
     */
    public final int type;

    /**
     * Maps the status code to a message and stores it in mHost, keeping the code in mData. Seven
     * of the codes join a fixed text with appInfo's name through StringConcat.n, so appInfo must
     * be non-null for them. IllegalArgument and SuccessCode use fixed text alone, and any other
     * code gives an empty message.
     */
    public BannerClickListener(fc$c code, AppInfo appInfo) {
        this.type = 6;
        this.mData = code;
        String message;
        switch (code) {
            case ShowUnknowCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u5f39\u7a97\u544a\u77e5\u7528\u6237");
                break;
            case ShowNoShowCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u5f39\u7a97\u544a\u77e5\u7528\u6237");
                break;
            case InfoUnknowCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u5305\u542b\u9ad8\u5fb7\u5f00\u5e73\u9690\u79c1\u6743\u653f\u7b56");
                break;
            case InfoNotContainCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u7ecf\u5305\u542b\u9ad8\u5fb7\u5f00\u5e73\u9690\u79c1\u6743\u653f\u7b56");
                break;
            case AgreeUnknowCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u8bbe\u7f6e\u9690\u79c1\u6743\u653f\u7b56\u662f\u5426\u53d6\u5f97\u7528\u6237\u540c\u610f");
                break;
            case AgreeNotAgreeCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u524d\u8bf7\u786e\u4fdd\u9690\u79c1\u6743\u653f\u7b56\u5df2\u53d6\u5f97\u7528\u6237\u540c\u610f");
                break;
            case InvaildUserKeyCode:
                message = StringConcat.n("***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u4f7f\u7528",
                        appInfo.getName(),
                        " SDK \u529f\u80fd\u4f7f\u7528\u524d\u8bf7\u786e\u4fdd\u5df2\u7ecf\u6b63\u786e\u8bbe\u7f6eapiKey\uff0c\u5982\u6709\u7591\u95ee\u8bf7\u5728\u9ad8\u5fb7\u5f00\u653e\u5e73\u53f0\u5b98\u7f51\u4e2d\u641c\u7d22\u3010INVALID_USER_KEY\u3011\u76f8\u5173\u5185\u5bb9\u8fdb\u884c\u89e3\u51b3\u3002");
                break;
            case IllegalArgument:
                message = "***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4updatePrivacyShow\u3001updatePrivacyAgree\u4e24\u4e2a\u63a5\u53e3\u5e76\u4e14\u53c2\u6570\u503c\u90fd\u4e3atrue\uff0c\u82e5\u672a\u6b63\u786e\u8bbe\u7f6e\u6709\u5d29\u6e83\u98ce\u9669***\n\u53c2\u6570\u975e\u6cd5\uff0ccontext \u6216 sdkInfo\u4e3a\u7a7a";
                break;
            case SuccessCode:
                message = "\u8bbe\u7f6e\u9690\u79c1\u653f\u7b56\u6210\u529f";
                break;
            default:
                message = "";
                break;
        }
        this.mHost = message;
    }

    public BannerClickListener(File baseFile) {
        this.type = 10;
        this.mData = baseFile;
        // Example: a base file "data.json" gets the backup "data.json.bak" in the same directory.
        this.mHost = new File(baseFile.getPath() + ".bak");
    }

    public BannerClickListener(Context context, String value) {
        this.type = 9;
        PoolConfig config = new PoolConfig(1);
        config.value = value;
        // Keeping the application context means this object never holds on to the caller's
        // activity.
        this.mData = context.getApplicationContext();
        this.mHost = config;
    }

    public BannerClickListener(TsContext tsContext) {
        this.type = 8;
        this.mHost = tsContext;
        // A 4-byte scratch array sized for one program entry, which consume refills for every
        // entry.
        this.mData = new ParsableBitArray(new byte[4], 4);
    }
}
