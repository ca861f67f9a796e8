// Stand-in for the ironSource "gold" SDK's DebugSettings (not the public LevelPlay API; shaped by
// the app's one call): the two switches the app sets, built with builder().
package com.ironsource.conf;

public class DebugSettings {
    private final boolean assetsDex;
    private final boolean devicePkgsDisable;

    private DebugSettings(boolean assetsDex, boolean devicePkgsDisable) {
        this.assetsDex = assetsDex;
        this.devicePkgsDisable = devicePkgsDisable;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "DebugSettings{assetsDex=" + assetsDex + ", devicePkgsDisable=" + devicePkgsDisable + "}";
    }

    public static class Builder {
        private boolean assetsDex;
        private boolean devicePkgsDisable;

        public Builder setAssetsDex(boolean value) {
            assetsDex = value;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean value) {
            devicePkgsDisable = value;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(assetsDex, devicePkgsDisable);
        }
    }
}
