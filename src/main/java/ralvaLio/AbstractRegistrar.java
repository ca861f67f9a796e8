package ralvaLio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.Registry;

public abstract class AbstractRegistrar implements RegistrarModule {
    public void registerComponents(@NonNull Context context, @NonNull com.appsflyer.glide.RenbeDor_2 glide, @NonNull Registry registry) {
    }
}
