/*
 * Paged list request for the msgCustMess/getMsgCustCategoryList endpoint; the access token and
 * user id identify the caller, while page number, page size, sort and order shape the returned
 * list.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public  final class TestApi implements IRequestApi {

    @Override
    public String getApi() {
        return "msgCustMess/getMsgCustCategoryList";
    }

    private String accessToken;
    private  int userId;

    /**
     * Stays 0 unless setpageNumber is called.
     */
    private  int pageNumber;

    private  int pageSize;
    /**
     * sort and order stay null until their setters run.
     */
    private  String sort;
    private   String order;

    public TestApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }

    public TestApi setUserId(int number) {
        this.userId = number;
        return this;
    }
    public  TestApi setpageNumber(int number)
    {
        this.pageNumber = number;
        return this;
    }

    public  TestApi setpageSize(int num){
        this.pageSize = num;
        return  this;
    }

    public  TestApi setSort(String sort){
        this.sort = sort;
        return  this;
    }

    public  TestApi setOrder(String order){
        this.order = order;
        return  this;
    }
}
