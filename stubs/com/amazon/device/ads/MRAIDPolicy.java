// Stands in for Amazon Publisher Services (APS), which no registry here serves.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    NONE,
    CUSTOM
}
