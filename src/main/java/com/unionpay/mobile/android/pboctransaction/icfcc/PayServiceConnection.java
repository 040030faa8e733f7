/*
 * Connects service binding to PbocSeService. On connect it wraps the binder as a BankService
 * interface, stores it in the holder's seService field, and reports onConnected to the holder's
 * callback, or onConnectFailed if that throws. On disconnect it clears seService.
 */
package com.unionpay.mobile.android.pboctransaction.icfcc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.gov.pbc.tsm.client.mobile.android.bank.service.BankService;

final class PayServiceConnection implements ServiceConnection {

	final PbocSeService holder;
	
	PayServiceConnection(PbocSeService service){
		holder = service;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		try {
			holder.seService = BankService.Stub.asInterface(binder);
			if (holder.callback != null) {
				holder.callback.onConnected();
			}
		} catch (Exception e) {
			if (holder.callback != null) {
				holder.callback.onConnectFailed();
			}
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		holder.seService = null;
	}
}
