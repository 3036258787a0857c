/*
 * Lets the user draw a signature, clear it with the toolbar's right-hand action and save it as a
 * PNG. The saved file's path goes back to the caller as the filePath extra, with QIANMINGRESULT as
 * the result code.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.yy.yfgl.R
import com.yy.yfgl.binding.ActivityQianmingBinding
import java.text.SimpleDateFormat
import java.util.Date

class QianMing : JZOABaseFragmentActivity() {
    private lateinit var binding: ActivityQianmingBinding

    private var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("QianMingView", "onCreat")
        binding = ActivityQianmingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initToolbar("签名", binding.root)

        binding.root.findViewById<TextView>(R.id.tv_right_title).apply {
            visibility = View.VISIBLE
            text = "重绘"
            setOnClickListener{
                //回调清空
                binding.signatureView.clear()
            }
        }

        binding.saveButton.setOnClickListener {
                // The name is the current time down to the second, so a save made in the same
                // second as an earlier one reuses its name.
                val name = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))
                // a failed save has told the user and keeps the screen open
                if (!binding.signatureView.saveToFile(name)) return@setOnClickListener
                // The returned path is built under the cache directory from the same name that was
                // given to saveToFile.
                this.filePath = cacheDir.absolutePath + "/picture/qianming/" + name + ".png"
                val intent = Intent()
                intent.putExtra("filePath",filePath);
                setResult(QIANMINGRESULT,intent)
                finish()
        }
    }

    companion object {
        /**
         * Passed to setResult as the result code, not used as a request code.
         */
        const val QIANMINGRESULT = 11112
    }
}
