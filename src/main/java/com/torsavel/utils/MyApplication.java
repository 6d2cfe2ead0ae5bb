/*
 * Android Application subclass holding two public mutable fields, one instance per process.
 */
package com.torsavel.utils;

import android.app.Application;

public class MyApplication extends Application {

    public boolean isInitialized = false;
    /**
     * Null until assigned, so readers must handle null.
     */
    public String cachedValue = null;

}
