// A plain stand-in for the ALCT freight platform SDK's (com.alct.mdp, a vendor AAR no registry serves) Image: a receipt photo with where and when it was taken.
package com.alct.mdp.model;

public class Image {

    private double baiduLatitude;
    private double baiduLongitude;
    private String fileData;
    private String fileExt;
    private String fileName;
    private String imageTakenDate;
    private String location;
    private String time;

    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageTakenDate(String imageTakenDate) {
        this.imageTakenDate = imageTakenDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
