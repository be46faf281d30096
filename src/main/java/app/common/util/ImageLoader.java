package app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载工具类
 *
 */
public class ImageLoader {

    public Context context;
    public static ImageLoader instance;

    /**
     * 加载图片的工具
     */
    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * 获取当前类的单例引用
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so the shared instance does not keep an
            // activity alive. The first caller's context is used; later contexts are ignored.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 获取本地文件的Bitmap对象
     *
     * @param file 本地文件
     * @return 返回Bitmap对象
     */
    public Bitmap loadFileBitmap(File file) {
        Bitmap bitmap = null;
        try {
            // No size is requested here, unlike loadUrlBitmap.
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(file)
                    .submit()
                    .get();
        } catch (Exception e) {
            // Any failure is printed and null is returned, so callers must handle a null Bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取网络URL图片的Bitmap对象
     *
     * @param url 网络图片url
     * @return 返回Bitmap对象
     */
    public Bitmap loadUrlBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // The requested size is fixed at 200 by 200 regardless of the target view.
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(200, 200)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 显示本地图片的加载
     *
     * @param file 本地文件
     * @param iv 图片控件
     * @param width 设定宽度
     * @param height 设定高度
     */
    public void displayFileSized(File file,ImageView iv,int width,int height){
        // A null file is ignored; the URL variants below have no such check and pass url on as
        // given.
        if(file == null) return;
        Glide.with(context)
                .load(file)
                .override(width,height)
                .centerCrop()
                .into(iv);
    }

    /**
     * 显示网络URL图片的加载
     *
     * @param url 网络图片url
     * @param iv 图片控件
     * @param width 图片宽度
     * @param height 图片高度
     */
    public void displayUrlSized(String url,ImageView iv,int width,int height){
        Glide.with(context)
                .load(url)
                .override(width,height)
                .centerCrop()
                .into(iv);
    }

    /**
     * 显示网络URL图片的加载(带占位图)
     *
     * @param url 网络图片url
     * @param iv 图片控件
     * @param placeholderResId 占位图资源ID
     * @param width 图片宽度
     * @param height 图片高度
     */
    public void displayUrlSizedWithPlaceholder(String url,ImageView iv,int placeholderResId,int width,int height){
        Glide.with(context)
                .load(url)
                .override(width,height)
                .centerCrop()
                .placeholder(placeholderResId)
                .into(iv);
    }

    /**
     * 显示本地图片的加载
     *
     * @param file 本地文件
     * @param iv 图片控件
     */
    public void displayFile(File file,ImageView iv){
        if(file == null) return;
        Glide.with(context)
                .load(file)
                .into(iv);
    }

    /**
     * 显示网络URL图片的加载
     *
     * @param url 网络图片url
     * @param iv 图片控件
     */
    public void displayUrl(String url,ImageView iv){
        Glide.with(context)
                .load(url)
                .into(iv);
    }

    /**
     * 显示网络URL图片的加载(带占位图)
     *
     * @param url 网络图片url
     * @param iv 图片控件
     * @param placeholderResId 占位图资源ID
     */
    public void displayUrlWithPlaceholder(String url,ImageView iv,int placeholderResId){
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .into(iv);
    }

    /**
     * 显示网络URL图片的加载(正方形)
     *
     * @param url 网络图片url
     * @param iv 图片控件
     * @param sizePx 图片边长（像素）
     * @param placeholderResId 占位图资源ID
     */
    public void displayUrlSquare(String url,ImageView iv,int sizePx,int placeholderResId){
        // The same sizePx is used for both width and height.
        Glide.with(context)
                .load(url)
                .override(sizePx,sizePx)
                .centerCrop()
                .placeholder(placeholderResId)
                .into(iv);
    }

    /**
     * 异步加载URL图片的Bitmap对象
     *
     * @param url 网络图片url
     * @param iv 图片控件
     * @param placeholderResId 占位图资源ID
     */
    public void loadUrlBitmapAsync(final String url,final ImageView iv ,final int placeholderResId){
        new AsyncTask<Object,Object,Bitmap>(){
            @Override
            public Bitmap doInBackground(Object... params) {
                // Runs as the AsyncTask's background work, keeping the load off the main thread;
                // the view is only touched in onPostExecute.
                return loadUrlBitmap(url);
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                // A failed load shows the placeholder instead, since loadUrlBitmap returns null on
                // any error.
                if(bitmap != null) {
                    iv.setImageBitmap(bitmap);
                } else {
                    iv.setImageResource(placeholderResId);
                }
            }
        }.execute();
    }

    /**
     * 缩略图加载
     *
     * @param url 图片url
     * @param iv 图片控件
     * @param placeholderResId 占位图资源ID
     */
    public void displayThumbnail(String url,ImageView iv,int placeholderResId){
        // Thumbnails use a fixed 250 by 200 size, not the view's size.
        Glide.with(context)
                .load(url)
                .override(250, 200)
                .centerCrop()
                .placeholder(placeholderResId)
                .into(iv);
    }
}
