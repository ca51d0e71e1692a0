/*
 * Serializable toolbar settings, passed in an intent extra to MGroupActivity: a back-button flag
 * plus left and center titles. The constructor is private, so instances come from Builder, whose
 * create copies its three values into a new object.
 */
package com.selnovel.common.base;

import java.io.Serializable;

@SuppressWarnings("all")
public class TitleInfo implements Serializable{

    private TitleInfo(){

    }
    /**
     * 是否可以返回
     */
    private boolean shoBack;
    /**
     * 左边标题
     */
    private String leftTitle;

    /**
     * 中间标题
     */
    private String centerTitle;



    public boolean isShoBack() {
        return shoBack;
    }

    public void setShoBack(boolean shoBack) {
        this.shoBack = shoBack;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }


    /**
     * A bare TitleInfo's flag starts false, but a Builder defaults to showing the back button
     * unless setShowBack(false) is called.
     */
    @SuppressWarnings("all") public static class Builder{

        /**
         * 是否可以返回
         */
        private boolean shoBack = true;
        /**
         * 左边标题
         */
        private String leftTitle;

        /**
         * 中间标题
         */
        private String centerTitle;




        public Builder setShowBack(boolean showBack){
            shoBack = showBack;
            return this;
        }

        public Builder setLeftTitle(String title){
            this.leftTitle = title;
            return this;
        }

        public Builder setCenterTitle(String title){
            this.centerTitle = title;
            return this;
        }



        /**
         * Each call makes a new TitleInfo, so one Builder can produce several independent objects.
         */
        public TitleInfo create(){
            TitleInfo titleInfo = new TitleInfo();
            titleInfo.setShoBack(shoBack);
            titleInfo.setLeftTitle(leftTitle);
            titleInfo.setCenterTitle(centerTitle);
            return titleInfo;
        }


    }
}
