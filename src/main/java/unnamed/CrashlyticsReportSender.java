package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a crash report file to the endpoint + url; the entry's key is the app id and its value
 * the path of the report file.
 */
public class CrashlyticsReportSender {
    public final String endpoint;
    public final String url;
    public final Object requestFactory;
    public final String version;

    public CrashlyticsReportSender(String endpoint, String url, Object requestFactory, String version) {
        this.endpoint = endpoint;
        this.url = url;
        this.requestFactory = requestFactory;
        this.version = version;
    }

    /**
     * True when the server took the report (2xx). Nothing is sent while data collection is off.
     */
    public boolean send(KeyValueMetadata entry, boolean dataCollection) {
        if (!dataCollection) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("X-CRASHLYTICS-GOOGLE-APP-ID", entry.key);
            connection.setRequestProperty("X-CRASHLYTICS-API-CLIENT-VERSION", version);
            try (InputStream in = new FileInputStream(entry.value); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }
}
