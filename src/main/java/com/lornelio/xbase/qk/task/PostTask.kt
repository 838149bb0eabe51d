/*
 * Builds and sends an asynchronous HTTP POST from a CommonModel and reports the outcome through
 * the BaseTask callbacks. run may first wait and drop the request. It then picks a multipart, JSON
 * or form body through getRequestBody, copies the headers, and registers the call with RequestInfo
 * before enqueueing it. Both OkHttp callbacks unregister the call, then call setBackCancel,
 * setBackFail or setResultData.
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

class PostTask(private val commonModel: CommonModel, back: RequestBack<*>, private val requestInfo: RequestInfo) :
    BaseTask(commonModel, back, requestInfo) {

    private fun hasFile(): Boolean {
        return commonModel.parameter_file.size > 0
    }

    /**
     * Returns true for boxed primitives, found through the static TYPE field that wrapper classes
     * such as Integer expose, and for String. For any other type the reflection throws, the
     * exception is ignored, and the result is false.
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
        } else
            false
    }

    /**
     * Request Body 表单  key=value
     */
    val formBody: FormBody
        get() {
            val formBuilder = FormBody.Builder()

            val obj = commonModel.parameter_obj
            for (s in obj) {
                if (s == null) continue
                val name = s.key
                // A null value becomes the text "null" because it is concatenated into a string;
                // null entries themselves are skipped above.
                val value = "" + s.value

                // FormBody.Builder.add percent-encodes name and value with the form encode set
                // (plusIsSpace), so FormBody receives already-encoded pairs.
                formBuilder.add(name as String, value)
            }

            return formBuilder.build()
        }

    /**
     * 普通Body json
     */
    val jsonBody: RequestBody
        get() {
            var jsonStr = ""
            var mediaType: MediaType? = null
            // When content is set, it replaces the parameter map entirely; otherwise the whole map
            // is serialized as one JSON object.
            if (commonModel.content != null) {
                jsonStr = JSON.toJSONString(commonModel.content)
            } else {
                jsonStr = JSON.toJSONString(commonModel.parameter_obj)
            }
            mediaType = DensityUtils.parseMediaType("application/json")
            return RequestBody.create(mediaType, jsonStr)
        }

    val multipartBody: MultipartBody
        get() {
            var mediaType: MediaType? = null
            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)

            val obj = commonModel.parameter_obj
            for (s in obj) {
                if (s == null) continue
                val key = s.key
                val value = s.value
                // Strings and boxed primitives become plain text parts. Any other value is
                // serialized to JSON and sent as a part with filename jsondata, so a list value
                // [1,2] arrives as a JSON file part.
                if (isPrimitive(value)) {
                    multipartBuilder.addFormDataPart(key, "" + value)
                } else {
                    mediaType = DensityUtils.parseMediaType("application/json")
                    multipartBuilder.addFormDataPart(key, "jsondata", RequestBody.create(mediaType, JSON.toJSONString(value)))
                }
            }

            val files = commonModel.parameter_file
            for (s in files) {
                if (s == null) continue
                val key = s.key
                val file = s.value
                mediaType = DensityUtils.parseMediaType("file/*")
                // Each file becomes its own part under its key, named after the file itself.
                multipartBuilder.addFormDataPart(key, file.name, RequestBody.create(mediaType, file))
            }

            return multipartBuilder.build()
        }

    fun getRequestBody(): RequestBody {
        // Files take priority: with one file attached and contentType json, the request is still
        // multipart and the JSON body is never built.
        return if (hasFile()) multipartBody else if (commonModel.contentType == CommonModel.ContentType.json) jsonBody else formBody
    }

    override fun run() {
        // With a non-empty tag, the task waits waitTime milliseconds, then sends only if
        // RequestInfo still treats this requestTime as the latest for the tag. A dropped request
        // returns without calling any callback, and an interrupted sleep goes straight to the
        // check.
        if (commonModel.tag != null && "" != commonModel.tag) {
            // 延长等待
            try {
                Thread.sleep(commonModel.waitTime.toLong())
            } catch (e: InterruptedException) {
            }

            // 判断是否为最后一条，不是则取消发送
            if (!requestInfo.isLast(commonModel.tag, commonModel.requestTime)) {
                return
            }
        }

        val builder = Request.Builder()
        builder.url(commonModel.url)
        val requestBody = getRequestBody()
        builder.method("POST", requestBody)
        builder.tag(if (commonModel.getTagId() == null) "" else commonModel.getTagId())

        // 设置header
        val headers = commonModel.headers
        for (s in headers) {
            if (s == null) continue
            builder.addHeader(s.key, s.value)
        }

        val request = builder.build()
        // Requests with files go through the separate upFileClient, using the same hasFile rule as
        // getRequestBody.
        val call = if (hasFile()) requestInfo.upFileClient.newCall(request) else requestInfo.client.newCall(request)
        // The call is registered before enqueue so it can be cancelled while in flight; each
        // callback removes it again.
        requestInfo.addCall(call)
        call.enqueue(object : Callback {
            override fun onFailure(call1: Call, e: IOException) {
                requestInfo.removeCall(call1)
                // A cancelled call reports a cancel rather than a network error.
                if ((call1 as RealCall).isCanceled()) {
                    setBackCancel()
                } else {
                    setBackFail(ERR.ERR_NET)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                requestInfo.removeCall(call)
                var result = ""
                var readFailed = false
                try {
                    // If reading the body fails, the fail callback fires and setResultData is
                    // skipped below.
                    result = response.body!!.string()
                } catch (e: IOException) {
                    readFailed = true
                    setBackFail(ERR.ERR_NET)
                }
                // The status code is only logged, not checked, so error responses still reach
                // setResultData; after a read failure, the log shows an empty body.
                printLog("POST", response.code, result)
                // Any body that was read, empty or not, is delivered to the callback.
                if (!readFailed) setResultData(result)
            }
        })
    }
}
