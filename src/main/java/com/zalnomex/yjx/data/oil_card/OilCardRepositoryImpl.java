/*
 * Implements OilCardRepository by delegating to OilCardApi, fixing the paging arguments and
 * reshaping some responses with RxJava map operators. The AccountStore is read only when secKill
 * send records arrive, so that each record can be marked against the current user. Every method
 * returns the api's Observable, mapped or not, so no request runs until a caller subscribes.
 */
package com.zalnomex.yjx.data.oil_card;

import android.util.Log;

import com.google.gson.JsonObject;
import com.zalnomex.payment.AccountStore;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.oil_card.order.OilCardUsedDetails;
import com.zalnomex.yjx.oil_card.order.OilCardUsedDetailsResponse;

import java.util.List;

public class OilCardRepositoryImpl implements OilCardRepository {


    private OilCardApi api;
    private AccountStore userSession;

    public OilCardRepositoryImpl(OilCardApi api, AccountStore userSession) {
        this.api = api;
        this.userSession = userSession;
    }

    @Override
    public Observable<List<OilCard>> getShopList(String type) {
        // Always asks for page 1 with up to 100 items, so entries beyond the first 100 are not
        // fetched.
        return api.getShopList(1, 100, type);
    }

    @Override
    public Observable<List<OilCard>> getPromotionShopList(String type) {
        // Same first page of 100 items as getShopList, plus isPromotion fixed at 2.
        return api.getPromotionShopList(1, 100, type, 2);
    }

    @Override
    public Observable<List<OilCardOrderGroup>> getMyOilSetMeals() {

        // Requests page 0 here, while the shop lists start at page 1. The map step only logs the
        // list size and passes the list on unchanged; a null body would make data.size() throw,
        // and the subscriber would then get an error.
        return api
                .getMyOilSetMeals(0, 100)
                .map(new Func1<List<OilCardOrderGroup>, List<OilCardOrderGroup>>() {
                    @Override
                    public List<OilCardOrderGroup> call(List<OilCardOrderGroup> data) {
                        Log.i("size:", data.size() + "---'");
                        return data;
                    }
                });
    }


    @Override
    public Observable<OilCardCode> getSearchCode(String id) {
        return api.getSearchCode(id);
    }

    @Override
    public Observable<List<OilCardOrder>> getMyOilSetMealInfo(String orderId) {
        return api.getMyOilSetMealInfo(orderId);
    }

    @Override
    public Observable<String> getOilTexts(String type) {
        return api.getOilTexts(type).map(new Func1<JsonObject, String>() {
            @Override
            public String call(JsonObject data) {
                // Gson's get returns null for a missing content member, so getAsString would then
                // throw and the error reaches onError.
                return data.get("content").getAsString();
            }
        });
    }

    @Override
    public Observable<Void> validateSend(String orderId) {
        return api.validateSend(orderId);
    }

    @Override
    public Observable<OilGift> getGiftStatus(String orderId) {
        return api.getGiftStatus(orderId);
    }

    @Override
    public Observable<Void> activateOilCard(String id) {
        return api.activateOilCard(id);
    }


    @Override
    public Observable<List<GiveOrder>> getSecKillSendRecords() {
        return api.getSecKillSendRecords().map(new Func1<List<GiveOrder>, List<GiveOrder>>() {
            @Override
            public List<GiveOrder> call(List<GiveOrder> giveOrders) {
                // The account is read once for each emitted list, so the id is that of whoever is
                // logged in when the response arrives; with no account, id is null.
                Account account = userSession.getAccount();
                String id = account == null ? null : account.getId();
                // Mutates each record in place and returns the same list. Example: with current id
                // "u1", sendUser "u1" or empty gives true and "u2" gives false; with no account,
                // only an empty sendUser gives true, because equals(null) is false.
                for (GiveOrder giveOrder : giveOrders) {
                    //如果giveOrder的uid为空或uid与当前登录用户的uid相同，则此条秒杀赠送记录为自动赠送
                    giveOrder.setGive(StringUtils.isEmpty(giveOrder.getSendUser()) || giveOrder.getSendUser().equals(id));
                }
                return giveOrders;
            }
        });
    }

    @Override
    public Observable<OilCardUsedDetails> getUsedDetails(String id) {
        return api.getUsedDetails(id).map(new Func1<OilCardUsedDetailsResponse, OilCardUsedDetails>() {
            @Override
            public OilCardUsedDetails call(OilCardUsedDetailsResponse response) {
                // A code of time_error maps to null, and any other code yields getData. RxJava 1
                // emits that null downstream, so subscribers must handle null details; a null code
                // would throw here.
                return response.getCode().equals("time_error") ? null : response.getData();
            }
        });

    }
}
