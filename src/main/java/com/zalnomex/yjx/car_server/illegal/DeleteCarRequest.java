/*
 * Delete request that reuses the parent's plate and engine checks.
 */
package com.zalnomex.yjx.car_server.illegal;

/**
 * 删除车辆模型
 */

public class DeleteCarRequest extends CarIllegalQuery {


    public DeleteCarRequest(String plateNumber, String engineNumber) {
        super(plateNumber, engineNumber);
    }
}
