/*
 * Checked exception that keeps only a message; building it also passes the given config source to
 * ConfigValidator.validate.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String message, ConfigSource source) {
        super(message);
        ConfigValidator.validate(source);
    }
}
