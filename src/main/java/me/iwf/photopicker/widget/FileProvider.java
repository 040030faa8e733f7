/*
 * An empty subclass of the support library FileProvider that gives the provider a class name in
 * this package.
 */
package me.iwf.photopicker.widget;

public class FileProvider extends android.support.v4.content.FileProvider {
}
