// A plain stand-in for the freight-monitoring location SDK's (com.hdgq.locationlib, a vendor AAR no registry serves)
// OnResultListener: the answer of every LocationOpenApi call.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {

    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String code, String message);
}
