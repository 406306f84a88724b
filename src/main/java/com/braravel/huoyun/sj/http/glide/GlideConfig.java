/*
 * Marks the app's Glide module and returns false from isManifestParsingEnabled, so Glide does not
 * look for modules declared in the manifest.
 */
package com.braravel.huoyun.sj.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 *    desc   : Glide 全局配置（注解处理器据此在本包生成 GlideApp）
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
