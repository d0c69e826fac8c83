package com.ralnotra.mcdcoreapp.common.util;

import android.net.Uri;
import android.widget.ImageView;

import com.ralnotra.mcdcoreapp.common.ApplicationContext;

import java.io.File;
import java.util.List;

/**
 * Files of downloaded campaign content: where they are kept and under which name.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The cache file name of a content URL: its last path segment without the query. */
    public static String getCacheFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** True for content shipped with the app rather than downloaded (no http(s) scheme). */
    public static boolean isLocalFile(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /** The app's folder for the named kind of content; it is made when missing. */
    public static File getContentFolderPath(String name) {
        File folder = new File(ApplicationContext.getAppContext().getFilesDir(), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** Deletes the folder's files that none of the URLs still names. */
    public static void clearContentCache(List<String> keepUrls, File folder) {
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            boolean keep = false;
            if (keepUrls != null) {
                for (String url : keepUrls) {
                    if (file.getName().equals(getCacheFileName(url))) {
                        keep = true;
                        break;
                    }
                }
            }
            if (!keep) {
                file.delete();
            }
        }
    }

    public static void setImageInView(ImageView imageView, File file) {
        if (imageView != null && file != null && file.exists()) {
            imageView.setImageURI(Uri.fromFile(file));
        }
    }
}
