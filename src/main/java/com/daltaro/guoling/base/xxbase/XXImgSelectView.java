/*
 * Shows picked images in a grid with a trailing "add" tile, backed by one list of XImgsBean that
 * is shared with a DemandAdapter. Items whose type is true are the add placeholder; all other
 * items are images. Picking, removing or loading images changes that list in place.
 * updatePlaceholderVisibility then adds or removes the placeholder according to editable and
 * maxSelect and refreshes the adapter. OnImageChangeListener receives the images without the
 * placeholder after a pick or removal by the user; setImages and setImageList do not notify it.
 */
package com.daltaro.guoling.base.xxbase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.page_min.demand.DemandAdapter;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lornelio.xbase.ui.other.CmToast;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XXImgSelectView extends BaseXViewGroup {

    /**
     * Upper bound on images. A change takes effect at the next placeholder update or gallery open.
     */
    private int maxSelect = 3;
    private boolean editable = true;
    public interface OnImageChangeListener {
        void onChange(List<XImgsBean> selectedList);
    }

    private RecyclerView recyclerView;
    private DemandAdapter adapter;
    /**
     * The same list instance the adapter displays. It is only changed in place and never
     * reassigned after iniCreate, so adapter positions index it directly.
     */
    private List<XImgsBean> imgList;
    private OnImageChangeListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.view_img_select;
    }

    public XXImgSelectView(Context context) {
        super(context);
    }

    public XXImgSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXImgSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the position of the first placeholder item, or -1 when the add tile is not present.
     */
    private int getAddButtonIndex() {
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the image items in display order, leaving out the placeholder.
     */
    private List<XImgsBean> getSelectedImages() {
        List<XImgsBean> selected = new ArrayList<>();
        for (XImgsBean item : imgList) {
            if (!item.type) {
                selected.add(item);
            }
        }
        return selected;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void openGallery() {

        // Room is counted from local images only. With maxSelect 3, one local image and one remote
        // URL, remain is 2 and the picker allows two more.
        int remain = maxSelect - getLocalImagePathList().size();
        if (remain <= 0) {
            CmToast.showShort(getContext(), "最多选择 " + maxSelect + " 张图片");
            return;
        }

        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(remain)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngines.getImageEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                        // Each picked image is compressed by Luban; ignoreBy(100) sets the size
                        // threshold below which Luban leaves a file as it is.
                        Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }
                            @Override
                            public void onSuccess(String source, File file) {
                                // Hands the compressed file's absolute path back to the selector,
                                // keyed by the source URI.
                                if (call != null) {
                                    String availablePath = file.getAbsolutePath();
                                    call.onCallback(source, availablePath);
                                }
                            }
                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On a compression failure, a null path is reported for that
                                    // source.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // New images go just before the add tile so that it stays last. With [A,
                        // +] and picks B and C, insertion starts at 1 and gives [A, B, C, +].
                        int insertIndex = getAddButtonIndex();

                        if (insertIndex == -1) {
                            insertIndex = imgList.size();
                        }

                        for (LocalMedia media : list) {
                            imgList.add(insertIndex,new XImgsBean(media.getAvailablePath()));
                            insertIndex++;
                        }

                        // Drops the add tile when the picks reach maxSelect, then refreshes the
                        // grid.
                        updatePlaceholderVisibility();

                        if (listener != null){
                            listener.onChange(getSelectedImages());
                        }
                    }

                    @Override
                    public void onCancel() {
                        CmToast.showShort(getContext(), "取消选择");
                    }
                });
    }

    /**
     * Keeps the add tile in step with the state. It is removed when the view is not editable or
     * the image count has reached maxSelect, and appended at the end when editable, below the
     * limit and missing. For maxSelect 3 with three images it is removed. The method ends with
     * notifyDataSetChanged because the adapter shares imgList.
     */
    private void updatePlaceholderVisibility() {
        int addIndex = getAddButtonIndex();
        int selectedCount = getSelectedImages().size();

        if (!editable) {
            if (addIndex != -1) imgList.remove(addIndex);
        }
        else if (selectedCount >= maxSelect) {
            if (addIndex != -1) imgList.remove(addIndex);
        }
        else {
            if (addIndex == -1) imgList.add(new XImgsBean(true));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the paths of all images, local and remote, skipping the placeholder and any item
     * with an empty path.
     */
    public List<String> getImagePathList() {
        List<String> list = new ArrayList<>();
        for (XImgsBean item : imgList) {
            if (!item.type && !TextUtils.isEmpty(item.imgPath)) {
                list.add(item.imgPath);
            }
        }
        return list;
    }

    /**
     * Same as getImagePathList, but limited to items marked isLocal.
     */
    public List<String> getLocalImagePathList() {
        List<String> list = new ArrayList<>();
        for (XImgsBean item : imgList) {
            if (!item.type && item.isLocal && !TextUtils.isEmpty(item.imgPath)) {
                list.add(item.imgPath);
            }
        }
        return list;
    }

    /**
     * Creates the list with a lone add tile if none exists yet, and builds the adapter on it;
     * iniView and initListener use this adapter.
     */
    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        if (imgList == null) {
            imgList = new ArrayList<>();
            imgList.add(new XImgsBean(true));
        }
        adapter = new DemandAdapter(imgList);
    }

    @Override
    public void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.recycler);
        // Uses three columns. Nested scrolling is turned off so the grid does not scroll on its
        // own inside a scrolling parent.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Tapping the add tile asks for read-storage permission and opens the picker
                    // from the permission callback.
                    case R.id.re_prop_add:{
                        if (!editable) return;
                        PermissionTools.request((FragmentActivity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new OnAppListener.OnViewChangeListener() {
                            @Override
                            public void onCallback(int enumValue, Object... objects) {
                                openGallery();
                            }
                        });
                    }
                    break;
                    // Removes the tapped item by adapter position, which matches imgList because
                    // both share the list. It then restores the add tile if the count fell below
                    // maxSelect.
                    case R.id.re_prop_clear:{
                        if (!editable) return;
                        imgList.remove(position);
                        updatePlaceholderVisibility();
                        if (listener != null){
                            listener.onChange(getSelectedImages());
                        }
                    }
                    break;
                    // Tapping an image opens it in ImageFdPop when it has a path; this works even
                    // when the view is not editable.
                    case R.id.re_prop_img:{
                        XImgsBean bean = imgList.get(position);
                        if (!TextUtils.isEmpty(bean.imgPath)){
                            Object[] objects = new Object[1];
                            objects[0]= bean.imgPath;
                            new ImageFdPop(getContext(),2,objects).show();
                        }
                    }
                    break;
                }
            }
        });
    }

    /*========================动作部分=======================*/

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Also updates the adapter's addVisible flag, then removes or restores the add tile to match.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.addVisible = editable;
        adapter.notifyDataSetChanged();
        updatePlaceholderVisibility();
    }

    /**
     * Wraps each non-empty path in an XImgsBean, dropping null and empty entries, and replaces the
     * current images.
     */
    public void setImageList(List<String> list){
        List<XImgsBean> dl = new ArrayList<>();
        if (list != null){
            for (String name: list) {
                if (!TextUtils.isEmpty(name)){
                    dl.add(new XImgsBean(name));
                }
            }
        }
        setImages(dl);
    }

    /**
     * Replaces the content in place rather than swapping the list, so the adapter keeps showing
     * imgList. When not editable, no add tile is added, and any old one was cleared.
     */
    public void setImages(List<XImgsBean> list) {
        imgList.clear();
        if (list != null && !list.isEmpty()){
            imgList.addAll(list);
        }
        if (editable){
            updatePlaceholderVisibility();
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        this.listener = listener;
    }
}
