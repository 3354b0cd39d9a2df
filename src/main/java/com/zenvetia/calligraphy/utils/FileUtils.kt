/*
 * Saves images to the shared Pictures collection, either by copying a local file or by downloading
 * a URL. saveImage writes a local file through a MediaStore entry on Android 10 and later, or
 * directly into the public Pictures folder on older versions. saveImageSuspend fetches the URL
 * through a Retrofit service and streams the body into a new MediaStore entry via saveToMediaStore
 * and copyStream. Download failures are printed and turned into false, while copy failures inside
 * copyStream are caught there. As a result, a true result from saveImageSuspend means only that a
 * body stream was obtained.
 */
package com.zenvetia.calligraphy.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import app.retrofit.RetrofitManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {
	
	// 使用 MediaStore 保存图片
	private fun saveToMediaStore(context: Context, inputStream: InputStream, filename: String) {
		val values = ContentValues().apply {
			put(MediaStore.Images.Media.DISPLAY_NAME, filename)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
			} else {
				put(MediaStore.MediaColumns.DATA, File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename).absolutePath)
			}
		}
		
		// If the insert returns no URI, the stream is closed here, because copyStream (which would
		// otherwise close it) is skipped.
		val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: run {
			inputStream.close()
			return
		}
		
		copyStream(context, uri, inputStream)
	}
	
	private fun copyStream(context: Context, uri: Uri, inputStream: InputStream) {
		try {
			val outputStream = context.contentResolver.openOutputStream(uri) ?: return
			outputStream.use {
				val buffer = ByteArray(1024)
				var length: Int
				while (true) {
					length = inputStream.read(buffer)
					if (length != -1) {
						outputStream.write(buffer, 0, length)
						outputStream.flush()
					}
					if (length == -1) break
				}
			}
		} catch (e: Exception) {
			e.localizedMessage
		} finally {
			// Closes the input on every path, including the early return when no output stream
			// opens.
			inputStream.close()
		}
	}

	// 自动区分版本保存图片
	@Throws(FileNotFoundException::class)
	fun saveImage(context: Context, imagePath: String, fileName: String = "img_${System.currentTimeMillis()}.jpg"): Boolean {
		val sourceFile = File(imagePath)
		val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Android 10+ 使用 MediaStore
			val contentValues = ContentValues().apply {
				put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "daily")
				put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
				put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
			}
			val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
			uri?.let {
				try {
					context.contentResolver.openOutputStream(it)
				} catch (e: Exception) {
					e.printStackTrace()
					null
				}
			}?: run {
				null
			}
		} else {
			// Android 9 及以下
			val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
			FileOutputStream(File(directory, fileName))
		}
		
		return if (outputStream != null) {
			outputStream.use { outputStreamAll ->
				val inputStream = sourceFile.inputStream()
				val bytesCopied = inputStream.use { input ->
					input.copyTo(outputStreamAll)
				}
				// True only if at least one byte was copied; an empty source file gives false even
				// though the destination entry or file was already created.
				bytesCopied > 0
			}
		} else {
			false
		}
	}
	
	suspend fun saveImageSuspend(context: Context, imageUrl: String?,fileName: String = System.currentTimeMillis().toString()+".jpg" ): Boolean {
		if(TextUtils.isEmpty(imageUrl)) {
			return false
		}
		try {
			val service = RetrofitManager.instance.createService(ImageService::class.java)
			val response = service.downloadImage(imageUrl!!)
			
			response?.byteStream()?.let { inputStream ->
				saveToMediaStore(context, inputStream, fileName)
				// Returns true as soon as the stream is handed to saveToMediaStore, even if the
				// insert or copy there then fails.
				return true
			}
		} catch (e: Exception) {
			e.printStackTrace()
			return false
		}
		return false
	}

}
