// Stand-in for the payment SDK's PaymentError (com.zentero.*, not served by any registry): a code, a
// message and details.
package com.zentero.mobile.connect.exception;

public class PaymentError {
    private final ErrorCode errorCode;
    private final String errorMessage;
    private final String errorInfo;

    public PaymentError(ErrorCode errorCode, String errorMessage, String errorInfo) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorInfo = errorInfo;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
