/*
 * Checks runtime permissions and tracks which callbacks still wait on which permissions. A request
 * call collects the missing permissions. If none are missing, onGranted runs at once; otherwise
 * the callback is stored with its missing list and the system request is made.
 * notifyPermissionsChange later ends each stored callback with onDenied or onGranted.
 */
package com.bradano.common.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限：已有权限直接回调 onGranted，缺少时发起申请；
 * 申请结果须由页面的 onRequestPermissionsResult 转给 notifyPermissionsChange。
 */
public class PermissionsManager {
    /**
     * One request code is used for every request. notifyPermissionsChange takes no code and
     * matches results by permission name instead.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    /** 等待结果的回调，及其仍待确认的权限 */
    private final Map<PermissionsResultAction, List<String>> pendingActions = new HashMap<>();

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = getMissing(activity, permissions, action);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }

    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        List<String> missing = getMissing(fragment.getActivity(), permissions, action);
        if (!missing.isEmpty()) {
            // Requesting through the fragment delivers the result to the fragment's
            // onRequestPermissionsResult.
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }

    private List<String> getMissing(Context context, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Drops any earlier waiting entry for this callback, so a later notify cannot fire it
            // again.
            pendingActions.remove(action);
            if (action != null) {
                action.onGranted();
            }
        } else if (action != null) {
            // The map holds a copy, so removing granted names later does not change the list
            // returned here.
            pendingActions.put(action, new ArrayList<>(missing));
        }
        return missing;
    }

    /** 申请结果：逐个通知等待中的回调 */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        // Iterates over a copy of the keys because entries are removed inside the loop.
        for (PermissionsResultAction action : new ArrayList<>(pendingActions.keySet())) {
            List<String> waiting = pendingActions.get(action);
            // Names this callback is not waiting for are skipped. Example: it waits on [CAMERA,
            // STORAGE] and the results grant CAMERA and refuse STORAGE. CAMERA leaves the list,
            // then onDenied(STORAGE) runs and the entry is dropped.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!waiting.contains(permissions[i])) {
                    continue;
                }
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    pendingActions.remove(action);
                    action.onDenied(permissions[i]);
                    break;
                }
                waiting.remove(permissions[i]);
            }
            // The removal check means onGranted runs only for a callback still registered, so a
            // callback just denied is not granted too. With empty results, the entry stays
            // waiting.
            if (waiting.isEmpty() && pendingActions.remove(action) != null) {
                action.onGranted();
            }
        }
    }
}
