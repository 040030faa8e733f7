/*
 * Each constant overrides toString to give a digit string, "0", "1" or "2", while name() still
 * returns the constant's name.
 */
package com.zalnomex.payment;

public enum StatType {
    SOCIAL {
        @Override
        public String toString() {
            return "0";
        }
    },
    @Deprecated
    ANALYTICS {
        @Override
        public String toString() {
            return "1";
        }
    },
    @Deprecated
    API {
        @Override
        public String toString() {
            return "2";
        }
    }
}
