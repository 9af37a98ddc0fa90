/*
 * Wraps a failure as an IOException with an integer code and a display message; the setters change
 * only those two fields, never the message that getMessage() returns.
 */
package com.solvatra.framework.network.Exception;

import java.io.IOException;

/**
 * 异常处理
 */

public class ApiException extends IOException {
    private int codeResult;
    private String displayMessage;

    public ApiException(int code, String message) {
        super(message);
        this.codeResult = code;
        this.displayMessage = message;
    }

    public int getCode() {
        return codeResult;
    }

    public void setCode(int code) {
        this.codeResult = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
