/*
 * Configures the LitePal database that holds ad, banner, H5 tab and URL-intercept records, and
 * runs the lookups on them. The initAdvDatabase overloads chain down to one that initializes
 * LitePal, builds a LitePalDB with a name and version, registers the four bean classes plus any
 * extra ones, and switches LitePal to it. All queries below go to whichever database LitePal.use
 * last selected, so initialization must run first. Ad lookups filter AdvMsgBean rows by the adsite
 * column, optionally with adtypeid and adsiteno, and return the first match or null.
 */
package com.evlavo.db;

import android.app.Application;

import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.bean.TabH5Bean;
import com.evlavo.bean.UrlInterceptBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class AdDbHelper {
    /**
     * Used as the version of the LitePalDB built by the overloads that take no version.
     */
    private static final int LITEPAL_DB_VERSON = 3;

    /**
     * 默认的数据库名称
     */
    private static final String LITEPAL_DB_NAME = "st_adv";


    /**
     * Values stored in the adsite column; the query methods pass them as the site filter.
     */
    public static final String FINISH_AD_ADSITE = "finish"; //结束广告
    public static final String ACTIVE_AD_ADSITE = "active"; //开屏广告
    public static final String QUIT_AD_ADSITE = "quit"; //插屏广告
    public static final String BANNER_AD_ADSITE = "banner"; //横幅广告
    public static final String DEFAULT_AD_ADSITE = "default"; //默认广告
    public static final String MAINPAGE_AD_ADSITE = "mainad"; //首页触达广告
    /**
     * 初始化litepal数据库
     *
     * @param context 上下文环境
     */
    public static void initAdvDatabase(Application context) {
        initAdvDatabase(context, LITEPAL_DB_NAME);
    }
    /**
     * 初始化litepal数据库
     *
     * @param context      上下文环境
     * @param dataBaseName 数据库名称
     */
    public static void initAdvDatabase(Application context, String dataBaseName) {
        initAdvDatabase(context, dataBaseName, LITEPAL_DB_VERSON, null);
    }

    /**
     * 初始化litepal数据库
     *
     * @param context      上下文
     * @param dataBaseName 数据库名称
     * @param version      数据库版本
     * @param clsNames     额外的数据表类名
     */
    public static void initAdvDatabase(Application context, String dataBaseName, int version
            , List<String> clsNames) {
        // LitePal must be initialized with the application before use() can switch databases.
        LitePal.initialize(context);
        LitePalDB dataBaseConfig = new LitePalDB(dataBaseName, version);
        dataBaseConfig.addClassName(TabH5Bean.class.getName());
        dataBaseConfig.addClassName(AdvMsgBean.class.getName());
        dataBaseConfig.addClassName(StBannerBean.class.getName());
        dataBaseConfig.addClassName(UrlInterceptBean.class.getName());

        // A null or empty list adds nothing, leaving only the four built-in tables.
        if (null != clsNames && clsNames.size() > 0) {
            for (String item : clsNames) {
                dataBaseConfig.addClassName(item);
            }
        }
        LitePal.use(dataBaseConfig);
    }

    /**
     * 初始化litepal数据库
     *
     * @param dataBaseConfig    数据库配置
     */
    public static void initAdvDatabase(LitePalDB dataBaseConfig) {

        // Unlike the other overloads, this one does not call LitePal.initialize, so the caller
        // must already have done so. It adds the same four classes to the caller's config before
        // switching to it.
        dataBaseConfig.addClassName(TabH5Bean.class.getName());
        dataBaseConfig.addClassName(AdvMsgBean.class.getName());
        dataBaseConfig.addClassName(StBannerBean.class.getName());
        dataBaseConfig.addClassName(UrlInterceptBean.class.getName());

        LitePal.use(dataBaseConfig);
    }
    /**
     * 查询结束广告数据
     */
    public static AdvMsgBean searchFinishAdvertBySite() {
        return searchFirstAdvertBySite(FINISH_AD_ADSITE);
    }

    /**
     * 查询开屏广告数据
     */
    public static AdvMsgBean searchActiveAdvertBySite() {
        return searchFirstAdvertBySite(ACTIVE_AD_ADSITE);
    }

    /**
     * 查询退出广告数据
     */
    public static AdvMsgBean searchQuitAdvertBySite() {
        return searchFirstAdvertBySite(QUIT_AD_ADSITE);
    }

    /**
     * 查询激励广告数据
     */
    public static AdvMsgBean searchRewardAdvertBySite() {
        // Matches only a row that has adtypeid 5, adsite "default" and adsiteno 1 together.
        return searchSingleAdvertByType(5, DEFAULT_AD_ADSITE, 1);
    }

    /**
     * 查询触达广告数据
     */
    public static  AdvMsgBean searchMainPageAdvertBySite() {
        return searchFirstAdvertBySite(MAINPAGE_AD_ADSITE);
    }

    /**
     * 查询固定广告位的广告
     *
     * @param adSite 广告位
     */
    public static AdvMsgBean searchFirstAdvertBySite(String adSite) {
        // LitePal binds string arguments to the ? placeholders in order; findFirst returns null
        // when no row matches.
        return LitePal.where("adsite =?", adSite).findFirst(AdvMsgBean.class);
    }

    public static AdvMsgBean searchSingleAdvertByType(int adType, String adSite) {
        return searchSingleAdvertByType(adType, adSite, 1);
    }

    /**
     * 查询唯一广告数据
     * 唯一广告包括激励广告
     *
     * @param adType 广告类型
     */
    public static AdvMsgBean searchSingleAdvertByType(int adType, String adSite, int adSiteNo) {
        // Ints are turned into strings to fill the placeholders; for example (5, "default", 1)
        // binds "5", "default" and "1".
        return LitePal.where("adtypeid =? and adsite =? and adsiteno =?", String.valueOf(adType), adSite, String.valueOf(adSiteNo)).findFirst(AdvMsgBean.class);
    }

    /**
     * 查询获取广告对象
     *
     * @param adType 广告类型
     * @return AdvMsgBean
     */
    public static AdvMsgBean searchFirstAdvertByType(int adType, String adSite) {
        return LitePal.where("adtypeid =? and adsite =?", String.valueOf(adType), adSite).findFirst(AdvMsgBean.class);
    }

    /**
     * 查询获取广告对象
     *
     * @param adType 广告类型
     * @return AdvMsgBean
     */
    public static AdvMsgBean searchFirstAdvertByType(int adType){
        // Any query exception is printed and swallowed, so the caller gets null both on failure
        // and when nothing matches. The two-argument overload lets exceptions propagate instead.
        AdvMsgBean model = null;
        try {
            model = LitePal.where("adtypeid =? and adsite =?", String.valueOf(adType), DEFAULT_AD_ADSITE).findFirst(AdvMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static TabH5Bean searchTabH5ModelBySort(int sort){
        TabH5Bean model = null;
        try {
            model = LitePal.where("sort =? ", String.valueOf(sort)).findFirst(TabH5Bean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static List<TabH5Bean> searchTabH5ModelByAll(){
        // Returns every stored row, with no ordering applied here.
        return LitePal.findAll(TabH5Bean.class);
    }

    /**
     * 查询广告接口返回的Banner信息
     */
    public static List<StBannerBean> searchSelfBanner(){
        return LitePal.findAll(StBannerBean.class);
    }
}
