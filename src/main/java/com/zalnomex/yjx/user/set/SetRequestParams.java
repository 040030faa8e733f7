/*
 * Carries the activity context to the cache use cases; its input check always passes, and it
 * supplies no error string resource (0).
 */
package com.zalnomex.yjx.user.set;

import android.content.Context;

import com.zalnomex.payment.BasePresenter;

public class SetRequestParams implements BasePresenter.InputValidator{

    private Context context;

    public SetRequestParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
