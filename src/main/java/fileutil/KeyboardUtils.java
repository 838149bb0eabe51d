/*
 * Reads a whole file into a String through one buffer sized from the file's length, decoding only
 * the bytes actually read.
 */
package fileutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File reading for the log upload.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * The text of the file name in folder dir (UTF-8), or "" when it cannot be read.
     */
    public static String readFile(String dir, String name) {
        File file = new File(dir, name);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int n;
            // read may return fewer bytes than asked, so the loop fills on from offset; a 10-byte
            // file read as 6 then 4 ends with offset 10, and end of input stops it early.
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) != -1) {
                offset += n;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
