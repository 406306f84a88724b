/*
 * Builds a preview URL for a file by appending a fixed path, the file id and the access token to
 * the configured server host.
 */
package com.braravel.huoyun.sj.http.response;

import com.hjq.http.EasyConfig;

public class UrlTool {
    public static String getFileUrl(String fileId, String accessToken) {
        // The host is concatenated as it is, so it must end with a slash for the path to join
        // correctly.
        return EasyConfig.getInstance().getServer().getHost() +
                "freight/file/view/" + fileId + "/?preview=true&accessToken=" + accessToken;
    }
}
