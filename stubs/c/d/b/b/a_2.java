package c.d.b.b;

import java.io.File;

/**
 * Stand-in for an obfuscated file helper of an outside library: f(path) deletes the folder at
 * path with everything in it.
 */
public class a_2 {

    public static void f(String path) {
        File folder = new File(path);
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child.getPath());
            }
        }
        folder.delete();
    }
}
