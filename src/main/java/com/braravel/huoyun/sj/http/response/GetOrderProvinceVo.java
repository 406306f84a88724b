package com.braravel.huoyun.sj.http.response;

/**
 * Unread message count (GetWeiDuXiaoXiShuApi). Nothing reads its result.
 */
public class GetOrderProvinceVo extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
    }
}
