/*
 * Final class with no fields or methods; it holds nothing.
 */
package com.zalnomex.payment;

public final class XLogStub {

}
