/*
 * Wires the submit confirmation dialog to the activity: confirming calls submitInfo, while
 * cancelling skips submission and calls reset on the ok_commit control instead.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

/**
 * 提交确认
 */
class SubmitConfirmListener implements MessageDialog.OnListener{
    private final CheLiangRenZheng1Activity activity;

    SubmitConfirmListener(CheLiangRenZheng1Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm(BaseDialog baseDialog) {
        activity.submitInfo();
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        activity.ok_commit.reset();
    }
}
