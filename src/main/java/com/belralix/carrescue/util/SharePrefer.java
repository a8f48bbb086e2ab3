/*
 * Stores one String per key in a local file named key plus ".dat", written as Java-serialized
 * bytes. readString reads the file and deserializes it back. Both methods print failures instead
 * of passing them on: a failed save leaves the file as it was, and a failed read returns an empty
 * string.
 */
package com.belralix.carrescue.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharePrefer {

    public static void saveString(String key, String value) throws IOException {
        FileHandle fileHandle = Gdx.files.local(key + ".dat");
        try {
            // With append set to false, each save replaces the file's whole contents.
            fileHandle.writeBytes(selialize(value), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Saving string ..");
    }

    public static String readString(String key) {
        // This empty string is what the caller gets for a missing file, unreadable bytes or a
        // value that is not a String.
        String loadedString = "";
        try {
            FileHandle fileHandle = Gdx.files.local(key + ".dat");
            loadedString = (String) deselialize(fileHandle.readBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadedString;
    }

    private static byte[] selialize(Object obj) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        return baos.toByteArray();
    }

    /**
     * Expects bytes produced by selialize; readObject rebuilds whatever object the stream holds.
     */
    public static Object deselialize(byte[] bytes) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }
}
