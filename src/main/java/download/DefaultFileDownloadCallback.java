/*
 * Forwards download events to the progress refresher as a state code with a percent, and writes
 * the outcome into the shared FolderCleaner task.
 */
package download;

import com.daltaro.guoling.manage.FolderCleaner;
import com.daltaro.guoling.ui.activits.ProgressRefresher;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Download of the new APK started from the update dialog (DiaLogClickListener): the dialog's
 * button shows the progress; a finished download is remembered in the task (mode 2, name = the
 * APK file) and installed at once; a failed one lets the user start again (mode 0).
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
        refresher.updateProgress(1, 0);
    }

    @Override
    public void onProgress(float progress, long total) {
        // progress is a fraction, scaled to a rounded percent: 0.425 becomes Math.round(42.5) =
        // 43.
        refresher.updateProgress(1, Math.round(progress * 100));
    }

    @Override
    public boolean onCompleted(File file) {
        // The task already holds the file's path by the time the refresher is told of completion.
        task.mode = 2;
        task.name = file.getPath();
        refresher.updateProgress(2, 100);
        return true;
    }

    @Override
    public void onError(Throwable throwable) {
        // Resetting mode to 0 lets the user start the download again.
        task.mode = 0;
        refresher.updateProgress(4, 0);
    }
}
