/*
 * Declares fetching the SafeCardSMS payload for an info card and phone.
 */
package com.zalnomex.yjx.data.card;

import rx.Observable;

public interface SafeCardSmsRepository {

    Observable<SafeCardSMS> getSafeCardSms(String infoCard, String phone);

}
