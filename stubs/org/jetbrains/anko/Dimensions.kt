// Stand-in for Anko's dimen (org.jetbrains.anko:anko-commons, Dimensions.kt).
package org.jetbrains.anko

import android.content.Context

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
