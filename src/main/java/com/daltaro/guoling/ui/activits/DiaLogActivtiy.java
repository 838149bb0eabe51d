/*
 * Shows an app-update prompt driven by VersionManager.INSTANCE.updateInfo, and finishes at once
 * when there is no info or no update. When there is an update, it fills the title and text, shows
 * the exit row only when a description exists, and prepares a FolderCleaner with the download URL
 * and a save folder. The button label comes from the task's mode. Both buttons share
 * DiaLogClickListener, told apart by the code 0 or 1. The back key handles forced and optional
 * updates differently.
 */
package com.daltaro.guoling.ui.activits;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.manage.FolderCleaner;
import com.daltaro.guoling.manage.VersionInfo;
import com.daltaro.guoling.manage.VersionManager;

import java.io.Serializable;

public class DiaLogActivtiy extends Activity {

    public View rootView;//根布局
    public LinearLayout exitLayout;//退出布局
    public ProgressBar progressBar;//进度条
    public TextView titleView, contentView, updateButton;
    public VersionInfo info;
    public FolderCleaner downloadTask;

    public static final int DEFAULT_FLAG = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.actvitiy_up_dialog);

        rootView = findViewById(R.id.root_view);
        exitLayout = findViewById(R.id.exit_lyout);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.update_content);
        ImageView cancleButton = findViewById(R.id.btn_exit);
        updateButton = findViewById(R.id.btn_update);

        // Read once at creation; the back-key handler depends on this value.
        info = VersionManager.INSTANCE.updateInfo;

        if (info == null || !info.hasUpdate) {
            finish();
        } else {
            // With no description, generic text is shown and the exit row becomes INVISIBLE: it
            // still takes up its space but cannot be seen.
            if (TextUtils.isEmpty(info.description)) {
                titleView.setText("更新提示");
                contentView.setText("您的当前版本已过期，请您立即更新!");
                exitLayout.setVisibility(View.INVISIBLE);
                updateButton.setText("立即更新");
            } else {
                titleView.setText("更新提示");
                contentView.setText(info.description);
                exitLayout.setVisibility(View.VISIBLE);
                updateButton.setText("立即更新");
            }

            String downUrl = info.url;
            // getExternalFilesDir("down") gives a folder named "down" inside the app's own
            // external files area.
            String savePath = getExternalFilesDir("down").getPath();
            Serializable filaNmae = info.latestVersion;

            // The task's fields are assigned directly, and its mode starts at 0.
            FolderCleaner task = new FolderCleaner();
            task.mode = 0;
            task.handler = new Handler();
            task.dialog = this;
            task.path = downUrl;
            task.savePath = savePath;
            downloadTask = task;
            // 2: 下载完成, 1: 下载中
            int mode = downloadTask.mode;
            if (mode == 2) {
                updateButton.setText("立即安装");
            } else if (mode == 1) {
                updateButton.setText("下载中..");
            } else {
                updateButton.setText("立即更新");
            }
        }
        // The codes 0 and 1 tell the listener which button was pressed: cancel or update.
        cancleButton.setOnClickListener(new DiaLogClickListener(this, 0));
        updateButton.setOnClickListener(new DiaLogClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void finish() {
        // The root view is hidden before the activity finishes.
        rootView.setVisibility(View.GONE);
        super.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For a forced update, back finishes this screen, calls AppManager's AppExit and then
            // opens the home screen. Otherwise back just finishes. Both paths return true, so the
            // key is consumed.
            if (info.forceUpdate) {
                finish();
                AppManager.getInstance().AppExit();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                System.currentTimeMillis();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
