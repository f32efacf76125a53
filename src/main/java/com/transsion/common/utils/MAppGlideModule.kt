/*
 * Marks the app's Glide module for annotation processing, using default options.
 */
package com.transsion.common.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MAppGlideModule: AppGlideModule()
