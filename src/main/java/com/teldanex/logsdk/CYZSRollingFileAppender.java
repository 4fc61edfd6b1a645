/*
 * Writes log events and also uploads rolled .gz archives, one at a time, to the address from
 * ConfigManager.getLogUploadUrl. The archives come from the folder named in the rolling policy's
 * file name pattern. start schedules a first scan after 5 s, and subAppend starts a scan after an
 * event only when the last scan found nothing left. A scan renames one archive to .uploading.gz
 * and hands it to UploadZipTask, whose listener deletes the file and scans again at once after
 * success, or 20 s after a failure. isUploading stops a second upload from starting, and
 * upToDateForUpload stays false while archives may remain.
 */
package com.teldanex.logsdk;

import android.os.AsyncTask;

import app.media.ConfigManager;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.RollingPolicyBase;
import ch.qos.logback.core.rolling.helper.RenameUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class CYZSRollingFileAppender<E> extends RollingFileAppender<E> {

    public RenameUtil util = new RenameUtil();
    /**
     * Set when an upload task is started and cleared in its listener, so at most one archive is in
     * flight.
     */
    public AtomicBoolean isUploading = new AtomicBoolean(false);

    /**
     * True only after a scan finds no archive to send; while it is false, subAppend starts no
     * scans and the upload chain drives itself.
     */
    public AtomicBoolean upToDateForUpload = new AtomicBoolean(true);

    private void uploadNextZipFile()
    {
        // A cheap check without the lock; it is repeated inside the lock because another thread
        // may start an upload in between.
        if (isUploading.get())
        {
            return;
        }

        // Cleared before the scan so that events appended meanwhile stop starting scans of their
        // own.
        upToDateForUpload.set(false);

        synchronized(lock) {
            if (isUploading.get())
            {
                return;
            }

            RollingPolicyBase policyBase = (RollingPolicyBase)getRollingPolicy();

            String fileNamePattern = policyBase.getFileNamePattern();

            String parentFolder = "";
            // The folder is everything before the last slash, so "logs/app.%i.log.gz" gives
            // "logs"; a pattern with no slash yields no folder, and the method returns with
            // upToDateForUpload left false.
            int lastSlash = fileNamePattern.lastIndexOf("/");
            if (lastSlash != -1)
            {
                parentFolder = fileNamePattern.substring(0, lastSlash);
            }

            if (parentFolder.length() == 0)
            {
                return;
            }

            if (parentFolder.length() > 0)
            {
                File parentFile = new File(parentFolder);
                // Names already ending in .uploading.gz were renamed by an earlier scan but not
                // deleted, so they are sent before any fresh archive.
                String tmpZipFiles[] = parentFile.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".uploading.gz" );
                    }
                });

                if ((tmpZipFiles != null) && (tmpZipFiles.length == 0))
                {
                    tmpZipFiles = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".gz" );
                        }
                    });
                }

                if ((tmpZipFiles == null) || (tmpZipFiles.length == 0))
                {
                    upToDateForUpload.set(true);
                    return;
                }

                // Both filters pass only names ending in .gz, so the last listed name is taken on
                // the first pass; File.list returns names in no defined order, so this is not
                // necessarily the newest archive.
                int currentIndex = tmpZipFiles.length;
                while (currentIndex > 0)
                {
                    String currentZipFile = tmpZipFiles[currentIndex-1];
                    if (currentZipFile.endsWith(".gz" ))
                    {
                        String filepath = parentFolder + "/" + currentZipFile;

                        String uplodingGzFile = filepath;
                        if (!filepath.endsWith(".uploading.gz"))
                        {
                            // String.replace swaps every ".gz", so "app.1.log.gz" becomes
                            // "app.1.log.uploading.gz".
                            uplodingGzFile = filepath.replace(".gz", ".uploading.gz");
                        }


                        addInfo("will upload file: " + filepath);
                        util.rename(filepath,uplodingGzFile);

                        // Called while the lock is held, so isUploading is already true when the
                        // lock is released and any waiting scan returns at once.
                        uploadZipFile(uplodingGzFile);

                        break;
                    }
                    currentIndex--;

                }

                if (currentIndex <= 0)
                {
                    upToDateForUpload.set(true);
                }

            }
        }
    }
    private void uploadZipFile(final String fileName)
    {
        isUploading.set(true);

        UploadZipTask task = new UploadZipTask(new UploadZipTaskListener() {
            @Override
            public void complete(int code) {
                // The listener runs on the task's pool thread, so the follow-up scans below also
                // run off the main thread.
                isUploading.set(false);

                if (code == 0)
                {
                    addInfo("upload success: " + fileName);


                    // Deleting under the lock keeps a scan from listing the file while it is being
                    // removed.
                    synchronized (lock) {
                        File file = new File(fileName);

                        if (file.exists())
                        {
                            if(file.delete())
                            {
                                addInfo("delete file success: " + fileName);
                            }
                            else
                            {
                                addInfo("delete file failed: " + fileName);
                            }

                        }
                    }

                    // Chains straight into the next archive; upToDateForUpload turns true only
                    // when a scan finds none.
                    uploadNextZipFile();
                }
                else
                {
                    addInfo("upload failed: " + fileName);

                    // Code 2 means the file was empty, so it is dropped rather than retried; with
                    // code 1 the file stays and the next scan picks it first by its .uploading.gz
                    // name.
                    if (code == 2)
                    {
                        synchronized (lock)
                        {
                            File file = new File(fileName);

                            if (file.exists())
                            {
                                if(file.delete())
                                {
                                    addInfo("delete file success: " + fileName);
                                }
                                else
                                {
                                    addInfo("delete file failed: " + fileName);
                                }

                            }
                        }
                    }


                    // A one-shot Timer retries after 20 s; cancelling it inside run ends that
                    // Timer's thread.
                    final Timer timer  = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            uploadNextZipFile();
                        }
                    },20000);

                }
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,fileName);

    }

    @Override
    public void start() {

        this.isUploading.set(false);
        this.upToDateForUpload.set(true);

        super.start();

        // The first scan runs 5 s after start on a Timer thread, whether or not any event has been
        // appended.
        Timer timer  = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                uploadNextZipFile();
            }
        },5000);
    }

    @Override
    public void subAppend(E event)
    {
        // The event is written first; a scan starts only while the previous scan found nothing, so
        // a newly rolled archive is picked up on the next event.
        super.subAppend(event);

        if (this.upToDateForUpload.get())
        {
            uploadNextZipFile();
        }
    }

    public class UploadZipTask extends AsyncTask<String, Void, Boolean>
    {

        public String urlString = ConfigManager.getLogUploadUrl();
        public UploadZipTaskListener listener = null;

        public UploadZipTask(UploadZipTaskListener listener)
        {
            this.listener = listener;
        }

        /**
         * Reports through the listener: 0 after HTTP 200, 2 for a zero-length file, and 1 for no
         * path, a missing file, any other status or an exception.
         */
        @Override
        public Boolean doInBackground(String... params) {


            FileInputStream fis = null;
            HttpURLConnection conn = null;
            DataOutputStream ds = null;
            try {

                if (params.length == 0)
                {
                    if (this.listener != null)
                    {
                        this.listener.complete(1);
                    }

                    return false;
                }

                String srcPath = params[0];

                File srcFile = new File(srcPath);

                if (!srcFile.isFile())
                {
                    addError("Source File not exist:" + srcPath);

                    if (this.listener != null)
                    {
                        this.listener.complete(1);
                    }

                    return false;

                }

                fis = new FileInputStream(srcFile);

                // On a freshly opened FileInputStream, available gives the file's remaining
                // length, so 0 means an empty file.
                if (fis.available() == 0)
                {
                    fis.close();
                    addError("Source File has 0kb:" + srcPath);

                    if (this.listener != null)
                    {
                        this.listener.complete(2);
                    }

                    return false;

                }


                URL url = new URL(urlString);
                conn = (HttpURLConnection)url.openConnection();  //使用URL连接对象的openConnection()方法，获取HttpURLConnection对象

                conn.setReadTimeout(15 * 1000);//读取超时
                conn.setConnectTimeout(15 * 1000);//连接超时
                conn.setRequestMethod("POST");        //请求方法
                conn.setDoInput(true);// 允许输入流
                conn.setDoOutput(true);// 允许输出流
                conn.setUseCaches(false);// 不允许使用缓存

                // The body is one multipart part named "file", whose filename is the full local
                // path, framed by this fixed boundary.
                String BOUNDARY = "*****";


                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

                ds =
                        new DataOutputStream(conn.getOutputStream());


                ds.writeBytes("--" + BOUNDARY + "\r\n");
                String filename = srcPath;
                ds.writeBytes(
                        "Content-Disposition: form-data; " + "name=\"" +
                                "file" + "\"; filename=\"" + filename + "\"" + "\r\n");
                ds.writeBytes("\r\n");


                // Reads at most 1 MiB at a time. A 2.5 MiB file is read as 1 MiB, 1 MiB and 0.5
                // MiB; available is then 0, so the next read asks for 0 bytes, returns 0 and ends
                // the loop.
                int bufferSize = Math.min(fis.available(), 1024 * 1024);
                byte[] buffer = new byte[bufferSize];
                int length = -1;
                //读取文件
                length = fis.read(buffer, 0, bufferSize);

                while (length > 0) {
                    ds.write(buffer, 0, length);
                    bufferSize = Math.min(fis.available(), 1024 * 1024);
                    length = fis.read(buffer, 0, bufferSize);
                }
                ds.writeBytes("\r\n");
                ds.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                // getResponseCode sends the request and waits for the reply, so it comes before
                // the streams are closed.
                int responseCode = conn.getResponseCode();         //响应码
                fis.close();
                ds.flush();
                /* close streams */
                ds.close();
                if (responseCode == 200)
                {
                    if (this.listener != null)
                    {
                        this.listener.complete(0);
                    }

                    return true;
                }
                else
                {
                    addWarn("server response failed(code): " + responseCode);
                }
            }catch (Exception e){
                e.printStackTrace();

            } finally {
                if (fis != null)
                {
                    try { fis.close(); } catch (Exception ignored) { }
                }
                if (ds != null)
                {
                    try { ds.close(); } catch (Exception ignored) { }
                }
                if (conn != null)
                {
                    conn.disconnect();
                }
            }

            if (this.listener != null)
            {
                this.listener.complete(1);
            }

            return false;
        }
    }

    /**
     * Codes passed to complete: 0 means uploaded, 1 means failed and kept for retry, and 2 means
     * empty and deleted.
     */
    public interface UploadZipTaskListener
    {
        void complete(int code);
    }
}
