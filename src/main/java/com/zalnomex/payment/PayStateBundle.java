package com.zalnomex.payment;

import android.os.Bundle;

public class PayStateBundle extends PayStateBase
{

    public PayStateBundle()
    {
    }

    public PayStateBundle(Bundle source)
    {
        restoreState(source);
    }

    @Override
    public int getStateType()
    {
        return 2;
    }

    @Override
    public void saveState(Bundle outState)
    {
        super.saveState(outState);
    }

    @Override
    public void restoreState(Bundle savedState)
    {
        super.restoreState(savedState);
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

}
