package ralvaLio;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull com.appsflyer.glide.zendeRio_2 builder);
}
