/*
 * Writes the sex chosen in a SelectDialog into the static sex field and the form's sex text field;
 * cancelling changes nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.SelectDialog;

import java.util.HashMap;

class SiJiRenZheng1Activity$3 implements SelectDialog.OnListener<String> {
   final SiJiRenZheng1Activity activity;

   SiJiRenZheng1Activity$3(SiJiRenZheng1Activity activity) {
      this.activity = activity;
   }

   public void onCancel(BaseDialog dialog) {
   }

   public void onSelected(BaseDialog dialog, HashMap<Integer, String> map) {
      // Takes the first value of the map, so with several entries HashMap order decides, and an
      // empty map makes the index throw.
      SiJiRenZheng1Activity.sex = map.values().toArray()[0].toString();
      this.activity.sjrz_cet_sex.setText(SiJiRenZheng1Activity.sex);
   }
}
