package service;

import java.util.Collections;
import java.util.Map;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("resources")
public class ApplicationConfig extends Application {

    /** JSON through MOXy, which honours the converters' JAXB annotations. */
    @Override
    public Map<String, Object> getProperties() {
        return Collections.singletonMap("jersey.config.jsonFeature", "MoxyJsonFeature");
    }
}
