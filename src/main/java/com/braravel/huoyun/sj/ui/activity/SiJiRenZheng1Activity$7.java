/*
 * Answers the submit confirmation: cancel calls reset on ok_commit, and confirm picks a submit
 * method by whether a work-license back photo was uploaded.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

class SiJiRenZheng1Activity$7 implements MessageDialog.OnListener {
   final SiJiRenZheng1Activity activity;

   SiJiRenZheng1Activity$7(SiJiRenZheng1Activity activity) {
      this.activity = activity;
   }

   public void onCancel(BaseDialog dialog) {
      this.activity.ok_commit.reset();
   }

   public void onConfirm(BaseDialog dialog) {
      // A zero id means no back photo id was recorded by the work-license upload callback.
      if(this.activity.workBackLicensePicFileId == 0L) {
         this.activity.submitInfo2();
      } else {
         this.activity.submitInfo1();
      }

   }
}
