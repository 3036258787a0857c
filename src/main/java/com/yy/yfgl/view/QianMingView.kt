/*
 * Records finger strokes as a signature and exports them as a small PNG. Touch events add to one
 * shared Path, and onDraw paints it; on the first frame onDraw also stores the canvas size, which
 * saveToFile needs before it writes anything. saveToFile redraws the same path with the same paint
 * at a quarter of that size into a scratch bitmap and writes it under the app cache. clear empties
 * the path but keeps the stored size.
 */
package com.yy.yfgl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.yy.yfgl.R
import com.yy.yfgl.storage.MiscUtils
import com.yy.a.util.ToastUtils
import java.io.File
import java.io.FileOutputStream

class QianMingView : View {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The paint already exists here, because its property initializer runs before this body;
        // strokes are 5 dp wide, black and outline only.
        paint.setStrokeWidth(MiscUtils.dpToPx(context, 5f).toFloat())
        paint.setColor(context.resources.getColor(R.color.black))
        paint.setStyle(Paint.Style.STROKE)
    }

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var mTempBitmap: Bitmap? = null
    private var mTempCanvas: Canvas? = null
    private var mPath = Path()
    /**
     * Both sizes stay -1 until the first onDraw, so a save before the view has drawn once is
     * refused.
     */
    private var viewWidth = -1
    private var viewHeight = -1
    fun clear() {
        mPath.reset()
        invalidate()
    }

    fun saveToFile(fileName: String): Boolean {
        if (viewWidth == -1 || viewHeight == -1) {
            ToastUtils.showToastText(context, "宽高有问题，请退出后重进")
            return false
        }
        if (fileName.length == 0) {
            ToastUtils.showToastText(context, "文件名为空")
            return false
        }
        if (mTempBitmap == null) {
            // The bitmap is a quarter of the view on each side, so an 800 x 400 view gives 200 x
            // 100; it is recycled and nulled after every save, so each call builds a new bitmap
            // and canvas.
            mTempBitmap = Bitmap.createBitmap(
                (viewWidth * 0.25).toInt(),
                (viewHeight * 0.25).toInt(),
                Bitmap.Config.RGB_565
            )
            mTempCanvas = Canvas(mTempBitmap!!)
        }
        // The scale goes onto a new canvas each time, so path coordinates in view pixels land
        // inside the quarter-size bitmap.
        mTempCanvas?.scale(0.25f, 0.25f)
        mTempCanvas?.drawColor(Color.WHITE)
        mTempCanvas?.drawPath(mPath, paint)
        Log.e("QianMingView", "保存文件名： $fileName")
        var file: FileOutputStream? = null
        val filePicture = File(context.cacheDir.absolutePath + "/picture/qianming")
        if (!filePicture.exists()) {
            filePicture.mkdirs()
        }
        // A file that already has this name is overwritten.
        var pngFile: File? = File(context.cacheDir.absolutePath + "/picture/qianming/" + fileName + ".png")
        try {
            file = FileOutputStream(pngFile)
            mTempBitmap?.compress(Bitmap.CompressFormat.PNG, 50, file)
            file.flush()
            ToastUtils.showToastText(context, "保存成功")
            return true
        } catch (e: Exception) {
            Log.e("QianMingView", "保存失败" + e.message)
            ToastUtils.showToastText(context, "保存失败")
            return false
        } finally {
            if (file != null) {
                file.close()
            }
            if (mTempBitmap != null) {
                mTempBitmap!!.recycle()
                mTempBitmap = null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.e("QianMingView", "onDraw")
        if (viewWidth == -1 || viewHeight == -1) {
            viewWidth = canvas.width
            viewHeight = canvas.height
        }
        canvas.drawPath(mPath, paint)
        canvas.save()
    }

    /**
     * Each ACTION_DOWN starts a new subpath with moveTo, so strokes add up until clear. Only
     * ACTION_MOVE asks for a redraw, and returning true keeps the move and up events of the
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                mPath.moveTo(downX, downY)
            }
            MotionEvent.ACTION_MOVE -> {
                mPath.lineTo(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }


}
