package com.zalnomex.yjx.data.card;

import com.zalnomex.payment.Observable;

public interface SafeCardSmsRepository {

    /**
     * Emits the SMS payload whose serial number is used later for bindSafeCard.
     */
    Observable<SafeCardSMS> getSafeCardSms(String infoCard, String phone);

}
