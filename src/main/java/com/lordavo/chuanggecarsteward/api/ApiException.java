/*
 * Carries a request failure as an exception with an integer errorCode and an optional errMsg kept
 * apart from the standard message. Two shared instances with codes -1 and -2 are predefined.
 */
package com.lordavo.chuanggecarsteward.api;

/**
 * 通讯异常类
 */
public class ApiException extends Exception {
    /**
     * 网络不可达异常对象
     */
    public static final ApiException EXCEPTION_NETWORK = new ApiException("网络不可达", -1);

    /**
     * 协议解析错误异常对象
     */
    public static final ApiException EXCEPTION_API = new ApiException("协议解析错", -2);

    private int errorCode;

    /**
     * Stays null unless the three-argument constructor sets it.
     */
    private String errMsg;

    public ApiException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
	
	public ApiException(String message, int errorCode, String errMsg) {
        super(message);
        this.errorCode = errorCode;
		this.errMsg = errMsg;
    }

    /**
     * The message is the code as text, so code 5 gives the message "5".
     */
    public ApiException(int errorCode) {
        super("" + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }
	
	public String getErrMsg() { return errMsg; }
}
