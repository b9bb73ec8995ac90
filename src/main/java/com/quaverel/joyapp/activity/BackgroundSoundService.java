/*
 * Plays a bundled MP3 asset in a loop as a started, unbound service, keeping one MediaPlayer in a
 * field across its callbacks. onCreate builds, prepares and starts the player. onStartCommand
 * calls playLoop, which starts the player only when it is not already playing. onDestroy stops and
 * releases it.
 */
package com.quaverel.joyapp.activity;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

public class BackgroundSoundService extends Service {
	
	public MediaPlayer mediaPlayer;
	
	@Override
	public void onCreate(){
		super.onCreate();
		try{
			initPlayer();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	@Override
	public int onStartCommand(Intent intent,int flags, int startId){
		playLoop();
		// START_NOT_STICKY: if the system kills the service, it is not recreated until another
		// start request arrives.
		return START_NOT_STICKY;
	}
	
	@Override
	public void onDestroy(){
		mediaPlayer.stop();
		mediaPlayer.release();
	}
	
	@Override
	public void onLowMemory(){
		
	}
	
	@Override
	public void onStart(Intent intent,int startId){
		
	}
	
	@Override
	public IBinder onBind(Intent intent){
		// Returning null means clients cannot bind, so the service runs only through start
		// requests.
		return null;
	}
	
	public void playLoop(){
		try{
			if(mediaPlayer!=null && !mediaPlayer.isPlaying()){
				mediaPlayer.start();
				// On completion playLoop runs again, and its isPlaying check keeps it from
				// restarting a player that is still going.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						playLoop();
						
					}
				});
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}


	
	public void initPlayer(){
		 mediaPlayer = new MediaPlayer();
	    try {
	    	mediaPlayer.reset();
	        
	    	AssetFileDescriptor afd=getAssets().openFd("background_joy_396_hz.mp3");
	        mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
	        afd.close();
	        mediaPlayer.prepare();
	        mediaPlayer.start();
	        mediaPlayer.setLooping(true);
	    }catch(IllegalStateException ilse){
	    	ilse.printStackTrace();
	    } catch (IOException e) {
			e.printStackTrace();
		}
	}

}
