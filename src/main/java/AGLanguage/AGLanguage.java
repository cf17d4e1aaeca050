package AGLanguage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The language table: one "key=text" line per key in the data file shipped with the code
 * (/AGLanguage/en.txt on the classpath). Blank lines and lines starting with '#' are skipped.
 */
public class AGLanguage {

    static final String TABLE = "/AGLanguage/en.txt";

    static AGLanguage sharedLanguage;

    final HashMap<String, String> texts = new HashMap<String, String>();

    public static AGLanguage shared() {
        if (sharedLanguage == null) {
            sharedLanguage = new AGLanguage();
        }
        return sharedLanguage;
    }

    AGLanguage() {
        InputStream stream = AGLanguage.class.getResourceAsStream(TABLE);
        if (stream == null) {
            throw new IllegalStateException("Missing language table " + TABLE);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int separator = line.indexOf('=');
                if (line.trim().isEmpty() || line.startsWith("#") || separator < 0) {
                    continue;
                }
                texts.put(line.substring(0, separator), line.substring(separator + 1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read language table " + TABLE, e);
        }
    }

    /**
     * The text for a key (case-sensitive). The empty key gives "", an unknown key gives the key.
     */
    public String get(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        String text = texts.get(key);
        return text != null ? text : key;
    }
}
