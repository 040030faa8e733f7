/*
 * Subclass of the support library FileProvider that adds no behaviour.
 */
package com.dradalix.jsbrigetest;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
