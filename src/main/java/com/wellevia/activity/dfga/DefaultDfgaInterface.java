/*
 * Fallback analytics sink that writes each call to the debug log and sends nothing.
 */
package com.wellevia.activity.dfga;

import android.content.Context;

import com.wellevia.activity.utils.Logger;

import java.util.HashMap;

/**
 * What DfgaManager.init(null) installs: each event is only logged.
 */
public class DefaultDfgaInterface implements IDfgaInterface {
    @Override
    public void initAppInfo(Context c, String gameVersion) {
        Logger.d("default dfga initAppInfo gameVersion = " + gameVersion);
    }

    @Override
    public void uploadEvent(String eventName, HashMap params) {
        // params prints through HashMap.toString, as {k=v, ...}.
        Logger.d("default dfga uploadEvent " + eventName + " " + params);
    }
}
