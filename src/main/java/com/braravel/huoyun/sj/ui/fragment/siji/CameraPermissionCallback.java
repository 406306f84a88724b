/*
 * Routes the result of a camera permission request back to the owning fragment. A grant runs the
 * fragment's verify step, and a denial shows a toast asking the user to grant camera access by
 * hand.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class CameraPermissionCallback implements OnPermissionCallback {
    final YunDan2Fragment yunDan2Fragment;

    CameraPermissionCallback(YunDan2Fragment fragment) {
        yunDan2Fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // verify runs whatever the value of all, so a partial grant is handled the same as a full
        // one.
        yunDan2Fragment.verify();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        yunDan2Fragment.toast("相机权限被拒绝，请手动赋予");
    }

}
