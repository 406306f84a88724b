/*
 * Listens to the waybill confirmation dialog. Confirming calls the activity's examineSettlement
 * with code 1, a success message and a null third argument; cancelling does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

class ConfirmOrderListener implements MessageDialog.OnListener {

    final private DingDanXiangQingSiJiActivity activity;
    ConfirmOrderListener(DingDanXiangQingSiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.examineSettlement(1,"确认运单成功",null);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
