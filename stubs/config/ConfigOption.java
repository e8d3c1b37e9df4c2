/*
 * Stand-in for CameraX's Config.Option (camera-core is not served on Maven Central): the key of one
 * camera setting, told apart by its id.
 */
package config;

public final class ConfigOption {
    private final String id;

    private ConfigOption(String id) {
        this.id = id;
    }

    public static ConfigOption create(String id) {
        return new ConfigOption(id);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigOption && ((ConfigOption) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + id + "}";
    }
}
