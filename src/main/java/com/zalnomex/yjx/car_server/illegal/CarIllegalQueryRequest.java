/*
 * Query request for CarIllegalQueryModel; it passes both numbers to the parent unchanged.
 */
package com.zalnomex.yjx.car_server.illegal;

/**
 * 车辆违章查询请求Model
 */

public class CarIllegalQueryRequest extends CarIllegalQuery {

    public CarIllegalQueryRequest(String plateNumber, String engineNumber) {
        super(plateNumber, engineNumber);
    }
}
