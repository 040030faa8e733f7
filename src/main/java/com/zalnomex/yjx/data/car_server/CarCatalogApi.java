package com.zalnomex.yjx.data.car_server;

import com.zalnomex.payment.cga;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the brand, series and model catalog. Each step is keyed by the id from
 * the previous step.
 */
public interface CarCatalogApi {
    @GET("api/v1/items/brands")
    cga<List<Brand>> getBrands();

    @GET("api/v1/items/series/getSeriesByBrandId")
    cga<List<Series>> getSeries(@Query("brandId") String brandId);

    @GET("api/v1/items/models/getModelsBySeriesId")
    cga<List<CarModel>> getModels(@Query("seriesId") String seriesId);
}
