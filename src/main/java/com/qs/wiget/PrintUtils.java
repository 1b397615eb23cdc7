/*
 * Drives a serial-attached device through CommonApi and relays what it sends back. init sets up
 * GPIO lines, opens a 115200-baud port and, two seconds later, starts a background read loop. That
 * loop posts status or data messages to messageHandler, which collects data in scanBuffer and arms
 * timeoutTask. Once a poll passes with no new data, timeoutTask hands the buffer to resultHandler,
 * which broadcasts it. A broadcast receiver calls triggerScan, and printBitmap writes a Bitmap as
 * column raster bytes. All state is static and shared, so init must run first, on a thread with a
 * Looper.
 */
package com.qs.wiget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.zyapi.CommonApi;

import java.io.UnsupportedEncodingException;

public class PrintUtils {
	static Context context;
	static CommonApi commonApi;
	public static boolean enabled = true;
	public static boolean busy = false;
	public static boolean running = false;
	private static int gpio1 = 84;
	private static int gpio2 = 68;
	private static String default_com = "";
	private static int comHandle = -1;
	/**
	 * Polled by the read thread on every pass; release clears it to end the loop.
	 */
	private static volatile boolean isRead = false;
	private static byte[] readBuffer;
	private static String readstr;
	public static int gpioPin = 68;
	static ScanBroadcastReceiver scanReceiver;
	public static boolean printerOk;
	/**
	 * Filled by messageHandler and emptied by triggerScan, so a result holds only data that
	 * arrived after the last trigger.
	 */
	public static StringBuffer scanBuffer=new StringBuffer();

	public static void init(Context context) {
		PrintUtils.context = context;
		start2();
	}




	/**
	 * initGpio must run before openSerial because it creates commonApi. The delayed block treats a
	 * handle of zero or less as a failed open and then never starts the read thread.
	 */
	public static void start2() {
		// 初始化IO,设置波特率
		initGpio();
		openSerial();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				if (comHandle > 0) {
					wakePrinter();
					isRead = true;
					startReadThread();
					writeBytes(new byte[]{});
					writeBytes(new byte[]{});
					writeBytes(new byte[]{});
					writeBytes(new byte[]{29,40,70,4,0,1,0,48,0});
					writeBytes(new byte[]{});
				} else {
					isRead = false;
				}
			}
		}, 2000);
		// timeoutTask sends to this handler, so it must be assigned before any data arrives.
		resultHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 291) {
					if (null == msg.obj)
						return;
					String str = "" + msg.obj;

					// Responses containing ##56 or ##55, or equal to start, are dropped along with
					// other checks; anything passing is broadcast as com.qs.scancode with the
					// trimmed text in data.
					if(!str.trim().contains("##56") && !str.trim().contains("##55")
					&& !str.trim().equals("start") &&!str.trim().contains("")
					&& !str.trim().contains("") &&!str.trim().contains("")
							&& !str.trim().contains("")
							&& !str.trim().equals("")
							) {
						Intent intent = new Intent();
						intent.setAction("com.qs.scancode");
						intent.putExtra("data", str.trim());
						context.sendBroadcast(intent);
						// On gpio1 devices pin 75 is driven low after delivery, the same action
						// resetTask takes.
						if (gpioPin == gpio1) {
							commonApi.setGpioDir(75, 1);
							commonApi.setGpioOut(75, 0);
						}
					}
				}
			}
		};

		// release unregisters this receiver, so it is registered exactly once per start2.
		scanReceiver = new ScanBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ismart.intent.scandown");
		context.registerReceiver(scanReceiver, filter);
	}

	/**
	 * Reads up to 512 bytes per pass. On a read of zero or less it sleeps one second and retries,
	 * so a dead port is polled once a second until isRead is cleared.
	 */
	private static void startReadThread() {
		new Thread() {
			public void run() {
				while (isRead) {
					byte[] buf = new byte[513];

					int ret = commonApi.readComEx(comHandle, buf, 512, 0, 0);

					if (ret <= 0) {
						Log.d("", "read failed!!!! ret:" + ret);
						try {
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					} else {
						// Copying exactly ret bytes keeps the unused tail of buf out of the
						// decoded string.
						readBuffer = new byte[ret];
						System.arraycopy(buf, 0, readBuffer, 0, ret);
					}

					try {
						readstr = new String(readBuffer, "");
						if(readstr.contains("")){
							readstr = new String(readBuffer, "UTF-8");
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Hex dump of the chunk; bytes 0x00 0x1F give "00 1F ".
					String result = toHexString(buf, ret);
					if (result.contains("")) {
						// printBitmap reads this flag and skips printing while it is false.
						printerOk = false;
						messageHandler.obtainMessage(-1).sendToTarget();
						continue;
					} else {
						printerOk = true;
					}
					if (result.contains("")) {
						messageHandler.obtainMessage(2).sendToTarget();
						continue;
					}
					// A lone zero byte yields exactly "00 " and is dropped without a message; the
					// other matches post status 2.
					if (result.equals("00 ")
							|| result.contains("")
							|| result.contains("")
							|| result.contains("")
							|| result.contains(""))
					{
						if(!result.equals("00 ")) {
							messageHandler.obtainMessage(2).sendToTarget();
						}
						continue;
					}
					// Text that passes these checks goes to messageHandler as what 1 with the
					// string attached.
					if ((readstr != null && (!readstr.contains("")) && (!readstr.contains("")) && (!readstr.contains("find bl end err")))) {
						Message message = messageHandler.obtainMessage(1);
						message.obj = readstr;
						message.sendToTarget();
					}
					commonApi.setGpioDir(75, 1);
					commonApi.setGpioOut(75, 0);
				}
			}
		}.start();
	}

	/**
	 * Runs on the Looper of the thread that loaded the class. Case -1 broadcasts com.qs.getmassage
	 * with message 1, case 2 with message 0, and case 1 collects data.
	 */
	private static Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -1:
					Intent intent = new Intent("com.qs.getmassage");
					intent.putExtra("message",1);
					context.sendBroadcast(intent);
					break;
				case 1:

					String str = (String) msg.obj;
					Log.e("", "1read success:" + str);
					if (str.trim() != ""&&isRead) {
						if(!str.trim().contains("") && !str.trim().contains("##55")
								&& !str.trim().equals("start") && str.trim().length()!=0) {
							// Each chunk resets idleCount and restarts timeoutTask at once. The
							// first run bumps the count to 2 and waits 500 ms; only if no chunk
							// arrives in that time does the second run send the buffer.
							scanBuffer.append(str);
							idleCount = 1;
							timerHandler.removeCallbacks(timeoutTask);
							timerHandler.post(timeoutTask);
						}
					}
					break;
				case 2:
					intent = new Intent("com.qs.getmassage");
					intent.putExtra("message",0);
					context.sendBroadcast(intent);
					break;
			}
		}
	};

	static Handler resultHandler;

	/**
	 * On gpio1 devices pin 74 goes high here; release drives it low again.
	 */
	public static void wakePrinter() {
		writeBytes(new byte[]{});

		if(gpioPin == gpio1){
			commonApi.setGpioDir(74, 1);
			commonApi.setGpioOut(74, 1);
			commonApi.setGpioDir(75, 1);
			commonApi.setGpioOut(75, 0);
		}
	}

	static Handler delayHandler = new Handler();

	/**
	 * Clears the buffer, then raises pin 75 after 50 ms. Removing a pending resetTask first makes
	 * repeated triggers restart the 3 second window instead of stacking resets.
	 */
	public static void triggerScan()
	{
		writeBytes(new byte[]{});
		scanBuffer.setLength(0);
		if(gpioPin == gpio1){
			delayHandler.postDelayed(new Runnable() {
				public void run() {
					commonApi.setGpioDir(75, 1);
					commonApi.setGpioOut(75, 1);
				}
			}, 50);
			resetHandler.removeCallbacks(resetTask);
			resetHandler.postDelayed(resetTask,3000);
		}
	}

	/**
	 * The handle is stored in comHandle; writeBytes, release and start2 treat values of zero or
	 * less as not open.
	 */
	public static void openSerial() {
		if(android.os.Build.MODEL.contains("408"))
			comHandle = commonApi.openCom(default_com, 115200, 8, 'N', 1);
		else
			comHandle = commonApi.openCom(default_com, 115200, 8, 'N', 1);
	}

	/**
	 * Creates commonApi, so it must precede every other call. gpioPin becomes 58 when the model
	 * contains 408, otherwise it is chosen by the other checks. The pin is read as an input, then
	 * set as an output and driven high one second later.
	 */
	public static void initGpio() {
		commonApi = new CommonApi();
        commonApi.setGpioDir(gpio1, 0);
        commonApi.getGpioIn(gpio1);
        commonApi.setGpioDir(gpio1, 1);
		commonApi.setGpioOut(gpio1, 1);

		if(android.os.Build.MODEL.contains(""))
			gpioPin = gpio2;
		else if(android.os.Build.MODEL.contains("408"))
			gpioPin = 58;
		else
			gpioPin = gpio1;

		commonApi.setGpioDir(gpioPin, 0);
		commonApi.getGpioIn(gpioPin);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				commonApi.setGpioDir(gpioPin, 1);
				commonApi.setGpioOut(gpioPin, 1);
			}
		}, 1000);
	}

	/**
	 * Each byte becomes two uppercase hex digits and a space; len must not exceed data.length.
	 */
	public static String toHexString(byte[] data, int len) {
		StringBuffer strbuf = new StringBuffer();
		for (int i = 0; i < len; i++) {
			// Masking with 0xf0 before the shift keeps sign bits out, so high stays in 0 to 15.
			byte high = (byte) ((data[i] & 0xf0) >> 4);
			byte low = (byte) (data[i] & 0x0f);
			strbuf.append(nibbleToHex(high));
			strbuf.append(nibbleToHex(low));
			strbuf.append(" ");
		}

		return strbuf.toString();
	}

	/**
	 * Maps 0 to 15 onto ASCII; 7 gives 7 + 48 = '7', and 11 gives 11 - 10 + 65 = 'B'.
	 */
	private static char nibbleToHex(byte nibble) {
		Byte b = new Byte(nibble);
		int i = b.intValue();
		if (i < 0) {
			i = i + 16;
		}

		if (i >= 0 && i <= 9) {
			i = i + 48;
		} else {
			i = i - 10 + 65;
		}

		return (char) i;
	}

	/**
	 * A null array is ignored, and nothing is written while the port is not open.
	 */
	public static void writeBytes(byte[] tmpBuf) {
		if (tmpBuf == null) {
			return;
		}
		if (comHandle > 0) {
			commonApi.writeCom(comHandle, tmpBuf, tmpBuf.length);
		}
	}

	/**
	 * Does nothing unless the port is open. Otherwise it resets pins 84, 68 and 58, clears isRead
	 * so the read loop ends, and closes the port.
	 */
	public static void release() {
		if (comHandle > 0) {
			if(gpioPin == gpio1){
				commonApi.setGpioDir(74, 1);
				commonApi.setGpioOut(74, 0);
			}
			commonApi.setGpioMode(84, 0);
			commonApi.setGpioDir(84, 0);
			commonApi.setGpioOut(84, 0);
			commonApi.setGpioMode(68, 0);
			commonApi.setGpioDir(68, 0);
			commonApi.setGpioOut(68, 0);
			commonApi.setGpioMode(58, 0);
			commonApi.setGpioDir(58, 0);
			commonApi.setGpioOut(58, 0);
			context.unregisterReceiver(scanReceiver);
			isRead = false;
			commonApi.closeCom(comHandle);

		}
	}

	/**
	 * The first command goes out at once; the rest runs 200 ms later, when printerOk reflects the
	 * latest read. mode picks which prefix is written, and other values write none.
	 */
	public static void printBitmap(final int mode, final Bitmap image,
								   final boolean codeLine) {

		writeBytes(new byte[]{29,97,0});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!printerOk) {
					return;
				}
				switch (mode) {
					case 0:
						writeBytes(new byte[]{27,97,0});
						break;

					case 1:
						writeBytes(new byte[]{});
						break;

					case 2:
						writeBytes(new byte[]{});
						break;

					default:
						break;
				}
				// Only images wider than 384 are scaled, to 384 or to 570 when the model equals
				// 408. Height is kept, so a 768x100 image becomes 384x100.
				int width = 384;
				if(android.os.Build.MODEL.equals("408")){
					width = 570;
				}
				Bitmap bitmap;
				if (image.getWidth() > 384) {
					bitmap = scaleBitmap(image, width, image.getHeight());
				} else {
					bitmap = image;
				}
				byte[] data = bitmapToBytes(bitmap);
				writeBytes(new byte[]{});
				writeBytes(data);
				if (codeLine) {
					writeBytes(new byte[]{});
				}
				writeBytes(new byte[]{});
			}
		}, 200);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newBmp;
	}

	public static byte[] bitmapToBytes(Bitmap image) {
		// Each 24-row band takes 5 header bytes, width*3 data bytes and 1 line feed. For 384x50
		// that is 3 bands of 1158 bytes plus 1200, giving 4674 bytes.
		int size = (image.getHeight() + 23) / 24 * (image.getWidth() * 3 + 6) + 1200;
		byte[] imgbuf = new byte[size];
		imgbuf[0] = 27;
		imgbuf[1] = 51;
		imgbuf[2] = 0;
		int start = 3;
		byte mode = 33;
		// The float compare counts a partial last band, so a height of 50 runs bands 0, 1 and 2.
		for (int i = 0; i < image.getHeight() / 24.0F; i++) {
			imgbuf[start++] = 27;
			imgbuf[start++] = 42;
			imgbuf[start++] = mode;
			// Width is sent low byte first; 384 gives 128 then 1.
			imgbuf[start++] = (byte) (image.getWidth() % 256);
			imgbuf[start++] = (byte) (image.getWidth() / 256);
			// each column is 24 dots high, packed into 3 bytes
			for (int j = 0; j < image.getWidth(); j++) {
				for (int k = 0; k < 3; k++) {
					for (int bit = 0; bit < 8; bit++) {
						byte b = getPixelBit(j, i * 24 + k * 8 + bit, image);

						if (start < size) {
							// Adding the byte to itself doubles it, a left shift, and then b is
							// added, so the first of the 8 rows lands in the top bit. Bits
							// 1,0,0,0,0,0,0,0 give 128, stored as byte -128.
							imgbuf[start] += (imgbuf[start] + b);
						}
					}
					start++;
				}
			}
			// Each band ends with byte 10 when the buffer has room.
			if (start < size) {
				imgbuf[start++] = 10;
			}
		}

		return imgbuf;
	}

	/**
	 * Coordinates outside the bitmap return 0, so the rows padding the last band print blank.
	 */
	public static byte getPixelBit(int x, int y, Bitmap bitmap) {
		byte colorBit = 0;
		if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
			int color = bitmap.getPixel(x, y);
			// Alpha is ignored; only the RGB channels are read.
			int r = (color & 0xFF0000) >> 16;
			int g = (color & 0xFF00) >> 8;
			int b = (color & 0xFF);

			int g2 = toGray(r, g, b);

			if (g2 < 128) {
				colorBit = 1;
			} else {
				colorBit = 0;
			}
		}
		return colorBit;

	}

	/**
	 * Turn into grayscale
	 *
	 * @param r
	 *            red band
	 * @param g
	 *            green band
	 * @param b
	 *            blue band
	 * @return grayscale
	 */
	private static int toGray(int r, int g, int b) {
		// Weighted sum of the channels; pure red 255 gives 76, which getPixelBit counts as dark.
		return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b);
	}

	/**
	 * Counts timeoutTask runs since the last chunk; 1 means data just arrived.
	 */
	static int idleCount=1;
	static Handler timerHandler=new Handler();
	static Runnable timeoutTask=new Runnable(){
		@Override
		public void run() {
			if (idleCount > 1) {
				idleCount = 1;
				timerHandler.removeCallbacks(timeoutTask);
				Message result = new Message();
				result.what = 291;
				try {
					result.obj = scanBuffer.toString();
				}catch(Exception e){
					e.printStackTrace();
				}
				resultHandler.sendMessage(result);
			} else {
				idleCount++;
				timerHandler.postDelayed(timeoutTask, 500);
			}
		}

	};

	/**
	 * Drives pin 75 low; triggerScan schedules it 3 seconds after raising that pin.
	 */
	static Runnable resetTask = new Runnable() {
		public void run() {
			commonApi.setGpioDir(75, 1);
			commonApi.setGpioOut(75, 0);
		}
	};

	static Handler resetHandler=new Handler();
	/**
	 * Every ismart.intent.scandown broadcast starts a scan.
	 */
	static class ScanBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			triggerScan();
		}
	}
}
