/*
 * Identifies one vehicle record by numeric ID for deletion at the delete-vehicle-by-ID path, sent
 * with the user ID and token.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DelPeiHuoLuXianApi implements IRequestApi {

    private String accessToken;
    /**
     * Both IDs are ints that default to 0 when their setters are skipped.
     */
    private int id;
    private int userId;

    public DelPeiHuoLuXianApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    public DelPeiHuoLuXianApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }
    public DelPeiHuoLuXianApi setid(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "orderVehicle/delVehicleById";
    }

}
