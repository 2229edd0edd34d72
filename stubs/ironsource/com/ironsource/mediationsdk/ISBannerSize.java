/** Stand-in for the IronSource ad SDK, which no registry here serves: only what Game1Activity uses. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
