/*
 * Retrofit endpoints for the car catalogue, fetched top down: all brands, then the series of one
 * brand by brandId, then the models of one series by seriesId.
 */
package com.zalnomex.yjx.data.car_server;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarCatalogApi {
    @GET("api/v1/items/brands")
    Observable<List<Brand>> getBrands();

    @GET("api/v1/items/series/getSeriesByBrandId")
    Observable<List<Series>> getSeries(@Query("brandId") String brandId);

    @GET("api/v1/items/models/getModelsBySeriesId")
    Observable<List<CarModel>> getModels(@Query("seriesId") String seriesId);
}
