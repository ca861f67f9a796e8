/*
 * Base module that reports itself enabled and gives empty defaults for both option setup and
 * component registration.
 */
package ralvaLio;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractAppModule extends AbstractRegistrar implements ConfigModule {

    public boolean isEnabled() {
        return true;
    }

    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
    }
}
