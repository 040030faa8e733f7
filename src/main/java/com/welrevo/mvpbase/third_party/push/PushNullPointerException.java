/*
 * A NullPointerException subtype that adds no members beyond its own type.
 */
package com.welrevo.mvpbase.third_party.push;

public class PushNullPointerException extends NullPointerException {
}
