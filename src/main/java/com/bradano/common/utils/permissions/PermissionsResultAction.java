/*
 * Subclassed by callers to receive the outcome of one permission request.
 */
package com.bradano.common.utils.permissions;

/**
 * 权限申请结果回调：全部获准时 onGranted，任一被拒时 onDenied(被拒的权限)
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
