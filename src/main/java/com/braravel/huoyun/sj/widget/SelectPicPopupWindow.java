package com.braravel.huoyun.sj.widget;

import android.widget.PopupWindow;

/**
 *    desc   : 选择图片弹窗（只作为 PersonalDataActivity3 的字段类型出现；选图由 MenuDialog 完成）
 */
public class SelectPicPopupWindow extends PopupWindow {
}
