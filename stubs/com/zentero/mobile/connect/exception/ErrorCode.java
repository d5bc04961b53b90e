// Stand-in for the payment SDK's ErrorCode (com.zentero.*, not served by any registry); the lead's
// payment chain adds the codes it reports.
package com.zentero.mobile.connect.exception;

public enum ErrorCode {
}
