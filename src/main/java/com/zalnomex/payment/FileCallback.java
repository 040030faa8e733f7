/*
 * Single-method callback that receives a File; LogConfig holds one.
 */
package com.zalnomex.payment;

import java.io.File;

public interface FileCallback {
    void accept(File file);
}
