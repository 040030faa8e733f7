/*
 * Declares the Retrofit GET endpoints for oil-card data; each returns an RxJava Observable of the
 * decoded body, with paths relative to the base URL of the Retrofit instance that builds it. The
 * paging endpoints take nextPage and pageSize from the caller, and OilCardRepositoryImpl fixes
 * those values when it wraps each call.
 */
package com.zalnomex.yjx.data.oil_card;

import com.google.gson.JsonObject;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.oil_card.order.OilCardUsedDetailsResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OilCardApi {


    @GET("api/v1/items/secKill/sendRecord")
    Observable<List<GiveOrder>> getSecKillSendRecords();

    @GET("api/v1/items/myOilSetMeal")
    Observable<List<OilCardOrderGroup>> getMyOilSetMeals(@Query("nextPage") int nextPage, @Query("pageSize") int pageSize);

    @GET("api/v1/items/shopInfo/list")
    Observable<List<OilCard>> getShopList(@Query("nextPage") int nextPage, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * Uses the same path as getShopList and differs only by the extra isPromotion query value.
     */
    @GET("api/v1/items/shopInfo/list")
    Observable<List<OilCard>> getPromotionShopList(@Query("nextPage") int nextPage, @Query("pageSize") int pageSize, @Query("type") String type, @Query("isPromotion") int isPromotion);

    @GET("api/v1/items/oiltext/list")
    Observable<JsonObject> getOilTexts(@Query("type") String type);

    @GET("api/v1/items/searchPan/{id}")
    Observable<OilCardCode> getSearchCode(@Path("id") String id);

    @GET("api/v1/items/myOilSetMealInfo")
    Observable<List<OilCardOrder>> getMyOilSetMealInfo(@Query("orderId") String orderId);

    /**
     * An Observable of Void carries no body, so callers react only to completion or error.
     */
    @GET("api/v1/items/isSend/validator/{orderId}")
    Observable<Void> validateSend(@Path("orderId") String orderId);

    @GET("api/v1/items/isSend/{orderId}")
    Observable<OilGift> getGiftStatus(@Path("orderId") String orderId);

    @GET("api/v1/items/activate/{id}")
    Observable<Void> activateOilCard(@Path("id") String id);

    @GET("api/v1/items/info")
    Observable<OilCardUsedDetailsResponse> getUsedDetails(@Query("id") String id);

}
