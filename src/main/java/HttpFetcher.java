/*
 * Performs a blocking HTTP GET or POST, or reads a bundled resource, and either returns the whole
 * body as a string or streams it to a PayloadWriter. fetch picks POST when "Listener" appears
 * after the first character of the URL. request parses the URL, sets headers, sends the shared
 * session cookie and Basic credentials, and saves any new cookie for the next call. The connection
 * and both streams are closed in the finally block, and failures are rethrown unchanged.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpFetcher extends AppConstants {
    
    private static long totalBytes;
    
    public final String fetch(String url, PayloadWriter writer) {
        String method = url.indexOf("Listener") > 0 ? "POST" : "GET";
        return request(url, writer, method, null);
    }
    
    /**
     * url may carry a suffix after "|", which is dropped, and a POST body after the first ",". For
     * example, "host/Listener,x=1|t" sends to "host/Listener" with body "x=1". A url starting with
     * "/" is read from the classpath and no request is made.
     */
    private static String request(String url, PayloadWriter writer,
            String method, byte[] requestBody) {
        HttpConnection c = null;
        InputStream is = null;
        OutputStream os = null;
        
        try {
            String response = "";
            try {
                if (!url.startsWith("/")) {
                    String address = url.indexOf("|") >= 0 ? url.substring(0, url
                            .indexOf("|")) : url;
                    String postData = "";
                    
                    if (address.indexOf(",") >= 0) {
                        int start = address.indexOf(",") + 1;
                        int end = address.length();
                        postData = address.substring(start, end);
                        address = address.substring(0, address.indexOf(","));
                    }
                    String finalUrl = StringUtils.replaceAllOccurrences(address,
                            " ", "%20");
                    
                    c = (HttpConnection) Connector.open(finalUrl);
                    c.setRequestMethod(method);
                    // Content-Length is the byte length of the POST body, and "0" for GET.
                    c.setRequestProperty("Content-Length", method.equals("POST")
                            ? String.valueOf(postData.getBytes().length) : "0");
                    c.setRequestProperty("Connection", "close");
                    c.setRequestProperty("Pragma", "no-cache");
                    c.setRequestProperty("Content-Language", "en-US");

                    if (sessionCookie != null && sessionCookie.length() > 0) {
                        c.setRequestProperty("Cookie", sessionCookie);
                    }
                    // Basic credentials are userName and password joined by a colon, then
                    // Base64-encoded.
                    if (userName.length() > 0) {
                        String credentials = userName + ":" + password;
                        String encoded = Base64Encoder.encode(credentials.getBytes());
                        c.setRequestProperty("Authorization", "Basic "
                                + encoded);
                    }
                    if (method.equals("GET")) {
                        is = c.openInputStream();
                    } else {
                        c.setRequestProperty("X-If-No-Redirect", "true");
                        os = c.openOutputStream();
                        os.write(String.valueOf(postData).getBytes());
                        is = c.openInputStream();
                    }
                    // Only the part before the first ';' is kept, so cookie attributes are not
                    // sent back in later Cookie headers.
                    String cookie = c.getHeaderField("Set-cookie");
                    if (cookie != null) {
                        int end = cookie.indexOf(';');
                        sessionCookie = end >= 0 ? cookie.substring(0, end) : cookie;
                    }
                } else {
                    is = HttpFetcher.class.getResourceAsStream(url);
                }
                Logger inputStream = new Logger(is);
                if (writer == null) {
                    // Each byte read becomes one char with no charset decoding, and the character
                    // count is added to the static totalBytes.
                    StringBuffer sb = new StringBuffer();
                    int ch;
                    try {
                        while ((ch = inputStream.read()) != -1) {
                            sb.append((char) ch);
                        }
                    } catch (IOException ie) {
                        throw ie;
                    }
                    response = sb.toString();
                    totalBytes += response.length();
                } else {
                    // With a writer, the returned response stays an empty string.
                    writer.write( inputStream );
                }
            } catch (IOException e) {
                Logger.log(e.toString());
                throw e;
            } catch (OutOfMemoryError e) {
                Logger.log(e.toString());
                
                System.gc();
                System.gc();
                throw e;
            } catch (Exception e) {
                throw e;
            } finally {
                // The connection closes before the output stream, and the input stream last.
                if (c != null) {
                    c.close();
                }
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            }
            return response;
        } catch (Throwable t) {
            // rethrow throws t itself and never returns. The throw keyword here only lets the
            // compiler see that this path ends.
            throw rethrow(t);
        }
    }
    
    // Passes checked exceptions on without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
