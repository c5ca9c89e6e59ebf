package com.velrarex.cos.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {

    /**
     * The file's bytes, or null when it is missing, unreadable or empty.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return bytes.length == 0 ? null : bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
