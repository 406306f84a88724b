package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.InputDialog;

class RejectReasonListener implements InputDialog.OnListener {

    private final DingDanXiangQingSiJiActivity activity;

    RejectReasonListener(DingDanXiangQingSiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        // An empty reason only shows a hint. Only non-empty text reaches examineSettlement.
        if (content.equals("")){activity.toast("请输入拒绝原因");return;}
        activity.examineSettlement(2,"拒绝成功",content);
    }
}
