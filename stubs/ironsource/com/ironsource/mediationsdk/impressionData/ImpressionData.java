/** Stand-in for the IronSource ad SDK, which no registry here serves: only what Game1Activity uses. */
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
