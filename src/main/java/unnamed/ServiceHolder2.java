package unnamed;

/**
 * Builds one ConfiguredService from ServiceConfigs.DEFAULT and 6 at class load.
 */
public final class ServiceHolder2 {

    public static final ConfiguredService service;


    static {
        ServiceConfig config = ServiceConfigs.DEFAULT;
        service = new ConfiguredService(config, 6);
    }


}
