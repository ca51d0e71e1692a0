// Stand-in for LitePal's org.litepal.LitePalDB (LitePal is not served by the registries here):
// a database name, a version and the model class names whose tables it holds.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class LitePalDB {
    private final String dbName;
    private final int version;
    private final List<String> classNames = new ArrayList<>();

    public LitePalDB(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    /** A database with the version and the model list of assets/litepal.xml, under another name. */
    public static LitePalDB fromDefault(String dbName) {
        LitePalDB def = LitePal.defaultConfig();
        LitePalDB db = new LitePalDB(dbName, def.version);
        db.classNames.addAll(def.classNames);
        return db;
    }

    public void addClassName(String className) {
        if (!classNames.contains(className)) classNames.add(className);
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }

    public List<String> getClassNames() {
        return classNames;
    }
}
