// Stand-in for the in-house xUtils fork's entry class x: holds the Application and the app's DataSet (config and urls).
package org.xutils;

import android.app.Application;

import com.milatec.frame.config.IAppConfig;
import com.milatec.frame.config.IUrls;

public final class x {

    private static Application app;
    private static DataSet dataSet;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static DataSet dataSet() {
        return dataSet;
    }

    public interface DataSet {
        IAppConfig getAppConfig();

        IUrls getUrls();
    }

    public static class Ext {

        private Ext() {
        }

        public static void init(Application app) {
            x.app = app;
        }

        public static void setDataSet(DataSet dataSet) {
            x.dataSet = dataSet;
        }
    }
}
