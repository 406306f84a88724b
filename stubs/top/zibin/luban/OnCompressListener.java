// Replaces top.zibin.luban.OnCompressListener of Luban 1.1.x (not served by any registry).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before a file is compressed (main thread). */
    void onStart();

    /** The compressed file, or the source itself when it was small enough (main thread). */
    void onSuccess(File file);

    void onError(Throwable e);
}
