/*
 * Exception with no members that GiftOrderPresenter shows as the empty state.
 */
package com.zalnomex.yjx.user.order.giftorder;

public class GiftOrderException extends Exception {

}
