// Stand-in for the AIDL interface of the PBOC TSM bank service (UnionPay secure-element service, an
// outside app's service that can't be had): only the binder glue the UnionPay code calls.
package cn.gov.pbc.tsm.client.mobile.android.bank.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface BankService extends IInterface {

    abstract class Stub extends Binder implements BankService {
        public static final String DESCRIPTOR = "cn.gov.pbc.tsm.client.mobile.android.bank.service.BankService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service itself, or a proxy around a remote binder; null for a null binder. */
        public static BankService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BankService) {
                return (BankService) local;
            }
            return new BankService() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
