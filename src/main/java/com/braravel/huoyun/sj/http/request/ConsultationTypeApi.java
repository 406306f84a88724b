/*
 * Requests the consultation-type dictionary; the type name is fixed in the last segment of the
 * path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class ConsultationTypeApi implements IRequestApi {


    @Override
    public String getApi() {
        return "dictData/getByType/consultation_type";
    }

}
