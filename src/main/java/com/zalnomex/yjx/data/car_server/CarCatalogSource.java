package com.zalnomex.yjx.data.car_server;

import com.zalnomex.payment.cga;

import java.util.List;

/**
 * The catalog lookup the presentation code depends on.
 */
public interface CarCatalogSource {
    cga<List<Brand>> getBrands();
    cga<List<Series>> getSeries(String brand);
    cga<List<CarModel>> getModels(String series);
}
