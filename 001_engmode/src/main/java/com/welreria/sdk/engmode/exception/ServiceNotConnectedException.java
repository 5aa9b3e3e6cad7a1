/*
 * Unchecked exception for a service that is not connected, so callers need no throws clause.
 */
package com.welreria.sdk.engmode.exception;

public class ServiceNotConnectedException extends RuntimeException {

    public ServiceNotConnectedException() {
    }

    public ServiceNotConnectedException(String message) {
        super(message);
    }

}
