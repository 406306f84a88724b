/*
 * Holds app-wide mutable state as public static fields: the logged-in user's info, a token, lookup
 * lists for goods category, vehicle makes and types, exception types, settlement and loading
 * methods, plate colors, energy types and message types, plus one combined basic-data result;
 * nothing in this class fills or clears them.
 */
package com.braravel.huoyun.sj.other;

import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists start as empty ArrayLists rather than null, so readers can iterate them before any
 * data arrives, while info, token and jichu_data stay null until something assigns them.
 */
public class BaseData {
    /**
     * 用户信息
     */
    public static UserInfoBean.Result info;
    /**
     * 秘钥
     */
    public static String token;

    /**
     * 货物分类
     */
    public static List<ResultListBean.Result> hwfl_data = new ArrayList<>();
    /**
     * 车厂
     */
    public static List<ResultListBean.Result> chechang_data = new ArrayList<>();
    /**
     * 车型
     */
    public static List<ResultListBean.Result> chexing_data = new ArrayList<>();
    /**
     * 异常类型
     */
    public static List<ResultListBean.Result> yclx_data = new ArrayList<>();

    /**
     * 结算方式
     */
    public static List<ResultListBean.Result> jsfs_data = new ArrayList<>();

    /**
     * 装卸方式
     */
    public static List<ResultListBean.Result> zxfs_data = new ArrayList<>();

    /**
     * 车辆类型
     */
    public static List<ResultListBean.Result> cllx_data = new ArrayList<>();

    /**
     * 车牌颜色
     */
    public static List<ResultListBean.Result> cpys_data = new ArrayList<>();

    /**
     * 车辆能源类型
     */
    public static List<ResultListBean.Result> clnylx_data = new ArrayList<>();

    /**
     * 消息类型
     */
    public static List<ResultListBean.Result> xxlx_data = new ArrayList<>();

    /**
     * 基础数据
     */
    public static ResultClassBean.Result jichu_data;
}
