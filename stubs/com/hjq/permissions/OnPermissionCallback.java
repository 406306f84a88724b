// Replaces com.hjq.permissions.OnPermissionCallback of XXPermissions (not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; {@code all} when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; {@code never} when one of them can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
