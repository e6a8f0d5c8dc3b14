/*
 * Empty Glide AppGlideModule subclass that adds no configuration of its own.
 */
package com.callatra.qiudashitiyu.helper;

import com.bumptech.glide.module.AppGlideModule;

public class CMAppGlideModule extends AppGlideModule {
}
