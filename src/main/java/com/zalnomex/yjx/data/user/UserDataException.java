package com.zalnomex.yjx.data.user;

/**
 * 用户数据异常
 */
public class UserDataException extends Exception {
}
