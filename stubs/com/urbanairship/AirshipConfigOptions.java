/*
 * Stand-in for Urban Airship's AirshipConfigOptions and its Builder (urbanairship-core, not
 * served): the app sets the keys and the production flag; only the flag is kept, as nothing
 * here reads the keys.
 */
package com.urbanairship;

public class AirshipConfigOptions {

    public final boolean inProduction;

    private AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
    }

    public static class Builder {
        private boolean inProduction;

        public Builder setDevelopmentAppKey(String value) {
            return this;
        }

        public Builder setDevelopmentAppSecret(String value) {
            return this;
        }

        public Builder setProductionAppKey(String value) {
            return this;
        }

        public Builder setProductionAppSecret(String value) {
            return this;
        }

        public Builder setInProduction(boolean value) {
            inProduction = value;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
