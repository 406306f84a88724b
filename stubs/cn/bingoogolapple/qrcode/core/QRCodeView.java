// Replaces cn.bingoogolapple.qrcode.core.QRCodeView of BGAQRCode-Android (not served by any registry).
// The camera is a device that cannot be had here: startCamera/startSpot/flashlight only keep their state
// and nothing is scanned live. Decoding a picture file works (see ZXingView.decodeQRCode).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    protected Delegate mDelegate;
    private int mCameraId = -1;
    private boolean mSpotting;
    private boolean mShowingRect;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera's preview (here: records it). */
    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void startCamera(int cameraFacing) {
        mCameraId = cameraFacing;
    }

    public void stopCamera() {
        stopSpot();
        mShowingRect = false;
        mFlashlightOn = false;
        mCameraId = -1;
    }

    public void startSpot() {
        if (mCameraId < 0) {
            startCamera();
        }
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mShowingRect = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraId >= 0;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isSpotting() {
        return mSpotting;
    }

    public boolean isShowingRect() {
        return mShowingRect;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {

        /** A decoded text, or null when nothing could be read. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
