/*
 * Counts app launches per 24-hour window and sessions on the install day, keeping counters,
 * timestamps and a sent flag in persistent key-value storage through garlaTix.AppUtils, and sends
 * Firebase Analytics events when counts reach fixed thresholds. recordLaunch is the main path: it
 * fixes the install time, builds the milestone set and creates the Firebase instance, then resets
 * and increments the launch count, forwards events at 5 and 8 launches through AdjustWrapper, logs
 * milestones and finally tracks the session. checkRetentionEvents runs only the session reporting,
 * without counting a launch.
 */
package zendeRio;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsTracker {
    /**
     * Storage keys for the window start, install time, launch count, session count and the
     * once-only sent flag; all come from StringCipher.decrypt.
     */
    private static String dayStartKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
            installTimeKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
            launchCountKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
            sessionCountKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
            eventsSentKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * Created eagerly, and the private constructor keeps it the only instance, so the analytics
     * and milestone state are shared by every caller.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private FirebaseAnalytics analytics = null;
    private Set<Integer> milestones;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    private AnalyticsTracker() {
    }

    public void init() {
        // Only the first call creates the Firebase instance; later calls keep it.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(RenbeDor.AppUtils.getContext());
        }
    }

    /**
     * This path never runs prepare, so if recordLaunch has not run first, analytics is still null
     * and trackSession returns without doing anything.
     */
    public void checkRetentionEvents() {
        trackSession(false);
    }

    private void prepare() {
        // The install time is written only while it is still zero, so the first launch fixes it
        // for good.
        if (garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(),
                installTimeKey, 0L) == 0) {
            garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(),
                    installTimeKey, System.currentTimeMillis());
        }

        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(8);
            milestones.add(12);
        }

        init();
    }

    public void recordLaunch() {
        try {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            prepare();

            // On the very first launch the stored start is zero, so this returns true and the
            // count starts fresh.
            final boolean newDay = advanceDayIfNeeded();
            if (newDay) {
                garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(), launchCountKey, 0);
            }

            // The count is per 24-hour window, not per install: after a reset this becomes 1.
            final int launches = garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(), launchCountKey, 0) + 1;
            garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(), launchCountKey, launches);

            if (launches == 5) {
                com.appsflyer.AdjustWrapper.trackMappedEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }

            if (launches == 8) {
                com.appsflyer.AdjustWrapper.trackMappedEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }

            logMilestone(launches);

            trackSession(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void logMilestone(final int launches) {
        if (analytics == null || milestones == null) {
            return;
        }

        if (!milestones.contains(launches)) {
            return;
        }

        // This also holds when no install time is stored, because daysSinceInstall returns 0 then.
        if (daysSinceInstall() == 0) {
            if (launches == 3) {
                analytics.logEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null);
            } else if (launches == 5) {
                analytics.logEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null);
            } else if (launches == 8) {
                analytics.logEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null);
            } else if (launches == 12) {
                analytics.logEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null);
            }
        }
    }

    private void trackSession(boolean firstLaunch) {
        final long daysSinceInstall = daysSinceInstall();

        // Sessions are only handled on the install day (0) and the day after (1).
        if (daysSinceInstall > 1) {
            return;
        }

        if (analytics == null) {
            return;
        }

        final int sessions = garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(), sessionCountKey, 0);

        // Only a recordLaunch call on the install day adds a session, so the stored count reflects
        // install-day launches alone.
        if (daysSinceInstall == 0 && firstLaunch) {
            garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(), sessionCountKey, sessions + 1);
        } else {
            // This branch handles checkRetentionEvents calls and day-1 launches.
            if (sessions < 3) {
                return;
            }

            // On the day after install, report every session threshold reached once
            if (daysSinceInstall == 1 && !garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(), eventsSentKey, false)) {
                int[] sessionIncrements = new int[] {3, 5, 8, 12, 15, 20, 25};

                for (int i = 0; i < sessionIncrements.length; i++) {
                    // Each reached threshold logs its own event. For example, 9 sessions logs the
                    // events for 3, 5 and 8.
                    if (sessions >= sessionIncrements[i]) {
                        String event = "";
                        switch (i) {
                            case 0:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 1:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 2:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 3:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 4:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 5:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                            case 6:
                                event = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                                break;
                        }

                        analytics.logEvent(event, null);
                    }
                }
                // Once set, this flag stops the day-1 report from being sent again.
                garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(), eventsSentKey, true);
            }
        }
    }

    // Moves the stored day start forward by whole days once 24 hours have passed
    private boolean advanceDayIfNeeded() {
        final long current_day_start = garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(), dayStartKey, 0L);
        final long now = System.currentTimeMillis();
        // Both times are truncated to whole hours before subtracting. For example, a start at hour
        // 100 and now at hour 150 gives 50.
        int delta = ((int) (now / (1000L * 60L * 60L))) - ((int) (current_day_start / (1000L * 60L * 60L)));

        if (delta >= 24) {
            // The start moves ahead by whole days only. Continuing the example, 50 / 24 = 2, so it
            // advances by 48 hours to hour 148.
            long newDayStart = current_day_start + (delta / 24) * 24L * 60L * 60L * 1000L;
            // A zero start would jump by thousands of days, so the window is anchored at the
            // current time instead.
            if (current_day_start == 0L) {
                newDayStart = now;
            }
            garlaTix.AppUtils.putAndCommitKey(RenbeDor.AppUtils.getContext(), dayStartKey, newDayStart);

            return true;
        }

        return false;
    }

    private long daysSinceInstall() {
        final long installTs = garlaTix.AppUtils.getByKey(RenbeDor.AppUtils.getContext(), installTimeKey, 0L);

        if (installTs == 0L) {
            return 0L;
        }

        final long current = System.currentTimeMillis();
        // Integer division floors the result, so 30 hours after install gives 1.
        final long delta = (current - installTs) / (1000L * 60L * 60L * 24L);

        return delta;
    }
}
