/*
 * Single-method callback for reporting that loading has started or stopped.
 */
package com.zalnomex.yjx.user.login;

public interface LoadingListener {
  public void setLoading(boolean isLoading);
}
