/*
 * Keeps server config switches as booleans in the shared preference store.
 */
package com.zalnomex.yjx.data.config;

import com.zalnomex.yjx.util.PreferenceStore;

import java.util.List;

public class SystemConfigStore {

    private static final String INSURANCE_SWITCH_KEY = "INSURANCE_SWITCH";

    public SystemConfigStore() {

    }

    public boolean isInsuranceSwitchOn() {
        return PreferenceStore.getInstance().getBoolean(INSURANCE_SWITCH_KEY, false);
    }

    public void saveAll(List<SystemConfig> configs) {
        for (SystemConfig config : configs) {
            // The code is the key and only status "1" stores true, so "0" or null stores false,
            // and a repeated code keeps the last value.
            PreferenceStore.getInstance().putBoolean(config.getCode(), "1".equals(config.getStatus()));
        }
    }
}
