/*
 * Shows a cancelable age-suitability notice over the given activity, covering the minimum age,
 * play-time limits for minors and the absence of stranger chat; it needs a live activity on the UI
 * thread.
 */
package com.lanvorio.wood.blockpuzzle.advert;

import android.app.Activity;
import android.app.AlertDialog;

public class Indulge {
    public static void ShowCADPANotice(Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("适龄提示");
        builder.setMessage(
                "1）本游戏是一款玩法简单的休闲类单机游戏，适用于年满8周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n" +
                        "2）游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：\n" +
                        "未成年人用户可以在周五、周六、周日和法定节假日每日晚20时至21时期间登录游戏，其他时间不以任何形式向未成年人提供游戏服务。\n" +
                        "3）本游戏有单机经典解压类益智玩法，需要用户大脑思考来解决遇到的问题，培养玩家的逻辑思维和分析能力！游戏中没有基于文字和语音的陌生人社交系统。");

        // The only button just dismisses the dialog; the back key and a touch outside close it
        // too.
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
