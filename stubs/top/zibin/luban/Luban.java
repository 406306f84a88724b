// Replaces top.zibin.luban.Luban of Luban 1.1.x (not served by any registry): image compression on a
// background thread. Each loaded image is decoded with a sample size, turned upright by its EXIF orientation,
// scaled so its longer side is at most 1280 px and stored as JPEG (quality 75) under a new name in the target
// directory (default: the cache directory). Files of at most ignoreBy KB are handed on as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Luban {

    private static final int MAX_SIDE = 1280;
    /**
     * This stub encodes at quality 75, while Luban 1.1.x encodes its JPEG output at quality 60, so
     * files from this stub come out larger.
     */
    private static final int QUALITY = 75;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        private Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(String path) {
            mFiles.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        /** Kept for the callers; this compressor has a single level. */
        public Builder putGear(int gear) {
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * With nothing loaded, this loop queues no task and the listener never hears anything,
         * unlike Luban 1.1.x, which reports an empty load list through onError.
         */
        public void launch() {
            List<File> files = new ArrayList<>(mFiles);
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            OnCompressListener listener = mListener;
            int ignoreBytes = mIgnoreKb * 1024;
            for (File source : files) {
                EXECUTOR.execute(() -> {
                    post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File result = source.length() <= ignoreBytes && source.isFile() ? source
                                : compress(source, dir);
                        post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (Throwable e) {
                        post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                });
            }
        }
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    private static File compress(File source, File dir) throws IOException {
        if (!source.isFile()) {
            throw new IOException("no such file: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }

        Matrix matrix = new Matrix();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longer;
            matrix.postScale(scale, scale);
        }
        int degrees = 0;
        try {
            degrees = new ExifInterface(source.getAbsolutePath()).getRotationDegrees();
        } catch (IOException | RuntimeException ignored) {
            // no readable EXIF: kept as decoded
        }
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, "luban_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
