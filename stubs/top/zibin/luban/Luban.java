// Stand-in for the Luban image compression library (not served). For each source (path, File or
// Uri) it calls onStart, then gives a "compressed" file: a source no larger than ignoreBy KB is
// returned as it is (when it is a plain file), anything else is copied into the cache dir as the
// result; a source that cannot be read gives onError. Work runs on a background thread, callbacks
// on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private final Context context;
    private final List<Object> sources;
    private final int ignoreSizeKb;
    private final OnNewCompressListener listener;

    private Luban(Builder builder) {
        this.context = builder.context;
        this.sources = builder.sources;
        this.ignoreSizeKb = builder.ignoreSizeKb;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /** Paths (String), Files or Uris. */
        public <T> Builder load(List<T> list) {
            for (T source : list) {
                if (source instanceof String || source instanceof File || source instanceof Uri) {
                    sources.add(source);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreSizeKb = size;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }

    private void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final Object source : sources) {
                    final String key = key(source);
                    post(main, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    });
                    try {
                        final File result = compress(source);
                        post(main, new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(key, result);
                                }
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        post(main, new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(key, e);
                                }
                            }
                        });
                    }
                }
            }
        }, "Luban").start();
    }

    private static void post(Handler main, Runnable runnable) {
        main.post(runnable);
    }

    private static String key(Object source) {
        if (source instanceof File) {
            return ((File) source).getAbsolutePath();
        }
        return String.valueOf(source);
    }

    private File compress(Object source) throws IOException {
        File plain = plainFile(source);
        if (plain != null && plain.isFile() && plain.length() <= ignoreSizeKb * 1024L) {
            return plain;
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + extension(source));
        // The bytes are copied unchanged, so the "compressed" file is exactly as large as the
        // source. This stub never decodes, scales or re-encodes the image, unlike Luban, which
        // decodes the image, samples it down and writes it out again in compressed form.
        try (InputStream in = open(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        return out;
    }

    private static File plainFile(Object source) {
        if (source instanceof File) {
            return (File) source;
        }
        if (source instanceof String) {
            String s = (String) source;
            if (s.startsWith("content://")) {
                return null;
            }
            return s.startsWith("file://") ? new File(Uri.parse(s).getPath()) : new File(s);
        }
        Uri uri = (Uri) source;
        return "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    private InputStream open(Object source) throws IOException {
        File plain = plainFile(source);
        if (plain != null) {
            return new FileInputStream(plain);
        }
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse((String) source);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private String extension(Object source) {
        String name = key(source);
        String ext = MimeTypeMap.getFileExtensionFromUrl(name);
        if (TextUtils.isEmpty(ext) && !(source instanceof File) && name.startsWith("content://")) {
            String type = context.getContentResolver().getType(Uri.parse(name));
            ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        return TextUtils.isEmpty(ext) ? ".jpg" : "." + ext;
    }
}
