/*
 * Lists company qualification groups, each a name with image URLs, in a vertical RecyclerView.
 * initCreate builds an empty list and a MultiTypeAdapter over it, initView attaches that adapter,
 * initData fills it with three sample groups, and initListener hooks up the confirm button. okView
 * is only found in initView, so initListener must run after it, and the adapter must exist before
 * initView attaches it. QyListCallback can later replace dataList with server content.
 */
package com.daltaro.guoling.main.page_min.qiye_img;

import adapter.MultiTypeAdapter;
import animation.AvatarClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业资质
 */
public class QyDelActivity extends BaseXActivity {
    /**
     * Raw list shared with the adapter; QyListCallback writes to it directly.
     */
    public List dataList;
    public TextView okView;
    public RecyclerView listView;
    public static final int DEFAULT_TYPE = 0;
    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qy_img_del;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("企业资质");
        isTopVisible(true);
        isTitleVisible(true);
        dataList = new ArrayList();
        // Created here rather than in initView so it already exists when initView attaches it to
        // the list.
        adapter = new MultiTypeAdapter(R.layout.view_qy_list, 27, dataList);
    }

    @Override
    public void initData() {
        super.initData();

        ArrayList<QyImageGroup> data = new ArrayList<>();
        QyImageGroup bean;
        // Three sample groups; the name appends the index and then "1", so i = 0 gives "模拟资质名称01"
        // and i = 2 gives "模拟资质名称21", each with the same image URL twice.
        for (int i = 0; i < 3; i++) {
            bean = new QyImageGroup();
            bean.name = "模拟资质名称" + i + "1";
            ArrayList<String> images = new ArrayList<>();
            images.add("https://ts1.tc.mm.bing.net/th/id/R-C.1bdc0ab29edd1bc1c9a8e1d19a3c4907?rik=o4r96IGNoUZbXw&riu=http%3a%2f%2fimg70.ybzhan.cn%2f2%2f20221212%2f638064409613280779710.jpg&ehk=4oLTbVupGIJrb7HT6HKakBppehL8N9M4%2bsX6M6%2bHi6E%3d&risl=&pid=ImgRaw&r=0");
            images.add("https://ts1.tc.mm.bing.net/th/id/R-C.1bdc0ab29edd1bc1c9a8e1d19a3c4907?rik=o4r96IGNoUZbXw&riu=http%3a%2f%2fimg70.ybzhan.cn%2f2%2f20221212%2f638064409613280779710.jpg&ehk=4oLTbVupGIJrb7HT6HKakBppehL8N9M4%2bsX6M6%2bHi6E%3d&risl=&pid=ImgRaw&r=0");
            bean.images = images;
            data.add(bean);
        }
        // The field and the adapter are pointed at the same new list, so later code that reads
        // dataList sees what is displayed.
        dataList = data;
        adapter.setNewData(dataList);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Fails with a null pointer if okView has not yet been found in initView.
        okView.setOnClickListener(new AvatarClickListener(8));
    }

    @Override
    public void initView() {
        super.initView();
        okView = findViewById(R.id.qy_del_ok);
        listView = findViewById(R.id.qy_del_re);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
    }


}
