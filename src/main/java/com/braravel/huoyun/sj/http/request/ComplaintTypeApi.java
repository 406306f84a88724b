/*
 * Requests the complaint-type dictionary; the type name is fixed in the last segment of the path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class ComplaintTypeApi implements IRequestApi {


    @Override
    public String getApi() {
        return "dictData/getByType/complaint_type";
    }

}
