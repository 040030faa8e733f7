/*
 * Turns a received Intent into a PushMessage object.
 */
package com.welrevo.mvpbase.third_party.push;

import android.content.Intent;

public interface PushMessageParser {
    PushMessage parseMessage(Intent intent) ;
}
