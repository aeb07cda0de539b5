/*
 * Process-wide application object. onCreate stores the instance for getInstance, installs the
 * crash handler with its restart and error screens, then configures Universal Image Loader once.
 * Two HTTP requesters are built lazily on first use and then reused: one default, and one on
 * CustomHttpStack. displayImage loads a URL into an ImageView with options built fresh on each
 * call.
 */
package com.quarador.longhuabmt.application;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.base.crash.CrashHandler;
import com.base.crash.activity.DefaultErrorActivity;
import com.base.http.HttpRequester;
import com.base.http.toolbox.CustomHttpStack;
import com.base.http.toolbox.RequesterFactory;
import com.quarador.longhuabmt.activity.InitializeActivity;
import com.lonsdsdise.longhuabmt.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * @组件名称：app的Application对象
 */
public class BMTApplication extends Application {

	/**
	 * Set in onCreate, so getInstance returns null before that runs.
	 */
	private static BMTApplication instance;
	/**
	 * Created on the first getRequestQueue call and returned unchanged afterwards.
	 */
	private HttpRequester requestQueue;
	private HttpRequester secondaryRequestQueue;

	public static synchronized BMTApplication getInstance() {
		return instance;
	}
	
	/**
	 * UIL图片加载初始化
	 */
	private void initImageLoader() {
		// StorageUtils chooses where this imageloader/Cache folder lives on the device.
		File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(), "imageloader/Cache");
		// Three loader threads. The memory cache is 2 * 1024 * 1024 = 2,097,152 bytes, and only
		// one decoded size per image is kept in it. LIFO order loads the newest requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getBaseContext()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * 异步加载网络图片
	 * @param imageUrl 网络图片url
	 * @param imageView 异步加载图片的容器控件
	 */
	public void displayImage(String imageUrl, ImageView imageView) {
		// Shows the loading drawable while fetching, and the error drawable when the URL is empty
		// or the load fails.
		ImageLoader.getInstance().displayImage(imageUrl, imageView, createDisplayOptions());
	}
	
	/**
	 * @功能描述：创建图片加载的显示设置
	 * @return 返回图片加载的显示设置
	 */
	public DisplayImageOptions createDisplayOptions() {
		// RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 image takes about 2 MB
		// instead of 4 MB and has no alpha. considerExifParams applies the photo's EXIF
		// orientation.
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.ic_bitmap_loading)
				.showImageForEmptyUri(R.drawable.ic_bitmap_error)
				.showImageOnFail(R.drawable.ic_bitmap_error)
				.build();
	}

	/**
	 * 获取HttpRequester，首次调用时创建
	 * @return 返回HttpRequester实例
	 */
	public HttpRequester getRequestQueue() {
		if (requestQueue == null) {
			// The application context is used, so the requester holds no Activity.
			requestQueue = RequesterFactory.newRequester(getApplicationContext());
		}
		return requestQueue;
	}
	
	/**
	 * 获取使用CustomHttpStack的另一个HttpRequester，首次调用时创建
	 * @return 返回HttpRequester实例
	 */
	public HttpRequester getSecondaryRequestQueue() {
		if (secondaryRequestQueue == null) {
			// Separate from requestQueue; each getter creates and keeps its own instance.
			secondaryRequestQueue = RequesterFactory.newRequester(getApplicationContext(), new CustomHttpStack());
		}
		return secondaryRequestQueue;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance already works for the code run in the steps below.
		instance = this;
		// Crash框架处理
		CrashHandler.setEnabled(true);
		// Restart and error screens are configured before install(this) is called.
		CrashHandler.setRestartActivityClass(InitializeActivity.class);	// 设置重启崩溃的Activity
		CrashHandler.setErrorActivityClass(DefaultErrorActivity.class);	// 设置处理崩溃的Activity
		CrashHandler.install(this);	// 初始化CrashHandler
		// UIL图片加载初始化
		initImageLoader();
	}

}
