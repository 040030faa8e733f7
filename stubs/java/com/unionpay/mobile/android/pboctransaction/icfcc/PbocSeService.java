// Stand-in for the UnionPay SDK's PBOC secure-element service holder (not served by a registry): the
// state PayServiceConnection fills in when the bank service binds, and the callback it tells.
package com.unionpay.mobile.android.pboctransaction.icfcc;

import cn.gov.pbc.tsm.client.mobile.android.bank.service.BankService;

public class PbocSeService {
    BankService seService;
    Callback callback;

    public PbocSeService(Callback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return seService != null;
    }

    public interface Callback {
        void onConnected();

        void onConnectFailed();
    }
}
