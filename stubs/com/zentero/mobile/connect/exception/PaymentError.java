// Stand-in for the payment SDK's error (a billing service, not served): a code and a message.
package com.zentero.mobile.connect.exception;

public class PaymentError {
    public enum ErrorCode { ERROR_CODE_INVALID_CHECKOUT, ERROR_CODE_PAYMENT_PARAMS_INVALID, ERROR_CODE_TRANSACTION_ABORTED }

    private final ErrorCode errorCode;
    private final String errorMessage;
    private final String errorInfo;

    public PaymentError(ErrorCode errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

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

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
