package download;

import com.daltaro.guoling.manage.FolderCleaner;
import com.daltaro.guoling.ui.activits.ProgressRefresher;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Follows the update APK download of the update dialog: the task's mode (1 downloading, 2 done,
 * 0 to start again) and the dialog's button and bar through the refresher. The finished file is
 * installed when the user taps the button, so it is not installed at once.
 */
public final class DefaultFileDownloadCallback implements OnFileDownloadListener {

    public final FolderCleaner task;
    public final ProgressRefresher refresher;

    public DefaultFileDownloadCallback(FolderCleaner task, ProgressRefresher refresher) {
        this.task = task;
        this.refresher = refresher;
    }

    @Override
    public void onStart() {
        task.mode = 1;
        refresher.updateProgress(1, 0);
    }

    @Override
    public void onProgress(float progress, long total) {
        refresher.updateProgress(1, Math.round(progress * 100));
    }

    @Override
    public boolean onCompleted(File file) {
        task.mode = 2;
        task.name = file.getPath();
        refresher.updateProgress(2, 100);
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        task.mode = 0;
        refresher.updateProgress(4, 0);
    }
}
