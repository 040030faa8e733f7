package com.zalnomex.pay.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.util.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatsPayAnswerReachesTheEntryAndIsRebroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        new PayManager().setConfig(PayUtil.createCouponCashier());
        List<String> results = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getStringExtra(PayConstants.EXTRA_PAY_RESULT));
            }
        }, new IntentFilter(PayConstants.ACTION_PAY_RESULT));

        // WeChat answers the pay request as its SDK does, to <package>.wxapi.WXPayEntryActivity
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = AppRun.started(500).get(0);
        assertEquals(WXPayEntryActivity.class.getName(),
                app.getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity);

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        AppRun.runUntil(500, () -> !results.isEmpty());
        assertEquals(PayConstants.RESULT_SUCCESS, results.get(0));
        assertTrue(entry.isFinishing());
    }
}
