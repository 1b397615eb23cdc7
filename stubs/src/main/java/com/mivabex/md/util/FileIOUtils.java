// Stand-in for the unmanned-car SDK's file helper (com.mivabex.md.util, not served by Maven Central).
package com.mivabex.md.util;

import java.io.File;
import java.io.IOException;

public class FileIOUtils {
    /** Creates the file and its folders; false when it cannot be made. */
    public static boolean createFile(File file) {
        try {
            File dir = file.getParentFile();
            return (dir == null || dir.isDirectory() || dir.mkdirs()) && (file.exists() || file.createNewFile());
        } catch (IOException e) {
            return false;
        }
    }
}
