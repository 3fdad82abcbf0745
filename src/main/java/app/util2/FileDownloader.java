package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import app.network.HttpClientProvider;
import com.orhanobut.logger.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 从服务器上下载文件
 */
public class FileDownloader {

    /**
     * 下载文件,本地文件大小与服务器一致时不再下载
     *
     * @param requestUrl   远程地址
     * @param fileSavePath 文件保存路径
     */
    public static boolean downloadFile(String requestUrl, String fileSavePath) {
        if (TextUtils.isEmpty(requestUrl) || TextUtils.isEmpty(fileSavePath)) {
            return false;
        }
        boolean success = true;
        java.net.HttpURLConnection httpUrl;
        File saveFile;
        File tempFile;
        try {
            saveFile = new File(fileSavePath);
            // The body goes to a .tmp file first and is copied over saveFile only after the stream
            // ends. The .tmp file is removed afterwards whether or not that succeeded.
            tempFile = new File(fileSavePath + ".tmp");
            // A path with no parent directory makes getParentFile return null, and the outer catch
            // then returns false.
            if (!saveFile.getParentFile().exists()) {
                saveFile.getParentFile().mkdirs();
            }
            URL url = new URL(new URI(requestUrl).toASCIIString());
            httpUrl = (HttpURLConnection) url.openConnection();
            httpUrl.setRequestMethod("HEAD");
            httpUrl.connect();
            // Content-Length is parsed before the response code is checked. A missing or
            // non-numeric header throws, and the method returns false.
            String lastmodify = httpUrl.getHeaderField("Content-Length");
            long last = Long.parseLong(lastmodify);
            Logger.d("k.a.a.l.d FILE_HEAD:" + requestUrl + "  " + httpUrl.getResponseCode());
            if (httpUrl.getResponseCode() == 200) {
                Logger.d("k.a.a.l.d size:" + saveFile.length() + "  " + last);
                // Equal length counts as already downloaded, and file contents are not compared.
                if (saveFile.length() != last) {
                    try {
                        Request request = new Request.Builder().url(requestUrl).build();
                        OkHttpClient okHttpClient = HttpClientProvider.getClient();
                        InputStream in = okHttpClient.newCall(request).execute().body().byteStream();
                        FileOutputStream out = new FileOutputStream(tempFile);
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        out.flush();
                        in.close();
                        out.close();
                        copyFile(tempFile, saveFile);
                    } catch (Exception e1) {
                        // Any failure while fetching or writing also deletes saveFile, including
                        // an older copy, and the method returns false.
                        success = false;
                        e1.printStackTrace();
                        if (saveFile.exists()) {
                            saveFile.delete();
                        }
                    }
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            } else {
                success = false;
            }
            httpUrl.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return success;
    }

    /**
     * Replaces targetFile with a byte copy of sourceFile. Errors are only printed, and nothing is
     * thrown or returned.
     */
    public static void copyFile(File sourceFile, File targetFile) {
        try {
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            InputStream stream = new java.io.FileInputStream(sourceFile);
            OutputStream save = new java.io.FileOutputStream(targetFile);
            // 读入原文件
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = stream.read(buf)) != -1) {
                save.write(buf, 0, bytesRead);
            }
            stream.close();
            save.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
