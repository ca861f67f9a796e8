/*
 * Default registrar whose registerComponents adds nothing; subclasses override it to register
 * components.
 */
package ralvaLio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class AbstractRegistrar implements RegistrarModule {
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
    }
}
