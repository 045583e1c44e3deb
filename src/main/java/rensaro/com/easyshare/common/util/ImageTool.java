/*
 * Decodes image files into bitmaps, reduces their size and straightens them, and converts between
 * bitmaps, byte arrays and Base64 text. Both createImageThumbnail overloads pick a sample size
 * from the file size and read the EXIF rotation. They decode the file, can re-encode it as JPEG to
 * lower quality or size, and finally rotate the result with rotaingImageView. Errors during
 * decoding are logged, and the method returns null.
 */
package rensaro.com.easyshare.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片处理工具类
 * 1.图片压缩(按采样比例压缩,按质量压缩)
 * 2.生成缩略图
 * 3.图片转字节数组、字符串
 * 4.字节数组转图片
 * 
 */
public class ImageTool {
	private final static String TAG = "ImageTool";

	//最小边长
	private static final int MIN_SIDE_LENGTH = 350;
	//图片最大像素
	private static final int MAX_NUM_PIXELS = 280 * 560;

	/**生成缩略图
	 * @param imagePath 路径
	 * @param width 图片宽度（未使用）
	 * @param height 图片高度（未使用）
	 * @param quality JPEG压缩质量，大于0时按此质量重新压缩，否则不压缩
	 * @return 出错或文件不存在时返回null
	 */
	public static Bitmap createImageThumbnail(String imagePath, int width, int height, int quality) {
		Bitmap bitmap = null;
		if (imagePath != null && new File(imagePath).exists()) {
			File picFile = new File(imagePath);
			int flength = (int) picFile.length() / 1024;
			// The sample size is derived from the file length in KB: under 300 KB gives 1,
			// otherwise KB/250. For example, 1000 KB gives 4 and 300 KB gives 1. Only the file
			// size is used, not the pixel dimensions.
			int sampleSize = flength<300 ? 1 : flength/250;
			int degree = readPictureDegree(imagePath);
			ByteArrayOutputStream baos = null;
			ByteArrayInputStream isBm = null;

			try {
				//读取图片尺寸参数
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = false;
				opts.inSampleSize=sampleSize;
				Bitmap bitmp = BitmapFactory.decodeFile(imagePath, opts);
				// Re-encoding as JPEG and decoding again keeps the pixel dimensions. It only adds
				// compression loss at the given quality.
				if(quality>0){
					baos = new ByteArrayOutputStream();
					bitmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
					isBm = new ByteArrayInputStream(baos.toByteArray());
					bitmp = BitmapFactory.decodeStream(isBm);

				}
			    // Rotation comes last, so the EXIF angle is applied to the decoded or re-encoded
			    // bitmap.
			    bitmap = rotaingImageView(degree, bitmp);

			} catch (Exception e) {
				Log.e(TAG, "［"+imagePath+"]图片压缩出错");
			}finally{
				if (isBm!=null) {
					try {
						isBm.close();
					} catch (IOException e) {
					}
				}
				if (baos!=null) {
					try {
						baos.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return bitmap;
	}
	/**
	 * 生成缩略图
	 * @param imagePath 路径
	 * @param quality 压缩后的最大大小（KB），大于0时生效
	 * @return 出错或文件不存在时返回null
	 */
	public static Bitmap createImageThumbnail(String imagePath, int quality) {
		Bitmap bitmap = null;
		if (imagePath != null && new File(imagePath).exists()) {
			File picFile = new File(imagePath);
			int flength = (int) picFile.length() / 1024;
			int sampleSize = flength<300 ? 1 : flength/250;
			int degree = readPictureDegree(imagePath);
			ByteArrayOutputStream baos = null;
			ByteArrayInputStream isBm = null;
			try {

				//读取图片尺寸参数
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = false;
				opts.inSampleSize=sampleSize;
				Bitmap bitmp = BitmapFactory.decodeFile(imagePath, opts);
				if(quality>0){
					baos = new ByteArrayOutputStream();
					// Here quality is a size limit in KB, not a JPEG quality.
					bitmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					int options = 100;
					// JPEG quality steps down from 100 by 10 until the output fits the limit, or
					// until quality 0 has been tried. With a 200 KB limit, outputs of 500, 300 and
					// 180 KB stop at quality 80. If nothing fits, the quality 0 output is used.
					while ( baos.toByteArray().length / 1024>quality && options >= 0) {
						baos.reset();
						bitmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
						options -= 10;
					}
					isBm = new ByteArrayInputStream(baos.toByteArray());
					bitmp = BitmapFactory.decodeStream(isBm);

				}
				bitmap = rotaingImageView(degree, bitmp);

			} catch (Exception e) {
				Log.e(TAG, "［"+imagePath+"]图片压缩出错");
			}finally{
				if (isBm!=null) {
					try {
						isBm.close();
					} catch (IOException e) {
					}
				}
				if (baos!=null) {
					try {
						baos.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 旋转图片
	 *
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
		//旋转图片 动作  
		if (bitmap == null){
			return null;
		}
		Matrix matrix = new Matrix();
		// The rotation turns the image around its origin. createBitmap then builds a new bitmap of
		// the rotated bounds, with filtering enabled.
		matrix.postRotate(angle);
		// 创建新的图片  
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}
	/** 
	 * 将Bitmap转换成Byte 
	 * 
	 * @param bm 
	 * @return 
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		
	    
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}



	/**
	 * 读取图片属性：旋转的角度
	 *
	 * @param path 图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		// Any EXIF orientation other than the three rotations, including normal and mirrored
		// values, gives 0. A failure to read the file also gives 0.
		int degree  = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
		}
		return degree;
	}

	/** * 
	 * 质量压缩方法 
	 * 
	 * @param image 
	 * @param optionsin 压缩后的最大大小（KB）
	 * @return 
	 */  
	public static Bitmap compressImage(Bitmap image,int optionsin) {  
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first pass uses PNG, where the quality argument has no effect. If that output is
		// already within optionsin KB, the loop never runs and the PNG bytes are decoded.
		// Otherwise later passes use JPEG.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		int options = 100;  
		// The loop runs at most 11 times, with quality 100 down to 0. It stops at quality 0 even
		// if the output is still too large.
		while ( baos.toByteArray().length / 1024>optionsin && options >= 0) {  //循环判断压缩后图片是否大于optionsin KB,大于继续压缩  
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	/**
	 * Bitmap 转换成 字符串
	 * @param bm
	 * @return
	 */
	public static  String bitmapToString(Bitmap bm) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// Base64.DEFAULT inserts line breaks into the encoded text.
		String	fileStream = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		return fileStream;
	}
	public static  Bitmap getBitmapFromByte(byte[] temp){
		if(temp != null){
			// A null input returns null without decoding. Bytes that cannot be decoded give
			// whatever decodeByteArray returns.
			Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);// 生成位图
			return bitmap;
		}else{
			return null;
		}
	}

}
