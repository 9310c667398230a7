/*
 * Checks HttpFetcher against a local HttpServer. The server records each request's method, URI,
 * Cookie and Authorization headers and body, and answers every path with reply to plus the path,
 * along with a session cookie. The credentials and the session cookie live in static AppConstants
 * fields, so both setup and teardown clear them to keep the tests apart.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpFetcherTest {

    private HttpServer server;
    private final Vector requests = new Vector();
    private String base;

    @Before
    public void start() throws Exception {
        AppConstants.userName = "";
        AppConstants.password = "";
        AppConstants.sessionCookie = "";
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                body.write(b);
            }
            // One row per request: method, URI, Cookie, Authorization, body. Headers that are
            // absent are stored as null.
            requests.addElement(new String[] { exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Cookie"),
                    exchange.getRequestHeaders().getFirst("Authorization"), body.toString() });
            exchange.getResponseHeaders().add("Set-Cookie", "session=42; Path=/");
            byte[] reply = ("reply to " + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        AppConstants.userName = "";
        AppConstants.password = "";
        AppConstants.sessionCookie = "";
    }

    private String[] request(int i) {
        return (String[]) requests.elementAt(i);
    }

    @Test
    public void getReturnsTheBodyAndSendsTheCookieBack() {
        // The part from the | on is not sent, and the first request carries no cookie.
        assertEquals("reply to /first", new HttpFetcher().fetch(base + "/first|dropped", null));
        assertEquals("GET", request(0)[0]);
        assertEquals("/first", request(0)[1]);
        assertNull(request(0)[2]);
        new HttpFetcher().fetch(base + "/second", null);
        // The cookie set by the first reply is sent with the next request.
        assertEquals("session=42", request(1)[2]);
    }

    @Test
    public void basicAuthorizationComesFromTitleAndUrl() {
        AppConstants.userName = "user";
        AppConstants.password = "secret";
        new HttpFetcher().fetch(base + "/auth", null);
        // The header is Basic followed by the Base64 of user:secret.
        assertEquals("Basic " + Base64Encoder.encode("user:secret".getBytes()), request(0)[3]);
    }

    @Test
    public void listenerUrlsArePostedWithTheTextAfterTheComma() {
        // A comma splits the URL: the part before it is posted to, and the text after it up to the
        // | is the body.
        assertEquals("reply to /chatListener", new HttpFetcher().fetch(base + "/chatListener,k=v|t", null));
        assertEquals("POST", request(0)[0]);
        assertEquals("/chatListener", request(0)[1]);
        assertEquals("k=v", request(0)[4]);
    }
}
