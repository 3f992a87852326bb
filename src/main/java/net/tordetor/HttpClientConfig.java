/*
 * Collects client settings before a client is built: installed plugins and their configure blocks
 * keyed by plugin key, free-form entries, an engine configuration block and two option flags, plus
 * developmentMode copied from AdLoadCallback.isDebugBuild.
 */
package net.tordetor;

import app.async.DispatchLambda;

import app.callbacks.ActionCallback;

import app.checks.NullSafetyChecks;

import app.config.AdLoadCallback;

import app.errors.AdShowError;

import app.plugins.ClientPlugin;

import java.util.LinkedHashMap;

public final class HttpClientConfig {
    public boolean closed;

    public final LinkedHashMap plugins = new LinkedHashMap<>();
    public final LinkedHashMap pluginConfigurations = new LinkedHashMap<>();

    public final LinkedHashMap customEntries = new LinkedHashMap<>();

    public final ActionCallback engineConfig = ContentNegotiationInstaller.NOOP_FIRST;

    public boolean firstOptionEnabled = true;
    public boolean secondOptionEnabled = true;
    public final boolean developmentMode = AdLoadCallback.isDebugBuild;

    public final void install(ClientPlugin plugin, ActionCallback configure) {
        NullSafetyChecks.checkParameterNotNull(configure, "configure");
        // chains the new configure block after any previous one for the same key
        this.pluginConfigurations.put(plugin.getKey(), new AdShowError(6, (ActionCallback) this.pluginConfigurations.get(plugin.getKey()), configure));
        // Every install adds its configure block, but the plugin entry is created only on the
        // first install for a key; on that first call the previous block passed into the chain is
        // null.
        if (this.plugins.containsKey(plugin.getKey())) {
            return;
        }
        this.plugins.put(plugin.getKey(), new DispatchLambda(plugin, 6));
    }
}
