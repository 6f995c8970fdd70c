package app.device.info

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads remote images (product, bank and order icons) into image views with Glide.
 */
class ImageLoader {

    companion object {
        @get:JvmName("instanceOrNull")
        @set:JvmName("setInstanceOrNull")
        var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(): ImageLoader? {
            if (instance == null) {
                synchronized(ImageLoader::class.java) {
                    if (instance == null) {
                        instance = ImageLoader()
                    }
                }
            }
            return instance
        }
    }

    fun load(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(url).into(imageView)
    }

    fun loadImage(context: Context?, url: String?, imageView: ImageView) = load(context, url, imageView)

    fun loadImageWithContext(context: Context?, url: String?, imageView: ImageView) = load(context, url, imageView)

    fun loadImageForActivity(activity: Activity?, url: String?, imageView: ImageView) = load(activity, url, imageView)
}
