/*
 * Static factories that build the helpers the base screens use for messages, exit handling, page
 * tracking, push and analytics. Every create method returns a new instance on each call, while the
 * push client is cached in a static field and shared.
 */
package com.welrevo.mvpbase;

import android.content.Context;

import com.welrevo.mvpbase.presentation.AppExitHelperImpl;
import com.welrevo.mvpbase.presentation.LifecycleCallbacks;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.ProgressDialogView;
import com.welrevo.mvpbase.third_party.push.PushMessageParser;
import com.welrevo.mvpbase.third_party.push.PushTagger;
import com.zalnomex.payment.ActivityPageTracker;
import com.zalnomex.payment.AnalyticsInitializer;
import com.zalnomex.payment.AnalyticsLifecycle;
import com.zalnomex.payment.EventLogger;
import com.zalnomex.payment.JPushMessageFactory;
import com.zalnomex.payment.JPushService;
import com.zalnomex.payment.PageTracker;
import com.zalnomex.payment.UmengEventLogger;

public class ComponentProvider {

    public static MessageView createPresentationHelper(Context context) {
        return new ProgressDialogView(context);
    }

    public static LifecycleCallbacks createAppExitHelper(Context context) {
        return new AppExitHelperImpl(context);
    }

    public static PageTracker createPageTracker(Context context) {
        return new ActivityPageTracker(context);
    }

    public static PushMessageParser createPushMessageParser() {
        return new JPushMessageFactory();
    }

    /**
     * Marked volatile so that a thread reading the field sees a client that another thread has
     * fully published.
     */
    private static volatile PushTagger pushClient;

    // Lazily created shared instance
    public static PushTagger getPushClient(Context context) {
        // The first caller's context builds the client; later calls return that same instance and
        // ignore the context they pass.
        if (pushClient == null) {
            pushClient = new JPushService(context);
        }
        return pushClient;
    }

    public static AnalyticsLifecycle createAnalyticsInitializer(Context context) {
        return new AnalyticsInitializer(context);
    }

    public static EventLogger createEventLogger() {
        return new UmengEventLogger();
    }
}
