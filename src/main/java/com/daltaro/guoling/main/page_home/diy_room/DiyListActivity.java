/*
 * Hosts the customization page. initCreate reads a PostDiy request from the launching intent, and
 * initView then places a DiyListFragment carrying that request into the diy_fragment container.
 */
package com.daltaro.guoling.main.page_home.diy_room;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.PostDiy;

/**
 * 个性化定制活动页面
 */
public class DiyListActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public PostDiy postDiy;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // The title starts empty and DiyListView replaces it with the server-provided name when
        // the first page loads.
        setTitleText("");
        isTitleVisible(true);
        isTopVisible(true);
        try {
            // A missing extra yields null here rather than throwing, so only a failed cast or
            // another exception falls back to an empty PostDiy.
            postDiy = (PostDiy) getIntent().getSerializableExtra("postDiy");
        } catch (Exception e) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_diy_list;
    }

    @Override
    public final void initView() {
        super.initView();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        // The bundle key is "PostDiy" with a capital P, which matches what
        // DiyListFragment.onCreate reads, while the intent key above is "postDiy".
        bundle.putSerializable("PostDiy", postDiy);
        Fragment fragment = new DiyListFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.diy_fragment, fragment);
        transaction.commit();

    }

}
