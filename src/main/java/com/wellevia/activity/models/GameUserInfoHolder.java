/*
 * Caches one GameUserInfo in this singleton and mirrors it into private SharedPreferences. Both
 * methods synchronize on the singleton, so a load can't interleave with a save.
 */
package com.wellevia.activity.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the game's user info in memory and in the context's SharedPreferences, so that it outlives
 * the process.
 */
public class GameUserInfoHolder {
    private static final String PREFS_NAME = "activity_game_user_info";
    private static final String UID_KEY = "uid";
    private static final String ROLE_ID_KEY = "roleId";
    private static final String SERVICE_ID_KEY = "serviceId";

    private static final GameUserInfoHolder INSTANCE = new GameUserInfoHolder();

    private GameUserInfo gameUserInfo;

    private GameUserInfoHolder() {
    }

    public static GameUserInfoHolder getInstance() {
        return INSTANCE;
    }

    /**
     * info must be non-null. Memory is updated at once, and apply writes the preferences in the
     * background.
     */
    public synchronized void setGameUserInfoBean(Context context, GameUserInfo info) {
        gameUserInfo = info;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(UID_KEY, info.getUid())
                .putString(ROLE_ID_KEY, info.getRoleId())
                .putString(SERVICE_ID_KEY, info.getServiceId())
                .apply();
    }

    /**
     * Never null: before anything was saved this is an empty GameUserInfo.
     */
    public synchronized GameUserInfo getGameUserInfoBean(Context context) {
        // Preferences are read only on the first call after process start; later calls return the
        // cached object, even if the preferences change.
        if (gameUserInfo == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Keys never saved come back as null fields, never as missing objects.
            gameUserInfo = new GameUserInfo(prefs.getString(UID_KEY, null), prefs.getString(ROLE_ID_KEY, null),
                    prefs.getString(SERVICE_ID_KEY, null));
        }
        return gameUserInfo;
    }
}
