// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served by the registries here): an
// object store over Android SQLite. assets/litepal.xml gives the default database (dbname,
// version, and the model classes in <list><mapping class=".."/></list>); each model class gets a
// table named after it, with an "id" row-id column and one column per supported field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps LitePalSupport models to SQLite tables by reflection. getDatabase opens the chosen
 * LitePalDB, or the one read from assets/litepal.xml, on first access and makes or widens each
 * listed model's table. saveModel, deleteModel and query then move rows through the column fields,
 * keeping the row id in baseObjId and in any id field. initialize must run before the first
 * database access.
 */
public class LitePal {
    private static Context context;
    private static LitePalDB current;
    private static SQLiteDatabase database;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Switches to the given database; its tables are made on first access. */
    public static synchronized void use(LitePalDB db) {
        if (database != null) database.close();
        database = null;
        current = db;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return getDatabase().delete(modelClass.getSimpleName(), where, args(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!model.save()) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    static LitePalDB defaultConfig() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            String name = null;
            int version = 1;
            List<String> classes = new ArrayList<>();
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                if ("dbname".equals(p.getName())) name = value;
                else if ("version".equals(p.getName())) version = Integer.parseInt(value.trim());
                else if ("mapping".equals(p.getName())) classes.add(p.getAttributeValue(null, "class"));
            }
            LitePalDB db = new LitePalDB(name, version);
            for (String c : classes) db.addClassName(c);
            return db;
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (database != null) return database;
        if (current == null) current = defaultConfig();
        final LitePalDB db = current;
        String file = db.getDbName().endsWith(".db") ? db.getDbName() : db.getDbName() + ".db";
        // Both callbacks are empty, so a version change alters nothing by itself: tables and new
        // columns come only from createOrUpgradeTable below, which adds missing columns and never
        // drops or retypes one. LitePal, by contrast, updates its tables to the models on a
        // version change.
        database = new SQLiteOpenHelper(context, file, null, db.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase d) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        for (String name : db.getClassNames()) {
            try {
                createOrUpgradeTable(database, Class.forName(name));
            } catch (ClassNotFoundException e) {
                Log.w("LitePal", "model class not found: " + name);
            }
        }
        return database;
    }

    /** Creates the table of a model, or adds the columns it lacks. */
    private static void createOrUpgradeTable(SQLiteDatabase db, Class<?> c) {
        String table = c.getSimpleName();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) have.add(cursor.getString(1).toLowerCase());
        }
        for (Field f : columns(c)) {
            if (!have.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "INTEGER";
    }

    /**
     * Only primitives other than char and byte, their boxed types and String become columns.
     * java.util.Date and byte[] fields, which LitePal stores, are left out here, and so are fields
     * holding other models, which LitePal maps as associations.
     */
    private static boolean supported(Class<?> t) {
        return t.isPrimitive() && t != char.class && t != byte.class
                || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Boolean.class || t == Float.class || t == Double.class;
    }

    /** Column fields of a model: non-static, non-transient, supported types, without "id". */
    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !supported(f.getType())
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (f.getType() == long.class || f.getType() == int.class
                        || f.getType() == Long.class || f.getType() == Integer.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    static boolean saveModel(LitePalSupport model) {
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), ((Number) v).longValue());
            }
            SQLiteDatabase db = getDatabase();
            String table = model.getClass().getSimpleName();
            if (model.isSaved()) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
            }
            long rowId = db.insert(table, null, values);
            if (rowId < 0) return false;
            model.baseObjId = rowId;
            setId(model, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int deleteModel(LitePalSupport model) {
        if (!model.isSaved()) return 0;
        int n = getDatabase().delete(model.getClass().getSimpleName(), "id = ?",
                new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return n;
    }

    private static void setId(Object model, long rowId) throws IllegalAccessException {
        Field id = idField(model.getClass());
        if (id == null) return;
        if (id.getType() == long.class || id.getType() == Long.class) id.set(model, rowId);
        else id.set(model, (int) rowId);
    }

    static <T> List<T> query(Class<T> c, String[] conditions, String orderBy, String limit) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(c);
        try (Cursor cursor = getDatabase().query(c.getSimpleName(), null, where, args(conditions),
                null, null, orderBy, limit)) {
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0) f.set(model, read(cursor, i, f.getType()));
                }
                long rowId = cursor.getLong(cursor.getColumnIndex("id"));
                ((LitePalSupport) model).baseObjId = rowId;
                setId(model, rowId);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (cursor.isNull(i)) {
            if (!t.isPrimitive()) return null;
            if (t == boolean.class) return false;
        }
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }
}
