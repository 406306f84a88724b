// A plain stand-in for the ALCT freight platform SDK (com.alct.mdp, a vendor AAR no registry serves; its platform can't be
// reached here). getInvoices answers on the main thread: an empty page (no invoice is waiting: the stand-in holds none),
// written as the SDK's reply prints itself, or onFailure("-1", ..) when the enterprise code or the page is missing.
package com.alct.mdp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alct.mdp.callback.OnDownloadResultListener;

public final class MDPLocationCollectionManager {

    private MDPLocationCollectionManager() {
    }

    public static void getInvoices(Context context, String enterpriseCode, int pageSize, int pageNumber,
                                   OnDownloadResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (enterpriseCode == null || enterpriseCode.isEmpty()) {
                listener.onFailure("-1", "企业编码为空");
            } else if (pageSize < 1 || pageNumber < 1) {
                listener.onFailure("-1", "分页参数错误");
            } else {
                listener.onSuccess("GetInvoicesResponse(driverInvoices=[], pageSize=" + pageSize + ", currentPage="
                        + pageNumber + ", totalCount=0, totalPage=0)");
            }
        });
    }
}
