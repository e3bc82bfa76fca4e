/*
 * Integration tests that drive the running service over HTTP and check the PostgreSQL table
 * directly. Before any test runs, rows 101 to 105 are reset to the same books/seller data. The
 * tests that change a row each use their own id, so they do not disturb the read-only tests.
 * Requests go through one helper, and a SQL helper both sets up the rows and reads them back for
 * the checks.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import converter.ProfilessConverter;

import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.xml.bind.JAXB;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs against the service that mvn verify starts; puts in rows 101 to 105. */
public class ProfilesIT {
    /**
     * The trailing slash matters: relative paths such as "103/" are appended as they are, and the
     * expected uri attributes are BASE plus the id plus a slash.
     */
    private static final String BASE = "http://localhost:8080/profiles/resources/profiless/";
    private static final String XML = "application/xml";

    @BeforeClass
    public static void insertRows() throws Exception {
        // Deleting first lets the inserts run again after a previous run. It also restores rows
        // 104 and 105, which the update and delete tests change.
        sql("DELETE FROM profiles WHERE profileid BETWEEN ? AND ?", 101, 105);
        for (int id = 101; id <= 105; id++) {
            sql("INSERT INTO profiles (profileid, username, category, type, minprice, maxprice) VALUES (?, ?, ?, ?, ?, ?)", id, "user" + id, "books", "seller", 5, 50);
        }
    }

    @Test
    public void listsProfilesAsXmlAndUrisAloneAsJson() throws Exception {
        String xml = send("GET", "", XML, null).body();
        // At the default level the XML carries the full fields, so a category element follows the
        // uri attribute.
        assertTrue(xml.contains("<profiles uri=\"" + BASE + "101/\"><category>books</category>"));
        String json = send("GET", "?expandLevel=0", "application/json", null).body();
        // At expandLevel=0 each JSON entry holds only its uri, for example {"uri":"…102/"}.
        assertTrue(json.contains("{\"uri\":\"" + BASE + "102/\"}"));
    }

    @Test
    public void readsOneProfileOrItsUriAnd404ForAnUnknownId() throws Exception {
        assertTrue(send("GET", "103/", XML, null).body().contains("<username>user103</username>"));
        // At level 0 a single profile becomes an empty element that carries only its uri.
        assertTrue(send("GET", "103/?expandLevel=0", XML, null).body().endsWith("<profiles uri=\"" + BASE + "103/\"/>"));
        assertEquals(404, send("GET", "999/", XML, null).statusCode());
    }

    @Test
    public void updatesTheRow() throws Exception {
        String profile = "<profiles><username>new</username><category>films</category><type>buyer</type><minPrice>7</minPrice><maxPrice>70</maxPrice></profiles>";
        assertEquals(204, send("PUT", "104/", XML, profile).statusCode());
        // row joins all five columns, so this passes only if the PUT replaced every one of them.
        assertEquals("new films buyer 7 70", row(104));
    }

    @Test
    public void deletesTheRowThen404() throws Exception {
        assertEquals(204, send("DELETE", "105/", XML, null).statusCode());
        assertNull(row(105));
        // A second delete of the same id finds no row and gets 404.
        assertEquals(404, send("DELETE", "105/", XML, null).statusCode());
    }

    @Test
    public void resolvesProfilesGivenOnlyByUri() throws Exception {
        String uris = "<profiless><profiles uri=\"" + BASE + "101/\"/><profiles uri=\"" + BASE + "999/\"/></profiless>";
        Object[] usernames = JAXB.unmarshal(new StringReader(uris), ProfilessConverter.class).getEntities().stream()
                .map(entity -> entity.getUsername()).toArray();
        // Each uri-only entry is filled in from its uri, so 101 gives user101, while the unknown
        // 999 leaves its username null.
        assertEquals("[user101, null]", Arrays.toString(usernames));
    }

    private static HttpResponse<String> send(String method, String path, String type, String body) throws Exception {
        // Accept and Content-Type share one media type. A body is sent only when one is given, so
        // GET and DELETE carry none.
        HttpRequest request = HttpRequest.newBuilder(URI.create(BASE + path)).header("Accept", type).header("Content-Type", type)
                .method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** Runs the SQL with the values as parameters; gives the first row's five columns joined by spaces, or null. */
    private static String sql(String sql, Object... values) throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost/profiles", "profiles", "profiles");
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            // execute returns false for DELETE and INSERT, which have no result set, so those
            // calls return null.
            if (!statement.execute()) {
                return null;
            }
            ResultSet result = statement.getResultSet();
            // Only the first row is read; row selects by primary key, so at most one can match. No
            // match gives null, which the delete test relies on.
            return result.next() ? String.join(" ", result.getString(1), result.getString(2), result.getString(3), result.getString(4), result.getString(5)) : null;
        }
    }

    private static String row(int id) throws Exception {
        return sql("SELECT username, category, type, minprice, maxprice FROM profiles WHERE profileid = ?", id);
    }
}
