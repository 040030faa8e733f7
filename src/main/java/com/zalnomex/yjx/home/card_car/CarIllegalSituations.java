/*
 * Plain holder for the penalty, illegal and deduct texts of one car.
 */
package com.zalnomex.yjx.home.card_car;

import io.realm.internal.Keep;

@Keep
public class CarIllegalSituations {
    public String penalty;
    public String illegal;
    public String deduct;
}
