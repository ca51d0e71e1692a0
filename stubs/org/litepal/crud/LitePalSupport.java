// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served by the registries
// here): the older package name of org.litepal.LitePalSupport.
package org.litepal.crud;

public class LitePalSupport extends org.litepal.LitePalSupport {
}
