package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

    class CheLiangRenZhengActivity$6 implements MessageDialog.OnListener {
        final CheLiangRenZhengActivity activity;

        CheLiangRenZhengActivity$6(CheLiangRenZhengActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(BaseDialog dialog) {
            // A vehicle type containing "牵引" submits through submitInfoGC. Any other type uses
            // submitInfo.
            if (this.activity.clrz_cet_cllx.getText().toString().contains("牵引")) {
                this.activity.submitInfoGC();
            } else {
                this.activity.submitInfo();
            }
        }

        @Override
        public void onCancel(BaseDialog dialog) {
            // Cancelling resets ok_commit and submits nothing.
            this.activity.ok_commit.reset();
        }
    }
