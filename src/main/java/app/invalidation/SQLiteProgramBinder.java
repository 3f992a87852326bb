/*
 * Binds statement arguments either into a list or directly into an Android SQLiteProgram, as
 * chosen by bindingType. Each bind method switches on it: mode 0 stores the value in delegate as a
 * List through bindObject, and any other mode calls the matching SQLiteProgram method. The shown
 * constructor sets mode 1 and wraps a SQLiteProgram. Argument indexes are 1-based throughout, as
 * SQLite numbers its parameters.
 */
package app.invalidation;

import android.database.sqlite.SQLiteProgram;

import app.database.StatementBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SQLiteProgramBinder implements StatementBinder {
    /**
     * Holds a List of bound values in mode 0 and a SQLiteProgram in other modes. Each use casts it
     * according to the mode.
     */
    public final Object delegate;
    /**
     * 0 means the list path. Any other value means the program path.
     */
    public final int bindingType;

    public SQLiteProgramBinder(SQLiteProgram program) {
        this.bindingType = 1;
        Intrinsics.checkNotNull(program, "delegate");
        this.delegate = program;
    }

    /**
     * Turns the 1-based index into a 0-based slot and pads the list with nulls to reach it. For
     * example, with size 1 and index 4, i2 is 3, nulls are added at slots 1, 2 and 3, and then
     * slot 3 is set. Binding the same index again overwrites it. An index of 0 or less gives a
     * negative slot, and set throws.
     */
    public final void bindObject(int i, Object obj) {
        int i2 = i - 1;
        if (i2 >= ((List) this.delegate).size()) {
            int size = ((List) this.delegate).size();
            if (size <= i2) {
                while (true) {
                    ((List) this.delegate).add(null);
                    if (size == i2) {
                        break;
                    } else {
                        size++;
                    }
                }
            }
        }
        ((List) this.delegate).set(i2, obj);
    }

    @Override
    public final void bindBlob2(int i, byte[] bArr) {
        switch (this.bindingType) {
            case 0:
                bindObject(i, bArr);
                return;
            default:
                ((SQLiteProgram) this.delegate).bindBlob(i, bArr);
                return;
        }
    }

    public final void bindDouble2(int i, double d) {
        switch (this.bindingType) {
            case 0:
                bindObject(i, Double.valueOf(d));
                return;
            default:
                ((SQLiteProgram) this.delegate).bindDouble(i, d);
                return;
        }
    }

    @Override
    public final void bindLong2(int i, long j) {
        switch (this.bindingType) {
            case 0:
                bindObject(i, Long.valueOf(j));
                return;
            default:
                ((SQLiteProgram) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void bindNull2(int i) {
        switch (this.bindingType) {
            case 0:
                bindObject(i, null);
                return;
            default:
                ((SQLiteProgram) this.delegate).bindNull(i);
                return;
        }
    }

    @Override
    public final void bindString2(int i, String str) {
        switch (this.bindingType) {
            case 0:
                // A null string is rejected in both modes before anything is bound. Use bindNull2
                // for SQL NULL.
                Intrinsics.checkNotNull(str, "value");
                bindObject(i, str);
                return;
            default:
                Intrinsics.checkNotNull(str, "value");
                ((SQLiteProgram) this.delegate).bindString(i, str);
                return;
        }
    }

    @Override
    public final void close() {
        // In mode 0 there is nothing to release. Otherwise the wrapped program is closed, and it
        // should not be bound again afterwards.
        switch (this.bindingType) {
            case 0:
                return;
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }
}
