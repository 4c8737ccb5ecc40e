// Stands in for Smart AdServer's core SDK configuration (SCSConfiguration), which the registry
// does not serve: the base of the display SDK's configuration and the error configuring throws;
// its state and remote configuration are the decompiled BaseSdkConfiguration's.
package com.smartadserver.android.library.coresdkdisplay.util;

public class SCSConfiguration extends unnamed.BaseSdkConfiguration {

    public static class ConfigurationException extends Exception {
        public ConfigurationException(String message) {
            super(message);
        }
    }
}
