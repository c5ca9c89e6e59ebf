package com.wellevia.activity.dfga;

import android.content.Context;

import java.util.HashMap;

/**
 * The analytics service that DfgaManager hands its events to.
 */
public interface IDfgaInterface {
    void initAppInfo(Context c, String gameVersion);

    void uploadEvent(String eventName, HashMap params);
}
