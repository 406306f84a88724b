/*
 * Plain holder for one invoice row. Each of its six fields is a String with a getter and a setter,
 * and nothing here converts, checks or combines the values.
 */
package com.braravel.huoyun.sj.http.request;

/**
 * One row of the driver invoice list, filled by hand from the platform SDK's reply. Amounts are
 * kept as the received strings (in fen).
 */
public class Invoices {
    private String driverInvoiceCode;
    private String invoiceReceiverName;
    /**
     * The tax rate is text like the amounts, so any tax calculation must parse it first.
     */
    private String taxRate;
    private String taxAmount;
    /**
     * Because amounts are in fen, a value of "12345" shows as 123.45 once divided by 100.
     */
    private String totalAmount;
    /**
     * This total is set on its own, and nothing here checks it against totalAmount plus taxAmount.
     */
    private String totalAmountIncludeTax;

    public String getDriverInvoiceCode() {
        return driverInvoiceCode;
    }

    public void setDriverInvoiceCode(String driverInvoiceCode) {
        this.driverInvoiceCode = driverInvoiceCode;
    }

    public String getInvoiceReceiverName() {
        return invoiceReceiverName;
    }

    public void setInvoiceReceiverName(String invoiceReceiverName) {
        this.invoiceReceiverName = invoiceReceiverName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountIncludeTax() {
        return totalAmountIncludeTax;
    }

    public void setTotalAmountIncludeTax(String totalAmountIncludeTax) {
        this.totalAmountIncludeTax = totalAmountIncludeTax;
    }
}
