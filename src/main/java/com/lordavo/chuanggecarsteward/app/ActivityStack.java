/*
 * Keeps a static stack of open activities so that all of them can be finished at once. reset must
 * run before the first addActivity call.
 */
package com.lordavo.chuanggecarsteward.app;

import com.lordavo.chuanggecarsteward.base.BaseActivity;

import java.util.Stack;

/**
 * 全局activity栈对象
 */
public class ActivityStack {
	private static Stack<BaseActivity> activities;

	public static void reset(){
		activities = new Stack<>();
	}
	
	public static void addActivity(BaseActivity activity){
		activities.add(activity);
	}
	
	public static void removeActivity(BaseActivity activity){
		if(activity != null)
			activities.remove(activity);
	}
	
	public static void finishAll(){
		for (BaseActivity activity : activities) {
			// Activities that are already finishing are skipped rather than finished twice.
			if(activity.isFinishing()) continue;
			activity.finish();
		}
		
		activities.clear();
	}
}
