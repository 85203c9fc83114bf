/*
 * Unchecked exception whose message the controller's action helper renders in place of a redirect.
 */
package com.jallerix.framework.action;

public class ActionException extends RuntimeException {

    public ActionException(String message) {
        super(message);
    }
}
