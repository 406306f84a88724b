/*
 * Opens the order's contract in PdfActivity once permissions are granted. The URL is the
 * configured server host, a fixed file-view path and activity.orderRecord's contract id. A denial
 * does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyConfig;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class ContractPermissionCallback implements OnPermissionCallback {

    final private DingDanXiangQingSiJiActivity activity;
    ContractPermissionCallback(DingDanXiangQingSiJiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + activity.orderRecord.getDeliveryOrderContractId();
        PdfActivity.start(activity, url);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }
}
