/*
 * Gives the external storage root path, and creates a directory with any missing parents without
 * checking whether that succeeded.
 */
package storage;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void makeDirs(String path) {
        new File(path).mkdirs();
    }
}
