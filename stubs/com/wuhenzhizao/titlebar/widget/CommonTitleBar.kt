// Stand-in for CommonTitleBar, which no registry serves.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Ignores attrs here; the library reads its settings from them.
 */
class CommonTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val leftImageButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_media_previous) }
    val centerTextView = TextView(context)

    init {
        addView(leftImageButton)
        addView(centerTextView)
    }
}
