// Stand-in for the Alibaba UTDID SDK's device record (obfuscated class "a", not served by a
// registry): f() is the device's UTDID.
package com.ta.utdid2.device;

public class a {
    private final String utdid;

    a(String utdid) {
        this.utdid = utdid;
    }

    public String f() {
        return utdid;
    }
}
