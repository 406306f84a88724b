package com.braravel.huoyun.sj.http.response;

/**
 * Bank card recognition (CardPicApi): card number and the uploaded picture id.
 */
public class ResultClassBeanYHK3 extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String bankCardNumber;
        private String fileId;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getFileId() {
            return fileId;
        }
    }
}
