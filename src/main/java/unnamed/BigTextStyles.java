/*
 * Static pass-throughs to Notification.BigTextStyle. createBigTextStyle binds a new style to a
 * builder, and each setter returns whatever style the platform call hands back, so the calls can
 * be nested.
 */
package unnamed;

import android.app.Notification;

public abstract class BigTextStyles {
    public static Notification.BigTextStyle setBigText(Notification.BigTextStyle bigTextStyle, CharSequence bigText) {
        return bigTextStyle.bigText(bigText);
    }

    public static Notification.BigTextStyle createBigTextStyle(Notification.Builder builder) {
        return new Notification.BigTextStyle(builder);
    }

    public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle bigTextStyle, CharSequence title) {
        return bigTextStyle.setBigContentTitle(title);
    }

    public static Notification.BigTextStyle setSummaryText(Notification.BigTextStyle bigTextStyle, CharSequence cs) {
        return bigTextStyle.setSummaryText(cs);
    }
}
