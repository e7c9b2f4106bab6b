/*
 * Exposes the package's C2D_MESSAGE permission name as a constant.
 */
package com.zalranex.android_make_springbreakfood;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalranex.android_make_springbreakfood.permission.C2D_MESSAGE";
    }
}
