/*
 * Joins component registration and builder configuration into one deprecated module type.
 */
package ralvaLio;

@Deprecated
public interface AppModule extends RegistrarModule, ConfigModule {
}
