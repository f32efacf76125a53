/*
 * Callback handed to Config.a. For each option it visits, it writes the option into the builder's
 * mutable config, together with the source config's i and b results for that option.
 */
package app.camera;

import androidx.camera.core.impl.Config;

public final class ConfigApplier implements Config.b_2 {

    public final ConfigHolder.Builder builder;
    public final Config config;

    public ConfigApplier(ConfigHolder.Builder builder, Config config) {
        this.builder = builder;
        this.config = config;
    }

    @Override
    public final void a(Config.a_2 option) {
        this.builder.mutableConfig.Z(option, this.config.i(option), this.config.b(option));
    }
}
