/*
 * An empty checked exception type that adds nothing to Exception.
 */
package com.zalnomex.yjx.hotvideo.history;

public class HistoryException extends Exception {

}
