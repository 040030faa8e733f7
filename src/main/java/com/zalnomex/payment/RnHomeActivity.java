/*
 * Launches the React Native home page: module WinstarRn, component HomePage, with the stored
 * account token and the launching intent's extras handed to the base activity.
 */
package com.zalnomex.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalnomex.yjx.data.user.Account;

public class RnHomeActivity extends RnBaseActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, RnHomeActivity.class);
    }

    @NonNull
    @Override
    protected String getModuleName() {
        return "WinstarRn";
    }

    @Nullable
    @Override
    protected String getAccessToken() {
        Account account = AccountStore.getInstance().getAccount();
        // No stored account gives a null token, which the nullable return allows.
        return account == null ? null : account.getTk();
    }

    @NonNull
    @Override
    protected String getMainComponentName() {
        return "HomePage";
    }

    @Nullable
    @Override
    protected Bundle getLaunchExtras() {
        // An intent from newIntent carries no extras, so this returns null for it.
        return getIntent().getExtras();
    }
}
