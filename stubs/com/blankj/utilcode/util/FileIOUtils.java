// Stand-in for utilcode (com.blankj.utilcode.util), not the real library: file reading and writing on java.io.
package com.blankj.utilcode.util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes, boolean append) {
        File file = FileUtils.getFileByPath(filePath);
        if (bytes == null || !FileUtils.createOrExistsFile(file)) return false;
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file, append))) {
            os.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        if (content == null) return false;
        return writeFileFromBytesByStream(filePath, content.getBytes(Charset.defaultCharset()), append);
    }

    /** The file's lines, or null when it can't be read. */
    public static List<String> readFile2List(String filePath) {
        File file = FileUtils.getFileByPath(filePath);
        if (file == null || !file.isFile()) return null;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), Charset.defaultCharset()))) {
            List<String> list = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            return list;
        } catch (IOException e) {
            return null;
        }
    }
}
