// Stand-in for the game engine's GL view: no renderer runs, so queued events run on the main thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView{
	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context){
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance(){
		return instance;
	}

	@Override
	public void queueEvent(Runnable r){
		// As in GLSurfaceView, the runnable runs later, here only when the main looper idles.
		new Handler(Looper.getMainLooper()).post(r);
	}
}
