/*
 * Checks and requests Android runtime permissions through PermissionX. Requested permissions are
 * first mapped to the set the running SDK uses, with storage becoming media permissions on API 33
 * and up. The request is skipped when all of them are held, counting partial photo access on API
 * 34 and up as held. Otherwise an XXPopup shows a tip message, and tapping its button starts
 * PermissionX, whose explain and go-to-settings steps use the dialogs defined here. The result
 * reaches handleRequestResult, which sends code 100 to the listener on success and only logs
 * otherwise.
 */
package com.daltaro.guoling.base.xxbase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import androidx.core.content.PermissionChecker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描    述: 需申请权限管理
 */
public class PermissionTools {
    /**
     * These tip strings are public and not final; selectTipMessage returns one of them, and the
     * callers put the app name in front of it.
     */
    public static String CAMERA = "需申请摄像头拍摄权限以便您能通过上传照片、扫描二维码、反馈、求购等服务。拒绝或取消授权不影响使用其他服务";


    public static String ACCESS_FINE_LOCATION = "需申请位置权限以便您能使用定位服务。拒绝或取消授权不影响使用其他服务";



    public static String IMG = "需申请权限以便您能选择照片上传、照片用于资格审核，反馈内容等服务。拒绝或取消授权不影响使用其他服务";
    public static String RECORD_AUDIO = "需申请录音权限以便您能使用语言输入服务。拒绝或取消授权不影响使用其他服务";


    /**
     * 针对权限请求
     * 永远禁止申请请要去系统设置应用-“需要手动打开”。
     */
    public static void forwardToSettingsDialog(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
        // PermissionX calls this when permissions can no longer be requested in-app, sending the
        // user to system settings.
        scope.showForwardToSettingsDialog(deniedList, "您已拒绝授权，请到设置中心手动开启权限", "去设置", "取消");
    }


    /**
     * 权限请求结果
     */
    public static void handleRequestResult(OnAppListener.OnViewChangeListener listener, boolean grantedAll, List<String> permissionsGranted, List<String> permissionsDeniedForever) {
        // Code 100 means success; on failure the listener is not called at all, and the denied
        // list is only logged.
        if (grantedAll) {
            if (listener != null) {
                listener.onCallback(100);
            }
        } else {
            //  android.permission.READ_MEDIA_VISUAL_USER_SELECTED 是（Android 14）新增。
            //如果通过 手机使用所选的照片和视频并将权限设置为“这次允许”  按照允许处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34+ choosing "selected photos" grants READ_MEDIA_VISUAL_USER_SELECTED
                // while denying IMAGES and VIDEO. Granted [VISUAL_USER_SELECTED] with denied
                // [IMAGES, VIDEO] counts as success; denied [IMAGES, CAMERA] does not. The denied
                // list here is PermissionX's deniedList.
                if (permissionsGranted.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        && onlyVisualMediaDenied(permissionsDeniedForever)) {
                    //  android.permission.READ_MEDIA_VISUAL_USER_SELECTED 是（Android 14）新增。
                    //如果通过 手机使用所选的照片和视频并将权限设置为“这次允许”  按照允许处理
                    if (listener != null) {
                        listener.onCallback(100);
                    }
                    return;
                }
            }
            LogUtils.e("被拒绝权限: " + permissionsDeniedForever);
        }
    }

    /**
     * True when every denied entry is READ_MEDIA_IMAGES or READ_MEDIA_VIDEO, including an empty
     * list.
     */
    private static boolean onlyVisualMediaDenied(List<String> deniedList) {
        for (String permission : deniedList) {
            if (!Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                    && !Manifest.permission.READ_MEDIA_VIDEO.equals(permission)) {
                return false;
            }
        }
        return true;
    }

    public static void explainRequestReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "功能需要以下权限才能正常工作", "确定", "取消");
    }

    public static void forceHideKeyboard(Activity activity) {
        // peekDecorView returns null if the window has no decor yet, in which case nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Null entries and duplicates are dropped, and a HashSet is used, so the order is not kept.
     * For example, {CAMERA, WRITE_EXTERNAL_STORAGE} becomes {CAMERA, READ_MEDIA_IMAGES,
     * READ_MEDIA_VIDEO} on API 33, and {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE} on
     * API 30.
     */
    private static String[] getRuntimePermissions(String[] permissions) {
        if (permissions == null) {
            return new String[0];
        }
        Set<String> runtimePermissions = new HashSet<>();
        boolean requestStorage = false;
        for (String permission : permissions) {
            if (permission == null) {
                continue;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                requestStorage = true;
            }
            runtimePermissions.add(permission);
        }
        if (requestStorage) {
            runtimePermissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
            runtimePermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 34) {
                runtimePermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                runtimePermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                runtimePermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            } else if (Build.VERSION.SDK_INT >= 33) {
                runtimePermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                runtimePermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                // Below API 33, READ is always requested for storage, and WRITE only when the
                // caller asked for WRITE.
                runtimePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                for (String permission : permissions) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        runtimePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    }
                }
            }
        }
        return runtimePermissions.toArray(new String[0]);
    }

    /**
     * Both the mapped and the raw arrays may be passed. An empty or null array counts as granted,
     * and null entries are skipped.
     */
    private static boolean hasAllRuntimePermissions(Context context, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        for (String permission : permissions) {
            if (permission == null) {
                continue;
            }
            if (PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            // On API 34+, a missing IMAGES or VIDEO grant is tolerated when partial access
            // (VISUAL_USER_SELECTED) is held, matching handleRequestResult.
            if (Build.VERSION.SDK_INT >= 34
                    && (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                    || Manifest.permission.READ_MEDIA_VIDEO.equals(permission))
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 返回是否存在
     */
    public static boolean hasPermission(@NonNull Context context, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        // Mapping first keeps this check consistent with what requestPermission would actually ask
        // for.
        return hasAllRuntimePermissions(context, getRuntimePermissions(permissions));
    }

    /**
     * 相机：android.Manifest.permission.CAMERA,
     * 存储：android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
     * 安卓13
     * 图片权限 READ_MEDIA_IMAGES 不需要READ_EXTERNAL_STORAGE
     * 存在选中的的是 READ_MEDIA_VISUAL_USER_SELECTED
     *
     * @param permissions 未申请设置提示
     */
    public static void request(@NonNull FragmentActivity at, String[] permissions, OnAppListener.OnViewChangeListener listener) {
        // The tip is chosen from the first permission type matched and prefixed with the app name.
        String tipMessage = selectTipMessage(permissions);
        requestPermission(at,permissions,listener, at.getString(R.string.app_name) + tipMessage);
    }

    /**
     * 如无权限则发起权限申请。
     *
     * @param at                 Activity
     * @param permissions        申请权限
     * @param defaultHintMessage 默认提示信息
     * @return 是否具备权限
     */
    public static boolean requestIfNeeded(@NonNull FragmentActivity at, String[] permissions, String defaultHintMessage) {
        // Returns true only if everything is held right now. Otherwise the asynchronous request
        // starts with no listener and false is returned, so the caller must check again later.
        if (hasPermission(at, permissions)) {
            return true;
        }
        requestPermission(at, permissions, null, defaultHintMessage);
        return false;
    }

    /**
     * 修改申请弹窗内容
     */
    public static void request(@NonNull FragmentActivity at, String[] permissions, String customMessage, OnAppListener.OnViewChangeListener listener) {
        requestPermission(at, permissions,listener,  customMessage);
    }

    public static boolean request(@NonNull FragmentActivity at, String[] permissions, String defaultHintMessage) {
        return requestIfNeeded(at, permissions, defaultHintMessage);
    }

    public static boolean request(@NonNull FragmentActivity at, String[] permissions) {
        return requestIfNeeded(at, permissions, at.getString(R.string.app_name) + selectTipMessage(permissions));
    }


    /**
     * 申请权限
     *
     * @param permissions   权限列表
     * @param listener      权限成功回调
     * @param customMessage 弹窗提示信息
     */
    private static void requestPermission(@NonNull FragmentActivity at, String[] permissions, OnAppListener.OnViewChangeListener listener, String customMessage) {
        // Code 100 is sent immediately when nothing is missing, so the popup is not shown.
        String[] runtimePermissions = getRuntimePermissions(permissions);
        if (hasAllRuntimePermissions(at, runtimePermissions)) {
            if (listener != null) {
                listener.onCallback(100);
            }
            return;
        }
        // A null or empty message falls back to a generic text prefixed with the app name.
        if (customMessage == null || customMessage.isEmpty()) {
            customMessage = at.getString(R.string.app_name) + "需申请权限以使用完整服务。";
        }
        showPermissionPopup(at, runtimePermissions, listener, customMessage);
    }

    /**
     * 按权限库提示信息显示申请权限
     */
    private static void showPermissionPopup(@NonNull FragmentActivity at, String[] permissions, OnAppListener.OnViewChangeListener listener, String customMessage) {
        if (permissions == null || permissions.length == 0) {
            if (listener != null) {
                listener.onCallback(100);
            }
            return;
        }
        // PermissionX starts only from the popup button's callback, and the listener is invoked
        // only from PermissionX's result.
        new XXPopup(at, customMessage, "去授权", (t) ->
                PermissionX.init(at)
                        .permissions(permissions)
                        .onExplainRequestReason(PermissionTools::explainRequestReason)
                        .onForwardToSettings(PermissionTools::forwardToSettingsDialog)
                        .request((allGranted, grantedList, deniedList) -> handleRequestResult(listener, allGranted, grantedList, deniedList))

        ).show();
    }

    /**
     * 按权限类型选择提示信息
     */
    private static String selectTipMessage(String[] permissions) {
        // Checks in the order camera, storage or images, audio, then location. {RECORD_AUDIO,
        // CAMERA} yields CAMERA's text, and READ_MEDIA_VIDEO alone falls through to the generic
        // text. A null array yields "", leaving just the app name.
        if (permissions == null) {
            return "";
        }
        List<String> permissionList = Arrays.asList(permissions);
        if (permissionList.contains(Manifest.permission.CAMERA)) {
            return CAMERA;
        }
        if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
            return IMG;
        }
        if (permissionList.contains(Manifest.permission.RECORD_AUDIO)) {
            return RECORD_AUDIO;
        }
        if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return ACCESS_FINE_LOCATION;
        }
        return "需申请必要权限以使用服务";
    }


}
