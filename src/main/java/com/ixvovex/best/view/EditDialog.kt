/*
 * Input dialog: submit always shows a toast, and it closes the dialog only when the text holds
 * more than whitespace; a blank entry keeps the dialog open and shows the first message.
 */
package com.ixvovex.best.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.ixvovex.best.R
import kotlinx.android.synthetic.main.dialog_edit.*

class EditDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit)
        btnSubmit.setOnClickListener {
            val empty = etContent.text.isBlank()
            Toast.makeText(context, if (empty) "请输入内容" else "发布成功", Toast.LENGTH_SHORT).show()
            if (!empty) dismiss()
        }
    }
}
