/*
 * Stand-in for xUtils3 (org.xutils.x), HTTP part only: x.http() and x.Ext.init().
 * Not served from Maven Central; written from the app's calls.
 */
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

public final class x {

    private static final HttpManager HTTP = new HttpManager();
    private static Application app;

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static Application app() {
        return app;
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }
}
