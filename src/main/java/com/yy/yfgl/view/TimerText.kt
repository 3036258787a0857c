/*
 * Shows a countdown as seconds text inside a filled circle, with a white ring that grows clockwise
 * from the top. startCountdown launches a coroutine in the view's own scope that ticks once a
 * second, updating displayText and sweep and then invalidating; onDraw reads those two fields.
 * When the loop ends or times out, the listener's onFinish runs, and a click cancels the job and
 * calls onFinish directly. onMeasure keeps the view square.
 */
package com.yy.yfgl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.yy.yfgl.R
import com.yy.yfgl.storage.MiscUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class TimerText : AppCompatTextView, CoroutineScope {

    interface OnTimeoutListener {
        fun onFinish()
    }

    private var circleSize = 150

    //内部画实心圆的画笔
    private var ringPaint: Paint? = null
    private var textPaint: Paint? = null
    private lateinit var job: Job
    /**
     * Coroutines run on the main thread, so they can change view fields and call invalidate, and
     * cancelling job cancels all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    //圆环宽度
    private var strokeWidth = 2

    //内部圆颜色
    private var ringColor = Color.RED

    //进度文字颜色
    private var textColor = Color.WHITE

    //进度圆环开始角度
    private var startAngle = -90

    // 人为产生一个当前的值，用于控制动画效果
    private var sweep = 0f

    //显示的倒计时文字
    private var displayText = "2s"

    private var baseText = ""

    private var fullSweep = 360f
    /**
     * job is created only once, in init; after a cancel, coroutines launched later in this scope
     * are cancelled before their body starts.
     */
    fun cancelTimer() {
        job.cancel()
    }

    fun stopTimer() {
        job.cancel()
    }


    init {
        initJob()
        ringPaint = Paint()
        textPaint = Paint()
    }

    private fun initJob() {
        job = Job()
    }

    /**
     * 开始
     */
    fun startCountdown(timeMillis: Long) {
        // Whole seconds, truncated, so 5500 ms gives 5. timeMillis must be at least 1000, because
        // a time of 0 makes 360 / reduce throw ArithmeticException.
        var time = (timeMillis / 1000).toInt()
        // a new countdown starts from an empty ring
        sweep = 0f
        displayText = "${time}s"
        baseText = "${time}s"
        val reduce = time
        // Whole degrees per second: 5 s gives 72 and the ring closes at 360, while 7 s gives 51
        // and stops at 357.
        val degrees = 360 / reduce
        launch {
            withTimeoutOrNull(timeMillis + 1000) {
                if (job.isActive) {
                    // Runs time + 1 ticks one second apart. For 5 s, tick 0 shows 5s and ticks 1
                    // to 5 show 4s down to 0s, each adding one step to sweep.
                    repeat(time + 1) { index ->
                        Log.e("ccccc", "fffff: " + index)

                        if (index <= 0) {
                            displayText = baseText
                        } else {
                            displayText = "${time - index}s"
                            sweep += degrees
                            invalidate()
                        }
                        delay(1000)
                    }
                }
            }.apply {
                // Runs whether the loop finished (Unit) or the timeout fired (null). On
                // cancellation withTimeoutOrNull throws instead and this block is skipped, so the
                // click handler calls onFinish itself.
                Log.e("ccccc", "withTimeoutOrNull:  result=" + this)
                finishListener?.onFinish()
            }
        }
    }

    private var finishListener: OnTimeoutListener? = null


    fun setListener(listener: OnTimeoutListener) {
        this.finishListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.TimerText
        )
        // Half-transparent black is used when ringColor is unset.
        ringColor = ta.getColor(
            R.styleable.TimerText_ringColor,
                Color.parseColor("#80000000"))
        ta.recycle()

        //设置进度文字画笔
        textPaint?.isAntiAlias = true
        textPaint?.color = textColor
        textPaint?.textSize = MiscUtils.dpToPx(context, 15f).toFloat()
        textPaint?.textAlign = Paint.Align.CENTER

        ringPaint?.color=ringColor
        // Converts the 2 dp default to pixels; onDraw uses it both to inset the arc and to shrink
        // the inner circle.
        strokeWidth = MiscUtils.dpToPx(context, strokeWidth.toFloat())

        ringPaint?.isAntiAlias = true
        setOnClickListener {
            cancelTimer()
            finishListener?.onFinish()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /**
         * 画内部圆
         */
        ringPaint?.apply {
            // The circle and the ring share ringPaint, so its color and style are set again on
            // every draw.
            color = ringColor
            style = Paint.Style.FILL
            canvas.drawCircle(
                (canvas.width / 2).toFloat(),
                (canvas.height / 2).toFloat(),
                (canvas.width / 2 - this@TimerText.strokeWidth).toFloat(),
                this
            )
        }


        /**
         * 画圆环
         */
        ringPaint?.apply {
            color = Color.WHITE

            val oval =
                RectF(
                    this@TimerText.strokeWidth.toFloat(),
                    this@TimerText.strokeWidth.toFloat(),
                    (canvas.width - this@TimerText.strokeWidth).toFloat(),
                    (canvas.height - this@TimerText.strokeWidth).toFloat()
                )


            // 画圆环
            strokeWidth = this@TimerText.strokeWidth.toFloat()
            style = Paint.Style.STROKE
            canvas.drawArc(
                oval,
                -90f,
                sweep,
                false,
                this
            )
        }

        /**
         * 画文字
         */
        val fontMetrics = textPaint?.fontMetrics
        // Taking half of top plus bottom away from the centre puts the middle of the glyph box on
        // the centre line; width stands in for height because the view is measured square.
        val y = if (fontMetrics != null) {
            (canvas.width / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2).toInt()
        } else {
            0
        }
        canvas.drawText(displayText, (canvas.width / 2).toFloat(), y.toFloat(), textPaint)
    }


    //重写onMeasure方法设置View的显示的宽度为 circleSize，高度等于宽度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取宽的尺寸
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        //获取高的尺寸
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var height = 0
        //判断宽的尺寸
        //宽度为精确值如100dp
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = circleSize
        } else {
            width = widthSize
        }

        //判断高的尺寸
        //高度为精确值如100dp
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            width = circleSize
            height = circleSize
        } else {
            height = width
        }
        //定好宽、高值重新设置View的尺寸
        setMeasuredDimension(width, height)
    }

    companion object
}
