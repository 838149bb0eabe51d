/*
 * Static helpers that share a file or bitmap through the system chooser, start downloads of an
 * image or PDF into the app cache while a loading view shows, and save a bitmap as a JPEG in the
 * device's pictures collection. Downloads pass the destination path to a listener handed to
 * FileDownloader, and the loading view is kept in a shared static field. Saving reports its
 * outcome with toasts, not a return value.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.core.MapWebViewAdapter;

import com.daltaro.guoling.base.loading.LoadingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 类描述：ShareUtils
 */
public abstract class ShareUtils {

    // 加载框
    public static LoadingView loadingView;

    /**
     * 分享文件
     */
    public static void shareFile(Activity activity, String filePath) {
        Uri uri;
        // 通过FileProvider生成Uri (android 7.0及以上)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .provider, so a FileProvider with that
            // authority must be declared and must cover filePath, or getUriForFile throws; older
            // versions get a plain file Uri.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        //通过intent分享
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // A wildcard type lets any app that accepts a stream appear in the chooser.
        shareIntent.setType("*/*");//此处可发送多种文件
        shareIntent = Intent.createChooser(shareIntent, "发送资料");
        activity.startActivity(shareIntent);
    }

    /**
     * 分享图片
     */
    public static void shareBitmap(Activity context, Bitmap bitmap) {
        Uri uri = null;
        try {
            // insertImage stores the bitmap in the media store, titled with the current time in
            // seconds; any exception there or in parsing the result leaves uri null, and the
            // method then returns without showing anything.
            uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "" + System.currentTimeMillis() / 1000, null));
        } catch (Exception e) {
        }
        if (uri == null) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }

    /**
     * 下载图片
     */
    public static void downloadImage(Activity context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Each download replaces the static loadingView reference with a new dialog, so a later
        // call overwrites an earlier one that is still showing.
        loadingView = new LoadingView(context);
        loadingView.show();
        // The destination is <cacheDir>/png/<current millis>.png; the png subfolder is not created
        // here.
        String localPath = context.getCacheDir().getPath() + File.separator + "png" + File.separator + System.currentTimeMillis() + ".png";
        FileDownloader.getInstance().download(url, localPath, new app.home.media.BannerClickListener(localPath, 4, context));
    }

    /**
     * 下载PDF
     */
    public static void downloadPdf(FragmentActivity context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        loadingView = new LoadingView(context);
        loadingView.show();
        String localPath = context.getCacheDir().getPath() + File.separator + "pdf" + File.separator + System.currentTimeMillis() + ".pdf";
        // Same flow as downloadImage, but the file goes into a pdf subfolder and a
        // MapWebViewAdapter is the completion listener.
        FileDownloader.getInstance().download(url, localPath, new MapWebViewAdapter(context, 4, localPath, false));
    }

    /**
     * 将图片保存到图库
     */
    public static void saveBitmapToGallery(Activity context, Bitmap bitmap) {
        // 检查图片是否为空
        if (bitmap == null) {
            Toast.makeText(context, "图片数据为空，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
        // 文件名，可根据需要修改
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // 图片保存路径
        Uri imageUri = null;
        // fos is declared outside both branches so the finally block can close whichever stream
        // was opened.
        OutputStream fos = null;
        try {
            // Android 10 及以上版本使用 MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, a pending MediaStore row is inserted, JPEG data is
                // written through its output stream, and IS_PENDING is then cleared so the gallery
                // shows it.
                ContentValues contentValues = new ContentValues();
                // 文件名（带后缀）
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // 图片 MIME 类型
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // 需保存至 Pictures 目录，可自定义子目录
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "你的应用文件夹名");
                // 待处理状态，确保文件完整后再显示
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                // 通过 ContentResolver 插入图片
                imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri == null) {
                    // This is caught below, where imageUri is still null, so no pending reset is
                    // attempted.
                    throw new IOException("Failed to create new MediaStore record.");
                }
                // 打开输出流
                fos = context.getContentResolver().openOutputStream(imageUri);
                // 压缩图片到输出流
                boolean compressed = false;
                if (fos != null) {
                    // 90为质量，可根据需要调整
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                // 标记文件不再pending，让相册可见
                if (compressed) {
                    // contentValues is cleared so that the update changes only IS_PENDING.
                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    context.getContentResolver().update(imageUri, contentValues, null, null);
                }
                if (compressed) {
                    // 保存成功提示
                    Toast.makeText(context, "图片已成功保存到相册", Toast.LENGTH_LONG).show();
                } else {
                    // 保存失败提示
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
                }
            } else {
                // Android 9 及以下版本兼容代码
                File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "你的应用文件夹名"); // 需要 WRITE_EXTERNAL_STORAGE 权限
                // Older versions write a file directly under the public DCIM directory, creating
                // the folder first; a mkdirs failure goes to the IOException handler.
                if (!picturesDir.exists()) {
                    if (!picturesDir.mkdirs()) {
                        throw new IOException("Failed to create directory: " + picturesDir.getAbsolutePath());
                    }
                }
                File imageFile = new File(picturesDir, fileName);
                fos = new FileOutputStream(imageFile);
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                if (compressed) {
                    // 通知系统扫描新图片，以便在相册显示 (旧式方法)
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    imageUri = Uri.fromFile(imageFile);
                    mediaScanIntent.setData(imageUri);
                    context.sendBroadcast(mediaScanIntent);
                    Toast.makeText(context, "图片已成功保存到相册", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            // Only IOException is handled here; on Q and later, a row that was already inserted is
            // switched out of the pending state before the failure toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imageUri != null) {
                // 发生异常时，取消文件的待处理状态
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(imageUri, contentValues, null, null);
            }
            Toast.makeText(context, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Runs after both branches and the catch, closing the stream whether or not compress
            // succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // 忽略关闭流时的异常
                }
            }
        }
    }
}
