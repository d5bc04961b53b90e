// Stand-in for the 3-D Secure SDK's InvalidInputException (com.alrovan.*, not served by any registry):
// the unchecked exception that ConfigParameters throws for a null parameter name.
package com.alrovan.ipworks3ds.sdk.exception;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message) {
        super(message);
    }
}
