/*
 * Integer codes for ad kinds (website, download, quick app, appointment); the values are not
 * consecutive.
 */
package com.calsanex.vivo.advert;

public interface VAdType {
    public final static int AD_WEBSITE = 1;        //网站
    public final static int AD_APP_DOWNLOADER = 2; //下载
    public final static int AD_RPK         = 8;     //快应用
    public final static int AD_APP_APPOINTMENT = 9; //预约
}
