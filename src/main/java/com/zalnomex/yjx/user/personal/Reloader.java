/*
 * One-method hook that asks its implementer to reload its data.
 */
package com.zalnomex.yjx.user.personal;

public interface Reloader {
    void reload();
}
