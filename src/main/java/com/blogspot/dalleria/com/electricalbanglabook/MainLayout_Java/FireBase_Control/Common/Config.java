/*
 * Holds the shared string keys for the push broadcast action, its message extra and the
 * data-payload URL field.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FireBase_Control.Common;

public class Config {

    public static final String STR_PUSH = "pushNotification";
    public static final String STR_MESSAGE = "message";
    public static final String STR_KEY = "webURL";
}
