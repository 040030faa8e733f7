/*
 * A Tencent open SDK BaseResp subclass that reports type 2, accepts any arguments and leaves
 * bundle reading and writing to BaseResp.
 */
package com.zalnomex.payment;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayStateBundle extends BaseResp
{

    public PayStateBundle()
    {
    }

    public PayStateBundle(Bundle source)
    {
        // Fills the inherited response fields from the given bundle.
        fromBundle(source);
    }

    @Override
    public int getType()
    {
        return 2;
    }

    @Override
    public void toBundle(Bundle outState)
    {
        super.toBundle(outState);
    }

    @Override
    public void fromBundle(Bundle savedState)
    {
        super.fromBundle(savedState);
    }

    @Override
    public boolean checkArgs()
    {
        return true;
    }

}
