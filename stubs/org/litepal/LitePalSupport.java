// Stand-in for LitePal's org.litepal.LitePalSupport (LitePal is not served by the registries
// here): a model whose non-static fields are the columns of a table named after its class.
package org.litepal;

public class LitePalSupport {
    /** Row id once saved; transient so that Gson leaves it out of the model's JSON. */
    transient long baseObjId;

    /** Inserts the row, or updates it when it was saved or found before. */
    public boolean save() {
        return LitePal.saveModel(this);
    }

    public int delete() {
        return LitePal.deleteModel(this);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }
}
