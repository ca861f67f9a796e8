/*
 * Package-private contract for adjusting a GlideBuilder using the application context.
 */
package ralvaLio;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}
