/** Stand-in for the IronSource ad SDK, which no registry here serves: only what Game1Activity uses. */
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    /** Callbacks always come on the client here. */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
