/*
 * Handles the buttons of a message dialog for the fragment. Confirm calls changeOrderState with
 * -1, the text "refuse order" and an empty string, and cancel does nothing.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

class RefuseOrderListener implements MessageDialog.OnListener {
    final YunDan2Fragment yunDan2Fragment;

    RefuseOrderListener(YunDan2Fragment fragment) {
        yunDan2Fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        yunDan2Fragment.changeOrderState(-1,"拒绝接单","");
    }


    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
