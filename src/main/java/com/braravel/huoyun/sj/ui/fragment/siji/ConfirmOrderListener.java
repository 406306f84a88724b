/*
 * Handles the buttons of a message dialog for the fragment. Confirm calls examineSettlement with
 * 1, a "waybill confirmed successfully" message and null, and cancel does nothing.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

class ConfirmOrderListener implements MessageDialog.OnListener {
    final YunDan2Fragment yunDan2Fragment;

    ConfirmOrderListener(YunDan2Fragment fragment) {
        yunDan2Fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        yunDan2Fragment.examineSettlement(1,"确认运单成功",null);
    }
    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
