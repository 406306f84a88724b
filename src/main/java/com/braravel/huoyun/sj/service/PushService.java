/*
 * Another empty JCommonService subclass with no fields, overrides or added logic.
 */
package com.braravel.huoyun.sj.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
