/*
 * Base response holding a string code and message; isSuccess is true only when code equals "200".
 */
package com.pridenia.core.http.api;

public class Resp {

    public static final String SUCCESS = "200";
    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Exact string match, so a null code or "0200" gives false.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

}
