/*
 * Uploads a local image file as a multipart form to a configured upload URL and returns the HTTP
 * response. uploadImage first checks the base URL through checkBaseUrl and reads the file size. It
 * then builds the object key with buildObjectKey, publishes that key through the caller's
 * ObservableField, reads the upload token, and posts key, token and file. The base URL is cached
 * in a static field shared by all instances, while the token is read from storage on every call.
 * Local failures end in a null return, while a missing base URL and most exceptions from the
 * request are thrown to the caller.
 */
package com.teldanex.icy.ui.page.community;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.teldanex.icy.ICYApplication;

import app.core.AppStorage;
import app.api.ApiController;
import app.media.Logger2;
import app.media.MediaFileUtils;
import app.util.Md5Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class QiNiuController {
    /**
     * Static, so once a non-empty URL has been loaded, every instance reuses it without reading
     * storage again.
     */
    public static String uploadBaseUrl;

    static {
        new QiNiuController.Companion((DefaultConstructorMarker) null);
    }

    public QiNiuController(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    }

    public final String getUploadToken() {
        // Returns "" when no token is stored, which makes uploadImage skip the request.
        String token = AppStorage.getInstance().getString("config_qiniu_upload_token", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "AppConfig.getInstance().\u2026G_QINIU_UPLOAD_TOKEN, \"\")");
        return token;
    }

    /**
     * Storage is read only while the cache is null or empty, so an empty value is read again on
     * the next call.
     */
    public final void checkBaseUrl() throws QiNiuController.ConfigMissingException {
        if(TextUtils.isEmpty((CharSequence) uploadBaseUrl)) {
            uploadBaseUrl = AppStorage.getInstance().getString("config_qiniu_base_url", "");
        }

        if(TextUtils.isEmpty((CharSequence) uploadBaseUrl)) {
            // uploadImage does not catch this locally; its outer catch passes it to the caller
            // through rethrow.
            throw new QiNiuController.ConfigMissingException();
        }
    }

    public final Response<ResponseBody> uploadImage(String path, ObservableField<String> key, String folder) {
        try {
            Intrinsics.checkParameterIsNotNull(path, "path");
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(folder, "folder");
            FileNotFoundException notFound;

            fileNotFound: {
                FileInputStream inputStream;
                try {
                    // The base URL is checked before the file is opened, so missing configuration
                    // stops the upload without touching the file.
                    this.checkBaseUrl();
                    inputStream = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    notFound = e;
                    break fileNotFound;
                }

                int size;
                try {
                    // The byte count from available() drives both the empty-file check and the
                    // object key. The stream is closed in the finally block, because the upload
                    // later reads the file again by path.
                    size = inputStream.available();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.debug("file.available");
                    return null;
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                try {
                    // An empty file returns null before any key is built or published.
                    if(size == 0) {
                        Logger2.debug("file.available,file size is 0");
                        return null;
                    }

                    String currentQiNiuKey = this.buildObjectKey(path, size, folder);
                    if(currentQiNiuKey == null) {
                        currentQiNiuKey = "";
                    }

                    // The key is published before the token check, so the caller sees it even when
                    // no request is sent; an empty key means no user id was available.
                    key.set(currentQiNiuKey);
                    String token = this.getUploadToken();
                    Logger2.debug("QiNiuController file size = " + size);
                    // An empty key or an empty token skips the request and returns null.
                    if(!TextUtils.isEmpty((CharSequence) currentQiNiuKey) && !TextUtils.isEmpty((CharSequence) token)) {
                        Object form = new HashMap();
                        RequestBody keyBody = RequestBody.create(MediaType.parse("text/plain"), currentQiNiuKey);
                        Intrinsics.checkExpressionValueIsNotNull(keyBody, "RequestBody.create(Media\u2026plain\"), currentQiNiuKey)");
                        ((Map) form).put("key", keyBody);
                        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
                        Intrinsics.checkExpressionValueIsNotNull(tokenBody, "RequestBody.create(Media\u2026rse(\"text/plain\"), token)");
                        ((Map) form).put("token", tokenBody);
                        // Falls back to image/jpeg when no type is found, matching the "jpg"
                        // suffix that buildObjectKey uses in the same case.
                        String imageType = MediaFileUtils.getMimeType(path);
                        if(imageType == null) {
                            imageType = "image/jpeg";
                        }

                        RequestBody fileBody = RequestBody.create(MediaType.parse(imageType), new File(path));
                        Intrinsics.checkExpressionValueIsNotNull(fileBody, "RequestBody.create(Media\u2026e(imageType), File(path))");
                        ((Map) form).put("file", fileBody);
                        // execute() sends the request synchronously on the calling thread.
                        return ApiController.getInstance().getApi().uploadToUrl(uploadBaseUrl, (Map) form).execute();
                    }

                    return null;
                } catch (FileNotFoundException e) {
                    notFound = e;
                }
            }

            // Reached through the labeled break when opening the file fails, or from the catch
            // above.
            Logger2.debug("file not found");
            Logger2.error("image sync error!" + notFound.getMessage());
            return null;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers may receive checked exceptions
            // this method does not declare.
            throw rethrow(thrown);
        }
    }

    public final String buildObjectKey(String path, int size, String folder) {
        // A null user id yields a null key, which uploadImage turns into "" before skipping the
        // upload.
        if(ICYApplication.getUserId() == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            String suffix = MediaFileUtils.getMimeType(path);
            if(suffix == null) {
                suffix = "jpg";
            }

            // Builds folder/userId/hash_size.ext, where only the "image/" prefix is removed from
            // the type. For folder "feed", user 42 and a 2048-byte file of type image/png, the key
            // is "feed/42/" plus the path hash plus "_2048.png".
            return builder.append(folder + "/").append(ICYApplication.getUserId()).append("/").append(Md5Utils.md5(path)).append("_").append(size).append(".").append(StringsKt.replace(suffix, "image/", "", false)).toString();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class ConfigMissingException extends Throwable {
    }
}
