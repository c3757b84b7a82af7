/*
 * Runs process-wide startup. It resets the activity stack, registers the application context, and
 * starts the map and analytics SDKs and, when available, the HMS push agent. Then it builds the
 * storage folders. Folder paths are public static fields that start relative and are rewritten by
 * createStorageDirs, so they should be read only after onCreate.
 */
package com.lordavo.chuanggecarsteward.app;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import com.baidu.mapapi.SDKInitializer;
import com.lordavo.chuanggecarsteward.base.BaseApplication;
import com.lordavo.chuanggecarsteward.util.AppContextHolder;
import com.lordavo.chuanggecarsteward.util.HmsChecker;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.huawei.android.hms.agent.HMSAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

/**
 * 应用全局初始化
 */
public class CGCarStewardApp extends BaseApplication{
	private static final String TAG = "CGCarStewardApp";
	public static String rootFolder = ".CGCarSteward";//文件总目录
	public static String picRootDir = "CGCarSteward/pic/";
	//3个子目录
	public static String picDir= rootFolder + "/pic";
	public static String videoDir = rootFolder + "/video";
	public static String audioDir = rootFolder + "/audio";

	@Override
	public void onCreate()
	{
		super.onCreate();

		// The stack is created first, so it exists before any addActivity call.
		ActivityStack.reset();
		AppContextHolder.getInstance().init(this);

		//百度地图初始化
		SDKInitializer.initialize(this);

		UMConfigure.init(this, 1, null);
		//统计应用启动数据
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

		initHMSManager();

		//创建文件目录
		createStorageDirs();
	}

	//创建文件目录
	private void createStorageDirs(){
		// 判断SD卡是否存在
		boolean sdCardMounted = Environment.getExternalStorageState()
			.equals(Environment.MEDIA_MOUNTED);

		File sdCardDir = null;
		if (sdCardMounted) {
			sdCardDir = Environment.getExternalStorageDirectory();
			// For example, with storage at /sdcard, rootFolder becomes /sdcard/.CGCarSteward.
			rootFolder = sdCardDir.getAbsolutePath() + File.separator + rootFolder;
			picRootDir = sdCardDir.getAbsolutePath() + File.separator + picRootDir;
		}else{
			// Without mounted storage only rootFolder is rewritten, and picRootDir keeps its
			// relative value.
			rootFolder = "/udisk" + File.separator + rootFolder;
		}
		try {
			File file = new File(rootFolder);
			// Collects the results of every mkdirs call, and a single false keeps it false.
			boolean accessible = true;
			if(!file.exists()){
				accessible &= file.mkdirs();
			}

			File picRootFile = new File(picRootDir);
			if(!picRootFile.exists()){
				accessible &= picRootFile.mkdirs();
			}

			// The subfolder paths are rebuilt from the now absolute rootFolder with a trailing
			// separator, which replaces their initial values.
			picDir = rootFolder + File.separator + "pic" + File.separator;
			file = new File(picDir);
			if(!file.exists()){
				accessible &= file.mkdirs();
			}

			videoDir = rootFolder + File.separator + "video" + File.separator;
			file = new File(videoDir);
			if(!file.exists()){
				accessible &= file.mkdirs();
			}

			audioDir = rootFolder + File.separator + "audio" + File.separator;
			file = new File(audioDir);
			if(!file.exists()){
				accessible &= file.mkdirs();
			}

			if(!accessible){
				Logger.d(TAG, "create folder failed!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (newConfig.fontScale != 1) {
			// Called for its side effect of resetting the scale before the superclass sees the
			// change.
			getResources();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 修改了字体大小时
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Any scale other than 1 triggers an update with a fresh default Configuration, so text
		// stays at normal size.
		if (res.getConfiguration().fontScale != 1) {
			Configuration newConfig = new Configuration();
			newConfig.setToDefaults();
			res.updateConfiguration(newConfig, res.getDisplayMetrics());
		}
		return res;
	}

	private void initHMSManager(){
		// The push agent is initialized only when the checker reports that HMS is available.
		if(HmsChecker.isAvailable()) {
			//华为推送初始化，将appContext传入到sdk中，参数类型为application
			HMSAgent.init(this);
		}
	}
}
