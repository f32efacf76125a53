/*
 * Wraps a camera Config and exposes it through c(). Builder.from fills a new mutable config by
 * passing a ConfigApplier to config.a. build then passes that mutable config through y1_2.W and
 * wraps the result in a new holder.
 */
package app.camera;

import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.h2_2;
import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.y1_2;

import cameracore.ConfigBuilder;

import annotation.NonNull;

@ExperimentalApi
public class ConfigHolder implements h2_2 {

    public final Config config;

    public static final class Builder implements ConfigBuilder<ConfigHolder> {

        /**
         * Each Builder gets its own instance from t1_2.X(). The mutable config is written through
         * ConfigApplier in from(), and build() reads it.
         */
        public final t1_2 mutableConfig = t1_2.X();

        @RestrictTo
        @NonNull
        public static Builder from(@NonNull Config config) {
            Builder builder = new Builder();
            // The applier holds both the builder and the source config, so each visited option is
            // copied into this builder's mutable config.
            config.a(new ConfigApplier(builder, config));
            return builder;
        }

        @Override
        @RestrictTo
        @NonNull
        public final s1_2 getMutableConfig() {
            throw null;
        }

        @NonNull
        public final ConfigHolder build() {
            return new ConfigHolder(y1_2.W(this.mutableConfig));
        }
    }

    @RestrictTo
    public ConfigHolder(@NonNull Config config) {
        this.config = config;
    }

    @Override
    @NonNull
    @RestrictTo
    public final Config c() {
        return this.config;
    }
}
