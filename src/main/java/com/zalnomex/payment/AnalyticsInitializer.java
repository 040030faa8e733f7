/*
 * Starts Umeng and TalkingData analytics with the same distribution channel, read once from the
 * context, and turns on uncaught-exception reporting in both.
 */
package com.zalnomex.payment;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsInitializer implements AnalyticsLifecycle {
    Context context;

    public AnalyticsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // The channel is read once and shared, so both services tag their data with the same
        // value.
        String channel = ChannelUtils.getChannel(context);
        initUmeng(channel);
        initTalkingData(channel);
    }

    /**
     * 初始化友盟
     */
    private void initUmeng(String channel) {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, "YOUR_UMENG_APP_KEY", channel, MobclickAgent.EScenarioType.E_UM_NORMAL));
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private void initTalkingData(String channel) {
        // Enables TalkingData's log output and is set before init.
        TCAgent.LOG_ON = true;
        TCAgent.init(context, "YOUR_TALKINGDATA_APP_ID", channel);
        TCAgent.setReportUncaughtExceptions(true);
    }

    @Override
    public void release() {

    }
}
