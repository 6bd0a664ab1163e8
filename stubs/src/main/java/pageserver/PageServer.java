// Stand-in for www.timeanddate.com, which no machine here reaches: an HTTPS server on
// 127.0.0.1:443 that serves /time/zone/india/bangalore with the time and date in Bangalore,
// computed at each request. The host name is pointed here by the hosts file beside it.
package pageserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PageServer {
    /** Month names as the extension reads them, January first. */
    private static final String[] MONTHS = {"जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून",
            "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"};

    private PageServer() {
    }

    /** Arguments: the PKCS12 key store that holds the certificate, and its password. */
    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/time/zone/india/bangalore", exchange -> {
            byte[] body = page(ZonedDateTime.now(ZoneId.of("Asia/Kolkata"))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Page server for www.timeanddate.com on 127.0.0.1:443");
    }

    /**
     * The page's text holds the 24-hour "HH:mm" 37 characters before "Current:", and the date
     * "d month yyyy" within the 16 characters before it, padded with no-break spaces. Characters
     * outside ASCII go as entities, so the page reads the same in any charset.
     */
    private static String page(ZonedDateTime now) {
        String date = now.getDayOfMonth() + " " + MONTHS[now.getMonthValue() - 1] + " " + now.getYear();
        String text = "Bangalore: " + now.format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " IST, India, "
                + "\u00a0".repeat(15 - date.length()) + date + " Current: IST (UTC+5:30)";
        StringBuilder html = new StringBuilder("<html><body>");
        text.codePoints().forEach(c -> html.append(c < 128 ? String.valueOf((char) c) : "&#" + c + ";"));
        return html.append("</body></html>").toString();
    }
}
