/*
 * Plays a looping video on a guide screen with a back button, and turns the system back key into a
 * press-twice-to-exit gesture. initView finds the views and starts playback, and initListener then
 * wires the button, so initView must run first or backButton is still null. The player's pause,
 * resume and destroy follow the activity's lifecycle callbacks.
 */
package com.daltaro.guoling.main.page_afront.start;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.gardevan.live.view.replay.ExoVideoView;

import app.clickactions.ClickAction;

public class GuideActivity extends BaseXActivity {
    @Override
    public boolean ishideBar() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    public LinearLayout backButton;
    public ExoVideoView player;
    @Override
    public void initListener() {
        super.initListener();
        backButton.setOnClickListener(new ClickAction(this, 19));
    }
    @Override
    public void initView() {
        super.initView();
        backButton = (LinearLayout) findViewById(R.id.gui_back);

        player = findViewById(R.id.gui_play);
        player.setVisHP(false);
        player.setIsLoop(true);
        player.setData("https://media.w3.org/2010/05/sintel/trailer.mp4");
        player.play();

    }
    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press always fall
     * outside the window.
     */
    public long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. A press at 10000 stores 10000, and one at 11500
        // gives 1500, which closes the app. One at 12500 would give 2500 and only restart the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }
}
