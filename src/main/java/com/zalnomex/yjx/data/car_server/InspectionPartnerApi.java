/*
 * Retrofit endpoint that fetches the list of inspection partners with one GET call that takes no
 * parameters.
 */
package com.zalnomex.yjx.data.car_server;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface InspectionPartnerApi {
    @GET("api/inspection/v1/partners/query")
    Observable<List<InspectionPartner>> getPartners();
}
