// A plain stand-in for the ALCT freight platform SDK's (com.alct.mdp, a vendor AAR no registry serves) Identity: who calls the platform (app, enterprise, driver).
package com.alct.mdp.model;

public class Identity {

    private String appIdentity;
    private String appKey;
    private String driverIdentity;
    private String enterpriseCode;
    private String enterpriseSenderCode;

    public void setAppIdentity(String appIdentity) {
        this.appIdentity = appIdentity;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDriverIdentity(String driverIdentity) {
        this.driverIdentity = driverIdentity;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public void setEnterpriseSenderCode(String enterpriseSenderCode) {
        this.enterpriseSenderCode = enterpriseSenderCode;
    }
}
