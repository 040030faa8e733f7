/*
 * Defines the oil-card operations that callers use in place of OilCardApi. The paging arguments
 * are gone, getOilTexts yields a String rather than a JsonObject, and getUsedDetails yields the
 * inner details rather than the whole response.
 */
package com.zalnomex.yjx.data.oil_card;

import rx.Observable;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.oil_card.order.OilCardUsedDetails;

import java.util.List;

public interface OilCardRepository {

    Observable<List<OilCardOrderGroup>> getMyOilSetMeals();

    Observable<List<OilCard>> getShopList(String type);

    Observable<OilCardCode> getSearchCode(String id);

    Observable<List<OilCardOrder>> getMyOilSetMealInfo(String orderId);

    Observable<String> getOilTexts(String type);

    Observable<Void> validateSend(String orderId);

    Observable<OilGift> getGiftStatus(String orderId);

    Observable<Void> activateOilCard(String id);

    Observable<List<OilCard>> getPromotionShopList(String type);

    Observable<List<GiveOrder>> getSecKillSendRecords();

    Observable<OilCardUsedDetails> getUsedDetails(String id);
}
