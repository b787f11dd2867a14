/*
 * Sends one synchronous HTTP form POST per translate call and returns the body text, turning any
 * failure into null. The service checks the request by recomputing the MD5 over the same appid,
 * query, salt and key and comparing it with sign. A call blocks its thread until the whole
 * response has been read.
 */
package app.scan.translate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Calls the translation web API: a form POST of q, from, to, appid, salt and sign (MD5 of
 * appid + q + salt + key). The endpoint comes from the system property "translate.endpoint",
 * by default a server on this machine.
 */
public class Translator {
    public final String appId;
    public final String key;

    public Translator(String appId, String key) {
        this.appId = appId;
        this.key = key;
    }

    /** Returns the response body (JSON with trans_result), or null when the request fails. */
    public String translate(String q, String from, String to) {
        try {
            // The current time in milliseconds serves as salt, so the same text gets a different
            // sign on each request.
            String salt = String.valueOf(System.currentTimeMillis());
            // The sign covers the raw q, not its URL-encoded form: "a b" is signed as "a b" but
            // sent as "a+b", so the service must decode the form before checking.
            String sign = md5(appId + q + salt + key);
            String form = "q=" + enc(q) + "&from=" + enc(from) + "&to=" + enc(to) + "&appid="
                    + enc(appId) + "&salt=" + salt + "&sign=" + sign;
            // Read on every call, so a changed property takes effect on the next request.
            String endpoint = System.getProperty("translate.endpoint", "http://127.0.0.1:8790/translate");
            HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the output stream ends the request body before the response code is asked
            // for.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, gives null without reading the
            // body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Form encoding: spaces become "+", and other reserved characters become percent escapes of
     * their UTF-8 bytes.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // For a byte argument %02x adds 256 to negatives, so -1 becomes "ff"; the 16-byte
            // digest gives 32 lowercase hex digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
