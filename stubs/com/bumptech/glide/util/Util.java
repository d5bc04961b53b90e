// Stand-in for Glide's util.Util (Glide is off the class path, see RequestManager).
package com.bumptech.glide.util;

public final class Util {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
