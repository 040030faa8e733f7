/*
 * Lookup contract for the catalogue, in which series are keyed by a brand id and models by a
 * series id.
 */
package com.zalnomex.yjx.data.car_server;

import rx.Observable;

import java.util.List;

public interface CarCatalogSource {
    Observable<List<Brand>> getBrands();
    Observable<List<Series>> getSeries(String brand);
    Observable<List<CarModel>> getModels(String series);
}
