/*
 * Compresses the picked images with Luban before they are returned to the picture selector. Each
 * source is renamed with a CMP_ prefix and its own extension, filtered by type, and its result
 * reported through the callback keyed by the source.
 */
package com.meltetec.musiclink.app;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Luban leaves files under 100 KB uncompressed.
        Luban.with(context).load(source).ignoreBy ( 100 ).setRenameListener ( new OnRenameListener ( ) {
            @Override
            public String rename(String filePath) {
                // Keeps the extension found after the last dot, or uses .jpg when there is none;
                // "photo.png" becomes a CMP_ name ending in ".png".
                int indexOf = filePath.lastIndexOf ( "." );
                String postfix = indexOf != -1 ? filePath.substring ( indexOf ) : ".jpg";
                return DateUtils.getCreateFileName ( "CMP_" ) + postfix;
            }
        } ).filter ( new CompressionPredicate ( ) {
            @Override
            public boolean apply(String path) {
                // A local image is always compressed; any other path is compressed unless it is a
                // GIF.
                if (PictureMimeType.isUrlHasImage ( path ) && !PictureMimeType.isHasHttp ( path )) {
                    return true;
                }
                return !PictureMimeType.isUrlHasGif ( path );
            }
        } ).setCompressListener ( new OnNewCompressListener ( ) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    call.onCallback ( source, compressFile.getAbsolutePath ( ) );
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // On failure the callback still gets a value for this source, but null instead
                    // of a path.
                    call.onCallback ( source, null );
                }
            }
        } ).launch ( );
    }
}
