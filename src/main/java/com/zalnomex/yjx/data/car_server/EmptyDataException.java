/*
 * Checked Throwable subclass with no fields or message of its own.
 */
package com.zalnomex.yjx.data.car_server;

public class EmptyDataException extends Throwable {

}
