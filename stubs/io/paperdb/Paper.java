// Stand-in for Paper (io.paperdb.Paper): key-value storage of objects in the app's files, one book.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static Book book;

    private Paper() {
    }

    public static synchronized void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
        if (book == null || !book.dir.equals(dir)) book = new Book(dir);
    }

    public static synchronized Book book() {
        if (book == null) throw new PaperDbException("Paper.init is not called", null);
        return book;
    }
}
