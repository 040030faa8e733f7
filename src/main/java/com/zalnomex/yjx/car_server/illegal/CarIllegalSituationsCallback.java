/*
 * Callback contract for receiving a computed violation summary to display.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

public interface CarIllegalSituationsCallback {
    void showSituations(CarIllegalSituations situations);
}
