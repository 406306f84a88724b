// A plain stand-in for the ALCT freight platform SDK's (com.alct.mdp, a vendor AAR no registry serves) Goods: a shipped good and its quantities.
package com.alct.mdp.model;

public class Goods {

    private String goodsName;
    private int itemNo;
    private int quantity;
    private int receivedQuantity;
    private int lostQuantity;
    private int damageQuantity;
    private String unit;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReceivedQuantity(int receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setLostQuantity(int lostQuantity) {
        this.lostQuantity = lostQuantity;
    }

    public void setDamageQuantity(int damageQuantity) {
        this.damageQuantity = damageQuantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
