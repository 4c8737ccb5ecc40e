// Stands in for Amazon Publisher Services (APS), which no registry here serves. The stand-in
// makes no bids, so a response carries no key-values.
package com.amazon.device.ads;

public class DTBAdResponse {
}
