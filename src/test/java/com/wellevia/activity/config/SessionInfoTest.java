/*
 * Checks two static values kept by SessionInfo. The first is the orientation flag, which follows
 * the activity that ActivityTracker currently knows about. The second is the start-time text,
 * which is a millisecond timestamp encoded through StringHelper. The @Before step registers the
 * tracker as lifecycle callbacks on the application, so every activity that Robolectric builds in
 * a test reaches it.
 */
package com.wellevia.activity.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellevia.activity.manager.ActivityTracker;
import com.wellevia.activity.utils.StringHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SessionInfoTest {

    @Before
    public void registerTracker() {
        // Without this registration the tracker never hears of the activities built below, and the
        // orientation flag could not follow them.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    @Test
    public void orientationFlagFollowsTheTrackedActivity() {
        // An activity with the default qualifiers counts as portrait and gives "1". Once it is
        // destroyed, no tracked activity is left and the flag drops to "0".
        ActivityController<Activity> portrait = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("1", SessionInfo.getOrientationFlag());
        portrait.pause().stop().destroy();
        assertEquals("0", SessionInfo.getOrientationFlag());

        // With the qualifiers switched to landscape before the next activity is built, the flag
        // stays "0" even though an activity is present. So "0" covers both the no-activity case
        // and landscape.
        RuntimeEnvironment.setQualifiers("land");
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("0", SessionInfo.getOrientationFlag());
    }

    @Test
    public void startTimeTextKeepsTheFirstRecordedTime() throws Exception {
        Field field = SessionInfo.class.getDeclaredField("startTimeMillis");
        field.setAccessible(true);
        // Resetting the private static field to -1 by reflection puts SessionInfo back in its
        // unrecorded state, because other tests in the same JVM may already have recorded a time.
        // The unset value is encoded the same way as a real time.
        field.setLong(null, -1);
        assertEquals(StringHelper.encode("-1"), SessionInfo.getStartTimeText());

        long before = System.currentTimeMillis();
        SessionInfo.recordStartTime();
        long after = System.currentTimeMillis();
        String first = SessionInfo.getStartTimeText();
        boolean matched = false;
        // The recorded time is only known to lie between the two clock reads, so each millisecond
        // in that window is encoded and compared. A window of 3 ms checks 3 or 4 candidates.
        for (long t = before; t <= after; t++) {
            matched |= StringHelper.encode(String.valueOf(t)).equals(first);
        }
        assertTrue(matched);

        // A second record call must leave the text unchanged, because the first recorded time is
        // the one that stays.
        SessionInfo.recordStartTime();
        assertEquals(first, SessionInfo.getStartTimeText());
    }
}
