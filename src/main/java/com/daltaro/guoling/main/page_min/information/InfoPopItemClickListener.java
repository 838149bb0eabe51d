/*
 * Handles a tap on a download entry in InfoPop. If the entry has a url, it builds a target path of
 * the form cacheDir/pdf/<name>.pdf and checks that the path, once resolved, still lies inside the
 * cache pdf folder. It then shows a LoadingView stored in ShareUtils and starts FileDownloader
 * with a DateTimeSelectListener for that path. The popup is hidden for any entry that has a url,
 * even when the path check stops the download. Entries without a url leave it open.
 */
package com.daltaro.guoling.main.page_min.information;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.bean.min_bean.InfoPopBean;
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;
import com.daltaro.guoling.tools.ShareUtils;
import com.daltaro.guoling.tools.FileDownloader;

import java.io.File;
import java.io.IOException;

import util.EditTextUtil;

public final class InfoPopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final InfoPop pop;

    public InfoPopItemClickListener(InfoPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InfoPopBean bean = (InfoPopBean)this.pop.list.get(position);
        if(!TextUtils.isEmpty(bean.url)){
            //下载并打开链接
            Context context = pop.getContext();
            String url = bean.url;
            String name = bean.name;
            if (!TextUtils.isEmpty(url)) {
                StringBuilder builder = new StringBuilder();
                builder.append(context.getCacheDir().getPath());
                String separator = File.separator;
                // The entry name becomes the file name, so the name spec gives
                // <cache>/pdf/spec.pdf.
                EditTextUtil.append(builder, separator, "pdf", separator, name);
                String path = builder.append(".pdf").toString();
                File pdfDir = new File(context.getCacheDir(), "pdf");
                // A name with .. segments can resolve outside the pdf folder. Such a path fails
                // this check, and neither the loading view nor the download starts.
                if (isInsideFolder(pdfDir, path)) {
                    (ShareUtils.loadingView = new LoadingView(context)).show();
                    FileDownloader.getInstance().download(url, path, new DateTimeSelectListener(context, 4, path, false));
                }
            }
            pop.hide();
        }
    }

    /**
     * Compares canonical paths, with a separator appended to the base, so a sibling folder such as
     * pdf2 does not count as inside pdf. An IOException while resolving either path counts as
     * outside.
     */
    private static boolean isInsideFolder(File base, String path) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
