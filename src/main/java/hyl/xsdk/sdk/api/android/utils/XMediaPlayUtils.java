/*
 * Wraps Android audio and video playback in static and instance helpers. Short sound effects use a
 * SoundPool: create it, load sounds to get sound IDs, play or stop them by ID, then release it.
 * Longer media uses MediaPlayer: play a path or URI, broadcast playback progress, or prepare a
 * beep from a raw resource and replay it while the ringer is in normal mode. Network audio and
 * video are first downloaded in full to a temp file on a background thread, then played from that
 * file.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 类似声音之类的波,视频...
 *
 */
public class XMediaPlayUtils {
	
	
	/**
	 * On API 21 and later the pool comes from SoundPool.Builder with only the stream limit set.
	 * Older devices use the legacy constructor with the system stream and quality 0.
	 */
	public static SoundPool createSoundPool(int maxStreams) {// maxStreams: 最多能播放的声音流数量
		// 生成SoundPool
		SoundPool mSoundPool = null;

		// SDK版本21以上
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			SoundPool.Builder builder = new SoundPool.Builder();
			// 传入最多播放音频数量
			builder.setMaxStreams(maxStreams);
			mSoundPool = builder.build();
		} else {
			// SDK 版本API 21以下
			// 第一参数是可以支持的声音数量，第二个是声音类型，第三个是声音品质
			mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 0);
		}
		return mSoundPool;
	}

	/**
	 * Returns the sound IDs in the same order as the resource IDs, so index i of the list matches
	 * index i of the input. A null pool or array gives an empty list. SoundPool loads
	 * asynchronously, so an ID may not play until its sound has finished loading.
	 */
	public static List<Integer> loadBySoundPool_Raw(Context context,SoundPool mSoundPool, int[] R_rawSoundIds) {
		List<Integer> list = new ArrayList<Integer>();

		if (mSoundPool != null && R_rawSoundIds != null) {
			for (int i = 0; i < R_rawSoundIds.length; i++) {
				// 返回一个soundID
				int soundId = mSoundPool.load(context, R_rawSoundIds[i], 1);
				list.add(soundId);
			}
		}
		return list;
	}

	public static List<Integer> loadBySoundPool_Asset(Context context,SoundPool mSoundPool, String[] assetSoundFileNames) {
		List<Integer> list = new ArrayList<Integer>();

		if (mSoundPool != null && assetSoundFileNames != null) {
			// The whole loop shares one try block, so the first asset that fails to open or load
			// stops the loop. The list then holds only the IDs loaded before that asset, and the
			// exception goes to L.sdk.
			try {
				for (int i = 0; i < assetSoundFileNames.length; i++) {
					AssetFileDescriptor afd = context.getAssets().openFd(assetSoundFileNames[i]);
					int soundId = mSoundPool.load(afd, 1);
					afd.close();
					list.add(soundId);
				}
			} catch (Exception e) {
				L.sdk(e);
			}
		}
		return list;
	}

	/**
	 * Works like the raw-resource variant but takes file-system paths, and returns the IDs in
	 * input order.
	 */
	public static List<Integer> loadBySoundPool_Path(SoundPool mSoundPool, String[] soundFilePaths) {
		List<Integer> list = new ArrayList<Integer>();

		if (mSoundPool != null && soundFilePaths != null) {
			for (int i = 0; i < soundFilePaths.length; i++) {
				// 返回一个soundID
				int soundId = mSoundPool.load(soundFilePaths[i], 1);
				list.add(soundId);
			}
		}
		return list;
	}

	

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * After release the pool and every sound ID loaded into it can no longer be used, so callers
	 * must create and load a new pool.
	 */
	public static void releaseSoundPool(SoundPool mSoundPool) {
		if (mSoundPool != null) {
			mSoundPool.release();
		}
	}

	/**
	 * Plays at full volume on both channels, priority 0 and normal speed. The stream ID that
	 * SoundPool.play returns is discarded.
	 */
	public static void playBySoundPool(SoundPool mSoundPool, int soundId, int loop) {
		if (mSoundPool != null) {
			// 左右声道设置
			float leftVolume = 1.0f;
			float rightVolume = 1.0f;
			// 优先级
			int priority = 0;
			// 循环次数
			// loop:0:不循环（播放1次），-1循环播放，其他为额外循环的次数
			// 播放速率
			float rate = 1.0f;
			// 播放一个
			mSoundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
		}
	}
	
	public static void stopBySoundPool(SoundPool mSoundPool,int soundId) {
		if (mSoundPool != null) {
			mSoundPool.stop(soundId);
		}
	}

	/**
	 * reset() comes first so the same player can be reused whatever state it was left in.
	 * prepare() is synchronous and blocks the caller until the source is ready, and any exception
	 * reaches the caller.
	 */
	public static void play(MediaPlayer player, String path) throws Exception {
		player.reset();// 把各项参数恢复到初始状态
		player.setDataSource(path);
		
		player.prepare();// 缓冲
		
		player.start();// 开始播放或者暂停后重新开始播放
	}

	/**
	 * Same reset, set source, prepare, start sequence as the path overload, but the source is
	 * resolved through the Context so content and resource URIs work.
	 */
	public static void play(Context context,MediaPlayer mediaPlayer, Uri uri) throws Exception {
		 mediaPlayer.reset();
		 mediaPlayer.setDataSource(context, uri);
		 mediaPlayer.prepare();
		 mediaPlayer.start();
	}
	
	
	
	
	/**
	 * Sends nothing while the player is paused or stopped. Both values are milliseconds stored as
	 * long extras under "total" and "current", so a receiver must read them with getLongExtra.
	 */
	public static void sendBroadcastWidthMediaOfDurationAndCurrentPosition(Context context, MediaPlayer player, String action) {
		if (player.isPlaying())// 正在播放
		{
			long total = player.getDuration();// 视频总时间
			long current = player.getCurrentPosition();// 当前播放位置
			
			Intent intent = new Intent();
			intent.setAction(action); 
			intent.putExtra("total", total);
			intent.putExtra("current", current);
			context.sendBroadcast(intent);// 发送广播
		}
	}

	// 播放
	public static void playBeepSound(Context context,MediaPlayer mediaPlayer) {
		// 往音频管理器中查询
		AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {// 仅在正常响铃模式下播放
			mediaPlayer.start();
		}

	}

	/**
	 * The context must be an Activity because of the cast, and the hardware volume keys then
	 * control the music stream. The completion listener rewinds to 0 so each later playBeepSound
	 * call replays the whole clip.
	 */
	public static MediaPlayer setBeepSound(Context context,int R_raw_voice) {
		((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.seekTo(0);// 播放完毕后回到开头
			}
		});
		AssetFileDescriptor file = context.getResources().openRawResourceFd(R_raw_voice);
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
			mediaPlayer.setVolume(0.5f, 0.5f);
			mediaPlayer.prepare();
		} catch (Exception e) {
			// Any failure to set the source or prepare yields null, so callers must null-check
			// before passing the result to playBeepSound.
			mediaPlayer = null;
		}
		return mediaPlayer;
	}
	
    
	/**
	 * An instance method, unlike the other helpers. Downloading and playback setup run on a new
	 * thread, so the caller returns at once and any error is only printed.
	 */
	public void playNetMusic(final Context context,final String url_music) {
		new Thread() {
			@Override
			public void run() {
				//播放音乐，音乐资源不是本地, 先下载到临时文件再播放
				Uri uri=Uri.parse(url_music);
				// MediaPlayer.create opens the URL itself and returns an already prepared player,
				// or null if it cannot. That is why reset() is called later, before the temp file
				// is set as the source.
				MediaPlayer mp=MediaPlayer.create(context, uri);  
				InputStream is = null;
				FileOutputStream ou = null;
				File tempFile = null;
				try {
					URL myURL = new URL(url_music);
					URLConnection conn = myURL.openConnection();
					conn.connect();
					is = conn.getInputStream();

					tempFile = File.createTempFile("temp", ".mp3");

					ou = new FileOutputStream(tempFile);

					byte[] buff = new byte[8192];
					int length = 0;
					while ((length = is.read(buff)) != -1) {
						ou.write(buff, 0, length);
					}
					is.close();
					ou.close();

					// create()返回的播放器已处于准备状态，需先复位才能重新设置数据源
					mp.reset();
					final File playFile = tempFile;
					// Once playback ends the player is released and the downloaded file is
					// deleted, so neither outlives one play.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer player) {
							player.release();
							playFile.delete();
						}
					});
					mp.setDataSource(tempFile.getAbsolutePath());
					mp.prepare();
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
					// On any failure during download or setup, the player and any partly written
					// temp file are discarded. The finally block still closes both streams.
					if (mp != null) {
						mp.release();
					}
					if (tempFile != null) {
						tempFile.delete();
					}
				} finally {
					closeQuietly(is);
					closeQuietly(ou);
				}
				
			}
		}.start();
	}
	
	
	// 播放视频
	public void playVideoBySurfaceView(final Context context,final String url_videa,final SurfaceView surfaceView) {
		// 发布端需要在AndroidManifest中配置访问网络的权限
		
		((Activity) context).getWindow().setFormat(PixelFormat.TRANSPARENT);// 设置透明
		// The surface is fixed at 200 by 150 pixels no matter what the view's layout size is. The
		// three callbacks are empty, so surface lifecycle changes are not acted on here.
		final SurfaceHolder surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setFixedSize(200, 150);
		// 缓存区不能高效的显示，所以只能自己语法实现缓存区啦
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		surfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		});
		// 播放视频，视频资源不是本地, 先下载到临时文件再播放
		final MediaPlayer mediaPlayer = new MediaPlayer();// 被播放对象
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		mediaPlayer.setDisplay(surfaceHolder);// video或audio播放所显示的界面
		// 在播放错误的时候
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			// Returning false lets MediaPlayer go on to call its completion listener after an
			// error; no completion listener is set on this player.
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		// 多线程
		new Thread() {
			@Override
			public void run() {
				// The player is built and bound to the surface on the calling thread, but the
				// download, prepare and start run on this thread. The file is copied until read
				// returns 0 or less.
				InputStream is=null;
				FileOutputStream fos=null;
				try {
					
					 //创建URL对象
					 URL url = new URL(url_videa);
					 //访问远程服务器
					 URLConnection conn =url.openConnection();
					 //联网
					 conn.connect();
					 //获取网络输入流
					 is=conn.getInputStream();
					 if(is==null){//判断远程服务器是否打开正常
					  throw new RuntimeException("stream is null");
					 }
					 // The last path segment's text after its last dot becomes the temp file suffix;
					 // with no dot the whole segment is used.
					 String name=url_videa.substring(url_videa.lastIndexOf("/")+1);
					 String end=name.substring(name.lastIndexOf(".")+1, name.length());
					 //创建缓存文件
					 File tempFile=File.createTempFile("tempFile", "."+end);
					 String path_tempFile = tempFile.getAbsolutePath();
					 fos = new FileOutputStream(tempFile);
					 //写入
					 byte[] buff=new byte[8192];
					 int len=0;
					 while((len=is.read(buff))>0){
					  fos.write(buff,0,len);
					 }
					 is.close();
					 fos.close();
					 // Playback starts only after the whole file has been written, so a large
					 // video is not shown until its download completes.
					 mediaPlayer.setDataSource(path_tempFile);
					 mediaPlayer.prepare();// 在播放准备的时候
					 mediaPlayer.start();// 开始播放
					}
				 catch (Exception e) {
					 e.printStackTrace();
					}
				 finally {
					 closeQuietly(is);
					 closeQuietly(fos);
					}
			};
		}.start();
		
	}
	
}
