/*
 * Holds the fields of a folder clean job: a dialog, a handler, a name, two paths and a mode that
 * the progress runnables read. It also offers a static recursive delete for a directory tree.
 * deleteDirectory removes the files under a path and then each emptied subfolder, but it leaves
 * the top folder in place.
 */
package com.daltaro.guoling.manage;

import android.os.Handler;

import com.daltaro.guoling.ui.activits.DiaLogActivtiy;

import java.io.File;

public final class FolderCleaner {
    public DiaLogActivtiy dialog;
    public Handler handler;
    public String name;
    public String path;
    /**
     * ActivityCallRunnable and ActivityIndexRunnable both pass this as the first argument to
     * updateProgress.
     */
    public int mode;
    public String savePath;


    public static void deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        // A missing path or a plain file is left alone, and the method simply returns.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] names = dir.list();

                // dir.list() can return null, for example when the folder can't be read, and then
                // there is nothing to delete.
                if (names == null) {
                    return;
                }
                for (int i = 0; i < names.length; ++i) {
                    File child;
                    // This avoids a doubled separator: both /a/ and /a with the name b give the
                    // child /a/b.
                    if (dirPath.endsWith(File.separator)) {
                        child = new File(dirPath + names[i]);
                    } else {
                        child = new File(dirPath + File.separator + names[i]);
                    }

                    if (child.isFile()) {
                        // The result of delete is ignored, so a file that cannot be removed stays
                        // without any error.
                        child.delete();
                    }

                    // A subfolder is emptied recursively before its own delete, because
                    // File.delete removes only empty directories.
                    if (child.isDirectory()) {
                        deleteDirectory((new StringBuilder()).append(dirPath).append("/").append(names[i]).toString());
                        String subPath = dirPath + "/" + names[i];
                        // Exceptions from the nested delete are caught and printed, so the loop
                        // goes on to the remaining entries.
                        try {
                            deleteDirectory(subPath);
                            File subDir = new File(subPath.toString());
                            subDir.delete();
                        } catch (Exception e) {
                            System.out.println("删除文件夹操作出错");
                        }
                    }
                }
            }
        }
    }
}
