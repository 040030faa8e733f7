/*
 * Starts CCBIndexActivity at once and finishes itself, so it does not stay in the back stack. The
 * signed-in user's phone number goes along as the userId extra, but only when an account with a
 * non-empty phone number exists.
 */
package com.zalnomex.yjx.ccb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.symetor.companybank.CCBIndexActivity;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.StringUtils;

public class CCBActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CCBIndexActivity.class);
        if (AccountStore.getInstance().getAccount() != null
                && !StringUtils.isEmpty(AccountStore.getInstance().getAccount().getPhoneNumber())) {
            intent.putExtra("userId", AccountStore.getInstance().getAccount().getPhoneNumber());
        }
        startActivity(intent);
        finish();
    }
}
