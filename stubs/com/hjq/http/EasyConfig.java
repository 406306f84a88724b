// Stands in for EasyHttp's (com.hjq.http, not served by any registry) EasyConfig: the client and server host of all requests.
// The application sets it once: EasyConfig.with(new OkHttpClient()).setServer(host).setLogEnabled(true).into();
package com.hjq.http;

import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private boolean mLogEnabled = true;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(..).setServer(..).into() has not been called");
        }
        return sConfig;
    }

    static boolean logEnabled() {
        return sConfig == null || sConfig.mLogEnabled;
    }

    public EasyConfig setServer(String host) {
        mServer = () -> host;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /**
     * Only the client and the server are checked here, and no request handler can be set;
     * EasyHttp's into() also throws when no IRequestHandler is set.
     */
    public void into() {
        if (mClient == null || mServer == null) {
            throw new IllegalArgumentException("EasyConfig needs an OkHttpClient and a server");
        }
        sConfig = this;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
