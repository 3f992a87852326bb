/*
 * Wraps the provider's value in a new holder on each get call, with kind choosing a settings,
 * result source or application context holder.
 */
package app.wallpaper.wiring;

import android.app.Application;

import bindings.BindingFactory;
import messagedata.SettingsRecord;
import providers.BindingProvider;

public final class ProviderFactory implements BindingFactory {

    public final int kind;

    public final BindingProvider provider;

    public ProviderFactory(BindingProvider provider, int kind) {

        this.kind = kind;

        this.provider = provider;

    }

    @Override

    public final Object get() {

        int i = this.kind;

        BindingProvider bindingProvider = this.provider;

        // Any kind besides 0 and 1 takes the Application branch; a provider value of another type
        // throws ClassCastException at the cast.
        switch (i) {

            case 0:

                return new SettingsHolder((SettingsRecord) bindingProvider.get());

            case 1:

                return new ResultHolder((ResultSource) bindingProvider.get());

            default:

                return new AppContextHolder((Application) bindingProvider.get());

        }

    }
}
