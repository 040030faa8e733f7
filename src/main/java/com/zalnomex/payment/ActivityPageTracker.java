/*
 * Forwards page lifecycle calls to both Umeng and TalkingData analytics, but only when the held
 * context is an Activity; any other context, or null, turns every method into a no-op. The unnamed
 * start/end pair drives Umeng's session resume/pause. The named pair records a page by name and
 * falls back to the context's simple class name when the name is empty.
 */
package com.zalnomex.payment;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class ActivityPageTracker implements PageTracker {

    Context context;

    public ActivityPageTracker(Context context) {
        this.context = context;
    }

    @Override
    public void pageEnd() {
        if (isNotActivity()) return;
        MobclickAgent.onPause(context);
        TCAgent.onPageEnd(context, context.getClass().getSimpleName());
    }

    @Override
    public void pageStart() {
        if (isNotActivity()) return;
        MobclickAgent.onResume(context);
        TCAgent.onPageStart(context, context.getClass().getSimpleName());
    }

    @Override
    public void flush() {
        if (isNotActivity()) return;
        MobclickAgent.flush(context);
    }

    /**
     * Guards every public method: an Application context, for example, fails the instanceof test
     * and disables tracking.
     */
    private boolean isNotActivity() {
        return context == null || !(context instanceof Activity);
    }

    @Override
    public void pageEnd(String name) {
        if (isNotActivity()) return;
        if (StringUtils.isEmpty(name)) {
            name = context.getClass().getSimpleName();
        }
        MobclickAgent.onPageEnd(name);
        TCAgent.onPageEnd(context, name);
    }

    @Override
    public void pageStart(String name) {
        if (isNotActivity()) return;
        if (StringUtils.isEmpty(name)) {
            name = context.getClass().getSimpleName();
        }
        MobclickAgent.onPageStart(name);
        TCAgent.onPageStart(context, name);

    }
}
