/*
 * Downloads a file over HTTP into the app cache as temp.apk and reports progress as a Flow of
 * DownloadState. downloadFile splits the URL into a host base and a relative path, builds a
 * Retrofit service for that base, and hands the returned ResponseBody to downloadFlow.
 * downloadFlow streams the body to disk on the IO dispatcher, and the copy starts only when the
 * flow is collected.
 */
package com.ralbenex.accountservices.logic

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import unnamed.AppContextHolder
import unnamed.FileDownloadService

class ApkDownloader {
    val tag = "TestDownload"

    /**
     * Downloading carries a percentage from 0 to 100, Failed carries the IOException that stopped
     * the copy, and Finished carries the saved file's path.
     */
    sealed class DownloadState {
        data class Downloading(val progress: Int) : DownloadState()
        data class Failed(val error: Throwable?) : DownloadState()
        data class Finished(val path: String) : DownloadState()
        object Idle : DownloadState()
    }

    fun downloadFlow(responseBody: ResponseBody): Flow<DownloadState> =
        flow<DownloadState> {
            // 开始下载，通知状态
            emit(DownloadState.Downloading(0))

            val outputFile =
                File(AppContextHolder.instance.context.cacheDir.path + "/temp.apk") // 定义输出文件

            if (!outputFile.exists()) {
                outputFile.createNewFile() // 创建文件，如果不存在
            }
            // A FileOutputStream opened this way truncates any earlier temp.apk, so each download
            // overwrites the previous one.
            val fos = FileOutputStream(outputFile)
            val buffer = ByteArray(2048)
            val bis = responseBody.byteStream()
            val total = responseBody.contentLength() // 获取文件大小
            var downloaded: Long = 0

            // Only an IOException becomes Failed; other exceptions propagate to the collector.
            try {
                fos.use { output ->
                    // 分块读取并写入文件
                    while (true) {
                        val bytesRead = bis.read(buffer)
                        if (bytesRead == -1) break //finished

                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        // Integer percentage of the bytes so far, so 2048 of 10,000 gives 20.
                        // contentLength is -1 when the size is unknown, and then progress stays 0.
                        val progress = if (total > 0) (downloaded * 100 / total).toInt() else 0
                        emit(DownloadState.Downloading(progress)) // 发出下载进度
                    }
                    output.flush()
                    emit(DownloadState.Finished(outputFile.path)) // 下载成功，通知文件路径
                }
            } catch (e: IOException) {
                // 错误处理
                emit(DownloadState.Failed(e)) // 错误通知
            } finally {
                // Any IOException while closing the streams is only logged and is never emitted to
                // the collector.
                try {
                    bis.close()
                    fos.close()
                } catch (e: IOException) {
                    Log.e(tag, "saveFile: ", e)
                    e.printStackTrace()
                }
            }
        }.flowOn(Dispatchers.IO)

    suspend fun downloadFile(url: String): Flow<DownloadState>? =
        Regex(pattern = "^(https?:\\/\\/[^\\/]+\\/)").find(url)?.value?.let { baseUrl ->
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .client(httpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // 添加RxJava适配器
                .baseUrl(baseUrl)
                .build()

            val fileDownloader = retrofit.create(FileDownloadService::class.java)

            // Stripping the base leaves the path that Retrofit resolves against baseUrl, such as
            // "dir/app.apk".
            val relativeUrl = url.replace(baseUrl, "")
            downloadFlow(fileDownloader.downloadFile(relativeUrl))
        }
}
