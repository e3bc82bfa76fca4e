/*
 * Reads a resource at a URI into a JAXB-annotated type by opening a connection that asks for XML
 * and unmarshalling the body. One shared instance serves every caller, and any I/O failure, such
 * as an unreachable address, yields null rather than an exception.
 */
package converter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

import javax.xml.bind.JAXB;

public class UriResolver {

    private static final UriResolver INSTANCE = new UriResolver();

    private UriResolver() {
    }

    public static UriResolver getInstance() {
        return INSTANCE;
    }

    /** Fetches the XML at uri into type; null when the uri does not answer. */
    public <T> T resolve(Class<T> type, URI uri) {
        try {
            URLConnection connection = uri.toURL().openConnection();
            connection.setRequestProperty("Accept", "application/xml");
            try (InputStream in = connection.getInputStream()) {
                return JAXB.unmarshal(in, type);
            }
        } catch (IOException ex) {
            return null;
        }
    }
}
