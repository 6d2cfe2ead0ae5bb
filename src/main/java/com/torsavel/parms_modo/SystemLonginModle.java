/*
 * Describes the running platform with a fixed name and the OS release, read from
 * Build.VERSION.RELEASE each time an instance is created.
 */
package com.torsavel.parms_modo;

import android.os.Build;

public class SystemLonginModle {
    public String name = "Android";
    public String version = Build.VERSION.RELEASE;
}
