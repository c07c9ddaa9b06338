/*
 * ImageView that clips its drawing to a rectangle with 16-pixel corners, rebuilt on every draw so
 * it matches the current size.
 */
package com.ixvovex.model.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

class RoundCornerImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 16f, 16f, Path.Direction.CW)
        // The clip must come before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
