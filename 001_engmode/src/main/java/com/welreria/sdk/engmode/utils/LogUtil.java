/*
 * Wraps android.util.Log at four levels. Each method turns the tag argument into a string through
 * getTag. A null message, or one whose toString returns null, is logged as the text "null".
 */
package com.welreria.sdk.engmode.utils;

import android.util.Log;

/**
 * Logging helper that takes the tag from a string, a class or an object.
 */
public class LogUtil {

    private static final String NULL = "null";
    private static final boolean SHOW_DEBUG = true;

    public static void info(Object objTag, Object objMsg) {
        String tag = getTag(objTag);
        String msg = (objMsg != null && objMsg.toString() != null) ? objMsg.toString() : NULL;
        Log.i(tag, msg);
    }

    public static void debug(Object objTag, Object objMsg) {
        String tag = getTag(objTag);
        String msg = (objMsg != null && objMsg.toString() != null) ? objMsg.toString() : NULL;
        Log.d(tag, msg);
    }

    public static void warning(Object objTag, Object objMsg) {
        String tag = getTag(objTag);
        String msg = (objMsg != null && objMsg.toString() != null) ? objMsg.toString() : NULL;
        Log.w(tag, msg);
    }

    public static void error(Object objTag, Object objMsg) {
        String tag = getTag(objTag);
        String msg = (objMsg != null && objMsg.toString() != null) ? objMsg.toString() : NULL;
        Log.e(tag, msg);
    }

    /**
     * A String tag is used as given, and a Class gives its simple name. Any other object gives the
     * simple name of its runtime class, so passing a LogUtil instance yields "LogUtil".
     */
    private static String getTag(Object objTag) {
        String tag = "";
        if (objTag instanceof String) {
            tag = (String) objTag;
        } else if (objTag instanceof Class) {
            tag = ((Class) objTag).getSimpleName();
        } else {
            // A null tag fails both instanceof checks and reaches this line, where getClass throws
            // NullPointerException.
            tag = objTag.getClass().getSimpleName();
        }
        return tag;
    }
}
