// Stand-in for Paper's Book: each key is a file in the book's folder holding the value written with
// Kryo (written to a temporary file, then renamed over the old one).
package io.paperdb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Book {
    final File dir;
    private final Kryo kryo = new Kryo();

    Book(File dir) {
        this.dir = dir;
        kryo.setInstantiatorStrategy(new Kryo.DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        kryo.setRegistrationRequired(false);
        kryo.setClassLoader(Book.class.getClassLoader());
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    /**
     * A null value is written like any other and reads back as null, while Paper rejects null
     * values.
     */
    public synchronized <T> Book write(String key, T value) {
        File temp = new File(dir, key + ".tmp");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            try (Output output = new Output(new FileOutputStream(temp))) {
                kryo.writeClassAndObject(output, value);
            }
            if (!temp.renameTo(file(key))) throw new IOException("Cannot rename " + temp);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            throw new PaperDbException("Cannot write " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File file = file(key);
        if (!file.isFile()) return null;
        try (Input input = new Input(new FileInputStream(file))) {
            return (T) kryo.readClassAndObject(input);
        } catch (IOException | RuntimeException e) {
            throw new PaperDbException("Cannot read " + key, e);
        }
    }

    public <T> T read(String key, T defaultValue) {
        T value = read(key);
        return value == null ? defaultValue : value;
    }

    public synchronized boolean contains(String key) {
        return file(key).isFile();
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
