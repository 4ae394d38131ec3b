package com.zaldania.marykay.skinsight.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaldania.marykay.skinsight.SkinSightApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapSaveAndLoad {

    private static final Logger SLFLOG = LoggerFactory.getLogger(BitmapSaveAndLoad.class);

    public static final String SKIN_SIGHT_IMAGES_DIRECTORY = "SKIN_SIGHT_IMAGES_DIRECTORY";

    /**
     * Save, load and delete all resolve names here, so a file is found again under the name it was
     * saved with.
     */
    public static File getFileInImagesDirectory(String filename) {
        Context ctx = SkinSightApp.getCurrentApplication().getApplicationContext();
        SLFLOG.trace("BitmapSaveAndLoad.getFileInImagesDirectory ..." );
        // Private app directory app_SKIN_SIGHT_IMAGES_DIRECTORY, created if missing
        File directory = ctx.getDir(SKIN_SIGHT_IMAGES_DIRECTORY, Context.MODE_PRIVATE);
        SLFLOG.trace("BitmapSaveAndLoad.getFileInImagesDirectory ... directory filename {}" , directory.getAbsolutePath() );
        return new File(directory, filename);
    }

    /**
     * Overwrites any file of that name. The path is returned whether or not the write succeeded.
     */
    public static String saveToInternalStorage(Bitmap bitmapImage, String filename) {
        File mypath = getFileInImagesDirectory(filename);

        try (FileOutputStream fos = new FileOutputStream(mypath)) {
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            SLFLOG.error("BitmapSaveAndLoad.saveToInternalStorage error {}" , e.getLocalizedMessage() );
            SLFLOG.error("BitmapSaveAndLoad.saveToInternalStorage error " , e);
        }
        return mypath.getAbsolutePath();
    }

    /**
     * Throws AppCodeDesignException when the file is absent. Returns null when the file exists but
     * cannot be decoded.
     */
    public static Bitmap loadFromInternalStorage(String filename) {
        File f = getFileInImagesDirectory(filename);
        Bitmap b = null;
        try (FileInputStream fis = new FileInputStream(f)) {
            b = BitmapFactory.decodeStream(fis);
        }
        catch (FileNotFoundException e) {
            SLFLOG.error("BitmapSaveAndLoad.loadFromInternalStorage error {}" , e.getLocalizedMessage() );
            SLFLOG.error("BitmapSaveAndLoad.loadFromInternalStorage error " , e);
            throw new AppCodeDesignException("Image file was not found :" + filename + "    " + f.getName());
        }
        catch (IOException e) {
            // Only closing the stream failed; the decoded image is kept.
            SLFLOG.error("BitmapSaveAndLoad.loadFromInternalStorage error " , e);
        }
        return b;
    }

}
