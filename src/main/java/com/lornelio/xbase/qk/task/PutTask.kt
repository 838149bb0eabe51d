/*
 * Sends an asynchronous HTTP PUT built from a CommonModel and reports back through the BaseTask
 * callbacks. A tagged task first sleeps and may drop itself if it is no longer the latest request
 * for its tag. getRequestBody chooses multipart, JSON or form encoding. The request gets the
 * model's headers and a tagId tag, and is tracked in RequestInfo from enqueue until either
 * callback runs.
 */
package com.lornelio.xbase.qk.task

import com.alibaba.fastjson.JSON
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.qk.impi.RequestInfo
import com.lornelio.xbase.qk.model.CommonModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import util.DensityUtils

class PutTask(private val commonModel: CommonModel, back: RequestBack<*>, private val requestInfo: RequestInfo) : BaseTask(commonModel, back, requestInfo) {

    private fun hasFile(): Boolean {
        return commonModel.parameter_file.size > 0
    }

    /**
     * Boxed primitives are detected through their wrapper's static TYPE field, and strings are
     * checked separately. Any reflection exception is swallowed, so other objects return false.
     */
    private fun isPrimitive(obj: Any): Boolean {
        try {
            if ((obj.javaClass.getField("TYPE").get(null) as Class<*>).isPrimitive) {
                return true
            }
        } catch (e: Exception) {
        }

        return if (obj is String) {
            true
        } else false

    }

    /**
     * Request Body 表单  key=value
     */
    val formBody: FormBody
        get() {
            val formBuilder = FormBody.Builder()

            val obj = commonModel.parameter_obj
            for (entry in obj) {
                if (entry == null) continue
                val name = entry.key
                // Concatenation turns a null value into the text "null"; null map entries are
                // skipped instead.
                val value = "" + entry.value

                // FormBody.Builder.add percent-encodes names and values with the same form encode
                // set before they reach FormBody.
                formBuilder.add(name as String, value)
            }

            return formBuilder.build()
        }

    /**
     * 普通Body json
     */
    val jsonBody: RequestBody
        get() {
            // When content is set, the parameter map is ignored for JSON encoding.
            val jsonStr: String = if (commonModel.content != null) {
                JSON.toJSONString(commonModel.content)
            } else {
                JSON.toJSONString(commonModel.parameter_obj)
            }
            val mediaType: MediaType? = DensityUtils.parseMediaType("application/json")
            return RequestBody.create(mediaType, jsonStr)
        }

    val multipartBody: MultipartBody
        get() {
            var mediaType: MediaType?
            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)

            val obj = commonModel.parameter_obj
            for (entry in obj) {
                if (entry == null) continue
                val key = entry.key
                val value = entry.value
                // Non-primitive values are sent as JSON parts with the filename jsondata instead
                // of as text fields.
                if (isPrimitive(value)) {
                    multipartBuilder.addFormDataPart(key, "" + value)
                } else {
                    mediaType = DensityUtils.parseMediaType("application/json")
                    multipartBuilder.addFormDataPart(key, "jsondata", RequestBody.create(mediaType, JSON.toJSONString(value)))
                }
            }

            val files = commonModel.parameter_file
            for (entry in files) {
                if (entry == null) continue
                val key = entry.key
                val value = entry.value
                mediaType = DensityUtils.parseMediaType("file/*")
                multipartBuilder.addFormDataPart(key, value.name, RequestBody.create(mediaType, value))
            }

            return multipartBuilder.build()
        }

    fun getRequestBody(): RequestBody {
        // The order is multipart when any file exists, then JSON if requested, otherwise a
        // urlencoded form.
        return if (hasFile()) multipartBody else if (commonModel.contentType == CommonModel.ContentType.json) jsonBody else formBody
    }

    override fun run() {
        // The request is sent only when requestInfo still reports this requestTime as the last for
        // the tag after waitTime milliseconds. Otherwise it returns silently, with no cancel or
        // fail callback.
        if (commonModel.tag != null && "" != commonModel.tag) {
            // 延长等待
            try {
                Thread.sleep(commonModel.waitTime.toLong())
            } catch (e: InterruptedException) {
            }

            // 判断是否为最后一条，不是则取消发送
            if (!requestInfo.isLast((commonModel.tag)!!, commonModel.requestTime)) {
                return
            }
        }

        val builder = Request.Builder()
        builder.url(commonModel.url)
        val requestBody = getRequestBody()
        builder.method("PUT", requestBody)
        // An absent tagId is replaced by an empty string, so the request always carries a String
        // tag.
        builder.tag(if (commonModel.tagId == null) "" else commonModel.tagId)

        // 设置header
        val headers = commonModel.headers
        for (entry in headers) {
            if (entry == null) continue
            builder.addHeader(entry.key, entry.value)
        }

        val request = builder.build()
        // Upload requests use upFileClient, chosen with the same hasFile rule that chose the
        // multipart body.
        val call = if (hasFile()) requestInfo.upFileClient.newCall(request) else requestInfo.client.newCall(request)
        // The call is added before enqueue so it can be cancelled while pending, and both
        // callbacks remove it.
        requestInfo.addCall(call)
        call.enqueue(object : Callback {
            override fun onFailure(httpCall: Call, e: IOException) {
                val call = httpCall
                requestInfo.removeCall(call)
                // Cancellation is told apart from a real network failure by the call's cancelled
                // state.
                if ((call as RealCall).isCanceled()) {
                    setBackCancel()
                } else {
                    setBackFail(ERR.ERR_NET)
                }
            }

            override fun onResponse(call1: Call, response: Response) {
                requestInfo.removeCall(call1)
                var result = ""
                var readFailed = false
                try {
                    // On read failure only the fail callback fires.
                    result = response.body!!.string()
                } catch (e: IOException) {
                    readFailed = true
                    setBackFail(ERR.ERR_NET)
                }

                // The status code is logged but not checked, so error response bodies are passed
                // to setResultData like successful ones.
                printLog("PUT", response.code, result)
                // Any body that was read, empty or not, is delivered to the callback.
                if (!readFailed) setResultData(result)
            }
        })
    }
}
