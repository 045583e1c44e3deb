/*
 * Small static helpers for file I/O: close shuts any number of streams, and copyFile copies one
 * file's bytes into another. copyFile creates the target's parent folders first, then hands both
 * of its streams to close whether the copy succeeds or fails.
 */
package rensaro.com.easyshare.media.image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {
    /**
     * 关闭IO资源
     *
     * @param closeables IO资源
     */
    public static void close(Closeable... closeables) {
        // A null or empty array means nothing to close. Null entries are skipped, and an
        // IOException from one close is only printed, so the remaining resources still get closed.
        if (closeables == null || closeables.length == 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 拷贝文件到本地
     *
     * @param srcFile 源文件
     * @param saveFile 拷贝后的文件
     * @return True：拷贝成功， False：拷贝失败
     */
    public static boolean copyFile(File srcFile, File saveFile) {
        boolean result = false;
        File parentFile = saveFile.getParentFile();
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            return false;
        }
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(srcFile));
            os = new BufferedOutputStream(new FileOutputStream(saveFile));
            final byte[] buffer = new byte[4 * 1024];
            int len;
            // read returns -1 at end of file, and only len bytes are written each time, so a last
            // chunk shorter than 4 KB is not padded.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(is, os);
        }
        return result;
    }
}
