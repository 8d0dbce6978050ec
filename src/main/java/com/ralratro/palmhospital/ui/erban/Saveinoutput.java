/*
 * Stores one Serializable object per file name in app-private storage through App.getContext():
 * saveObject writes it with Java serialization and returns whether that worked, and readObject
 * returns what the last save under that name wrote, or null if the file is absent or unreadable.
 */
package com.ralratro.palmhospital.ui.erban;

import android.content.Context;

import com.ralratro.palmhospital.ui.App;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Saveinoutput {
    //保存数据到文件
    public static boolean saveObject(Serializable ser, String file) {
        boolean isSuccess = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name, so a save overwrites rather
            // than appends.
            fos =  App.getContext().openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // Separate empty catches let both closes run; if opening failed, the stream is still
            // null and its close throws, which is swallowed.
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }
    //从文件中读取数据
    public static Serializable readObject(String file){
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            // A missing file throws FileNotFoundException, caught silently, so a name never saved
            // yields null without a stack trace.
            fis = App.getContext().openFileInput(file);
            ois = new ObjectInputStream(fis);
            Serializable ser = (Serializable) ois.readObject();
            return ser;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }
}
