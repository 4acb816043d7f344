/*
 * Declares the app's single custom permission name as a string constant.
 */
package com.calvedor;

public final class Manifest { 
    public static final class permission {
        public static final String sharpnode="getui.permission.GetuiService.com.hhws.sharpnode";
    }
}
