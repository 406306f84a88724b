// A plain stand-in for the ALCT freight platform SDK's (com.alct.mdp, a vendor AAR no registry serves)
// OnDownloadResultListener: the answer of a download from the platform.
package com.alct.mdp.callback;

public interface OnDownloadResultListener {

    void onSuccess(Object result);

    void onFailure(String code, String message);
}
