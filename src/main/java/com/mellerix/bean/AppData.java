/*
 * Serializable holder for one app's display data: icon, label, version, package name, a checked
 * flag, and a type meant to hold APP_SYSTEM or APP_CUSTOM.
 */
package com.mellerix.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppData implements Serializable {

    private static final long serialVersionUID = 3522581272657648839L;
    public Drawable icon;
    public String appName;
    public String versionName;
    public String packageName;
    public boolean isChecked;
    public int type;

    public static final int APP_SYSTEM = 0;
    public static final int APP_CUSTOM = 1;
}
