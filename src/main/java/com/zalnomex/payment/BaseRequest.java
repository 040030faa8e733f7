package com.zalnomex.payment;

/**
 * Base of the SDK's HTTP requests (HttpRequest); HttpRequest uses none of its members.
 */
public abstract class BaseRequest {
}
