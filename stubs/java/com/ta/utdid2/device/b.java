// Stand-in for the Alibaba UTDID SDK's device-record factory (obfuscated class "b", not served by a
// registry): b(ctx) gives the device record with the kept UTDID, or null without a context.
package com.ta.utdid2.device;

import android.content.Context;

public class b {

    public static a b(Context context) {
        if (context == null) {
            return null;
        }
        return new a(c.a(context).h());
    }
}
