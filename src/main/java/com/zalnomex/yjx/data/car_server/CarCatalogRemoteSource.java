/*
 * Implements CarCatalogSource by passing each call straight to the injected CarCatalogApi. There
 * is no caching, mapping or error handling, so callers get the Retrofit observables, and their
 * errors, unchanged.
 */
package com.zalnomex.yjx.data.car_server;

import rx.Observable;

import java.util.List;

public class CarCatalogRemoteSource implements CarCatalogSource {
    private CarCatalogApi catalogApi;
    public CarCatalogRemoteSource(CarCatalogApi catalogApi) {
        this.catalogApi = catalogApi;
    }

    @Override
    public Observable<List<CarModel>> getModels(String seriesId) {
        return catalogApi.getModels(seriesId);
    }

    @Override
    public Observable<List<Series>> getSeries(String brandId) {
        return catalogApi.getSeries(brandId);
    }

    @Override
    public Observable<List<Brand>> getBrands() {
        return catalogApi.getBrands();
    }
}
