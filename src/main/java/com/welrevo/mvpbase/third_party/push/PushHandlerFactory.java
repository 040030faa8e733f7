/*
 * Creates push message handlers by reflection: the constructor registered for a message's type is
 * invoked with that message as its only argument.
 */
package com.welrevo.mvpbase.third_party.push;

import com.zalnomex.payment.Logger2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PushHandlerFactory {
    public static final int DEFAULT_TYPE =0;
    private static PushHandlerFactory instance = null;

    public static PushHandlerFactory getInstance() {
        if (instance == null) {
            instance = new PushHandlerFactory();
        }
        return instance;
    }

    private HashMap<Integer,Constructor<? extends PushMessageHandler>> constructors;

    private PushHandlerFactory() {
        constructors = new LinkedHashMap<>();
    }

    public void register(int pushMessageType,Constructor<? extends PushMessageHandler> constructor){
        // Registering the same type again replaces the earlier constructor.
        constructors.put(pushMessageType,constructor);
    }

    public PushMessageHandler create(PushMessage pushMessage) throws Exception {
        // An unregistered type logs a warning and falls back to the DEFAULT_TYPE (0) entry. If
        // nothing is registered there either, newInstance is called on null and throws
        // NullPointerException. Constructor exceptions propagate to the caller.
        Constructor<? extends PushMessageHandler> constructor = constructors.get(pushMessage.getMsgType());
        if(constructor==null){
            Logger2.warn("Unknown pushMessage Type");
            constructor=constructors.get(DEFAULT_TYPE);
        }
        return constructor.newInstance(pushMessage);
    }
}
